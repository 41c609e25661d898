/*
 * Holds static checks and small conversions for user-entered text: empty and blank tests, format
 * checks for names, phone numbers, ZIP codes and slugs, length limits, capitalization and
 * clipboard copying. Most checks go through isNullOrEmpty or a null test first, so null input
 * gives false there; stripNonDigits, hasNoExtraSpaces, isSlugSafe and capitalize call into the
 * String or Matcher directly and need a non-null argument.
 */
package com.torvolio.android.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    public static boolean equalsIgnoreCase(String valueA, String valueB) {
        // Both null counts as equal and exactly one null as unequal; otherwise lengths are
        // compared before the case-insensitive comparison.
        return valueA == null && valueB == null || valueA != null && valueB != null && valueA.length() == valueB.length() && valueA.equalsIgnoreCase(valueB);
    }

    public static boolean isValidEmail(String email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidName(String userName) {
        // The whole string must be two or more letters, periods, apostrophes or hyphens, so
        // "O'Neil" passes and "Mary Ann" fails on the space; the pattern is compiled on each call.
        Pattern p = Pattern.compile("^[a-zA-Z.'-]{2,}+$", Pattern.CASE_INSENSITIVE);
        return userName != null && !userName.trim().isEmpty() && p.matcher(userName).find();
    }

    public static boolean isMinLengthTwo(String userName) {
        return userName != null && !userName.trim().isEmpty() && userName.length() >= 2;
    }

    public static boolean isLongNumber(String phoneNumber) {
        // Digits only, at least ten, with no separators; isTenDigitPhone instead strips non-digits
        // and needs exactly ten, so "(555) 123-4567" passes there but not here.
        return isNotEmpty(phoneNumber) && phoneNumber.matches("^\\d{10,}$");
    }

    public static boolean isTenDigitPhone(String phoneNumber) {
        return isNotEmpty(phoneNumber) && phoneNumber.replaceAll("\\D+", "").matches("^\\d{10}$");
    }

    public static String stripNonDigits(final String phoneNumber) {
        return phoneNumber.replaceAll("[^\\d]", "");
    }

    public static boolean isNullOrEmpty(String value) {
        return null == value || value.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    public static boolean isNotNullOrEmpty(String str) {
        return isNotEmpty(str);
    }

    /**
     * True when the string holds at least one character other than whitespace.
     */
    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }

    public static boolean hasText(String str) {
        return isNotBlank(str);
    }

    // true if the string has no two whitespace characters in a row and does not start or end with whitespace.
    public static boolean hasNoExtraSpaces(String name) {

        // "a  b" fails the lookahead, " a" fails the leading \S, and a single "a" passes.
        Pattern pattern = Pattern.compile("^(?!.*\\s\\s)\\S(.*\\S)?$");
        Matcher matcher = pattern.matcher(name);
        return matcher.find();
    }

    public static boolean isSlugSafe(String slug) {
        // Looks for any character outside letters, digits, space and hyphen, so an empty string
        // passes.
        Pattern pattern = Pattern.compile("[^a-z0-9 -]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(slug);
        return !matcher.find();
    }

    public static boolean isZipCode(String zipCode) {

        Pattern pattern = Pattern.compile("^\\d{5}(-\\d{4})?$");

        // Accepts "12345" or "12345-6789".
        return isNotEmpty(zipCode) && (zipCode.length() == 5 || zipCode.length() == 10) && pattern.matcher(zipCode).find();
    }

    public static boolean isWithinNameLength(String name) {
        // Length 30 passes and 31 fails; isWithinLimit30 applies the same test.
        return isNotEmpty(name) && name.length() <= 30;
    }

    public static boolean copyToClipboard(Context context, String text, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // newPlainText takes the label first, so text becomes the clip's label and message its
        // content; the result compares the first item's text with message, and a missing clipboard
        // service gives false.
        ClipData clip = ClipData.newPlainText(text, message);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            return clip.getItemAt(0).getText().equals(message);
        }
        return false;
    }

    /**
     * Returns true if the string is not empty and has exactly the given length.
     *
     * @param first string to check
     * @param length required length
     * @return boolean - true if the length matches
     */
    public static boolean hasLength(String first, int length) {
        return isNotEmpty(first) && first.length() == length;
    }

    public static boolean isWithinLimit30(String input) {
        return isNotEmpty(input) && input.length() <= 30;
    }

    /**
     * Capitalizes the first letter of the string and lowercases the rest
     *
     * @param inputString string
     * @return string with first letter capitalized
     */
    public static String capitalize(String inputString) {
        // Case mapping uses the default locale: "hELLO" becomes "Hello" and "a" becomes "A".
        String capitalizedString = "";
        if (inputString.length() == 0) {
            return capitalizedString;
        }
        if (inputString.length() == 1) {
            return inputString.toUpperCase();
        }
        capitalizedString = inputString.substring(0, 1).toUpperCase() + inputString.substring(1).toLowerCase();
        return capitalizedString;
    }

    public static boolean isWithin35Chars(String input) {
        // Whitespace-only input is rejected, yet surrounding spaces still count toward the
        // 35-character limit.
        return isNotEmpty(input) && !input.trim().isEmpty() && input.length() <= 35;
    }
}
