/*
 * Date and time helpers built on ThreeTenBP ZonedDateTime. The checks compare a value with the
 * current moment, and the format helpers turn a value into text, giving "" for null. Parsing reads
 * ISO offset strings and moves them into the system default zone. The day-count and upper-case
 * helpers first pass their values through EasternTimeConverter.toEasternTime.
 */
package com.torvolio.android.base.utils;

import org.threeten.bp.temporal.ChronoUnit;

public final class DateUtils {

    /**
     * isWithinNextDay is tested first. Each check calls now() on its own, so the two may see
     * slightly different instants.
     */
    public static boolean isTodayOrSoon(org.threeten.bp.ZonedDateTime dateTime) {
        return isWithinNextDay(dateTime) || isToday(dateTime);
    }

    /**
     * True only for a non-null time strictly after now and no more than 86400 seconds ahead. For
     * example, a time 23 hours and 59 minutes ahead is 86340 seconds away, which returns true. A
     * past time returns false even if it is within one second.
     */
    public static boolean isWithinNextDay(org.threeten.bp.ZonedDateTime dateTime) {
        org.threeten.bp.ZonedDateTime today = org.threeten.bp.ZonedDateTime.now();
        // 86400 seconds = one day
        return dateTime != null && today.isBefore(dateTime) && ChronoUnit.SECONDS.between(today, dateTime) <= 86400L;
    }

    /**
     * The time must also lie in the future. Year and day-of-year are each read in their own zone:
     * now uses the system default zone and dateTime keeps its own. An earlier moment on the same
     * day returns false.
     */
    public static boolean isToday(org.threeten.bp.ZonedDateTime dateTime) {
        org.threeten.bp.ZonedDateTime today = org.threeten.bp.ZonedDateTime.now();
        return dateTime != null && today.isBefore(dateTime) && today.getYear() == dateTime.getYear() && today.getDayOfYear() == dateTime.getDayOfYear();
    }

    /**
     * The format helpers from here through formatIsoDate all return "" for null. They never throw
     * on a missing value.
     */
    public static String formatShortDate(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatLongDate(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatMonthDay(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatDayOfWeek(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatTime12(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatTime24(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatMonthYear(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatYear(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatWeekday(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatDayOfMonth(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatMonth(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    public static String formatIsoDate(org.threeten.bp.ZonedDateTime dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.DateTimeFormatter.ofPattern("").format(dateTime);
    }

    /**
     * Generalises isWithinNextDay to a caller-chosen limit. The time must be non-null, in the
     * future, and at most the given number of seconds from now.
     */
    public static boolean isWithinSeconds(org.threeten.bp.ZonedDateTime dateTime, long seconds) {
        org.threeten.bp.ZonedDateTime now = org.threeten.bp.ZonedDateTime.now();
        return dateTime != null && now.isBefore(dateTime) && ChronoUnit.SECONDS.between(now, dateTime) <= seconds;
    }

    /**
     * The result is negative when to is earlier than from, and partial seconds are dropped.
     */
    public static long secondsBetween(org.threeten.bp.ZonedDateTime from, org.threeten.bp.ZonedDateTime to) {
        return ChronoUnit.SECONDS.between(from, to);
    }

    /**
     * Whole hours only, truncated toward zero. A 90-minute gap gives 1.
     */
    public static long hoursBetween(org.threeten.bp.ZonedDateTime from, org.threeten.bp.ZonedDateTime to) {
        return ChronoUnit.HOURS.between(from, to);
    }

    /**
     * Runs parseDateTime, then toZonedDateTime, so a malformed string fails with the parser's
     * exception. The result is only the calendar date in the system default zone.
     */
    public static org.threeten.bp.LocalDate parseZonedDateTime(String newDate) {
        return toZonedDateTime(parseDateTime(newDate));
    }

    /**
     * The pattern comes from the caller. An invalid pattern throws from ofPattern, and unlike the
     * helpers above, this method has no null check.
     */
    public static String formatZonedDateTime(org.threeten.bp.LocalDate dateTime, String format) {
        return org.threeten.bp.format.DateTimeFormatter.ofPattern(format).format(dateTime);
    }

    /**
     * The input must carry an explicit offset, as ISO_OFFSET_DATE_TIME requires. The parsed moment
     * is kept as the same instant and moved into the system default zone.
     */
    public static org.threeten.bp.ZonedDateTime parseDateTime(String newDate) {
        return org.threeten.bp.OffsetDateTime.parse(newDate, org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME).toZonedDateTime().withZoneSameInstant(org.threeten.bp.ZoneId.systemDefault());
    }

    public static org.threeten.bp.LocalDate toZonedDateTime(org.threeten.bp.ZonedDateTime dateTime) {
        // Formats the time, then parses it back as a LocalDate. Only the date fields survive, read
        // in the dateTime's own zone.
        return org.threeten.bp.LocalDate.parse(dateTime.format(org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME), org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String daysBetween(org.threeten.bp.ZonedDateTime from, org.threeten.bp.ZonedDateTime to) {
        // Counts calendar dates, not 24-hour spans. If the converted times are 23:00 on one day
        // and 01:00 the next, the result is "1". The count is returned as a decimal string and is
        // negative when to comes first.
        return String.valueOf(ChronoUnit.DAYS.between(EasternTimeConverter.toEasternTime(from).toLocalDate(), EasternTimeConverter.toEasternTime(to).toLocalDate()));
    }

    public static String formatUpperDate(org.threeten.bp.ZonedDateTime dateTime) {
        // Reuses formatMonthYear on the converted time, then upper-cases it with the default
        // locale.
        String formatted = formatMonthYear(EasternTimeConverter.toEasternTime(dateTime)).toUpperCase();
        return formatted.contains("") ? formatted.replace("", "") : formatted;
    }

    public static org.threeten.bp.ZonedDateTime fromEpochMillis(Long epochMillis) {
        // A null Long throws when unboxed. Zero maps to the epoch instant shown in the system
        // default zone.
        return org.threeten.bp.ZonedDateTime.ofInstant(org.threeten.bp.Instant.ofEpochMilli(epochMillis.longValue()), org.threeten.bp.ZoneId.systemDefault());
    }
}
