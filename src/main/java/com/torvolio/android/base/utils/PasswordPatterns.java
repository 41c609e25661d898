/*
 * Password rule patterns meant for a whole-string matcher().matches(): at least eight characters,
 * and at least one digit, one lowercase letter and one uppercase ASCII letter anywhere.
 */
package com.torvolio.android.base.utils;

import java.util.regex.Pattern;

public interface PasswordPatterns {
    Pattern minimumLengthPattern = Pattern.compile(".{8,}");
    Pattern containsDigitPattern = Pattern.compile(".*[0-9].*");
    Pattern containsLowercasePattern = Pattern.compile(".*[a-z].*");
    Pattern containsUppercasePattern = Pattern.compile(".*[A-Z].*");
}
