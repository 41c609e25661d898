package com.torvolio.android.base.utils;

import org.threeten.bp.temporal.ChronoUnit;

public final class DateUtils {

    public static boolean isTodayOrSoon(org.threeten.bp.o dateTime) {
        return isWithinNextDay(dateTime) || isToday(dateTime);
    }

    public static boolean isWithinNextDay(org.threeten.bp.o dateTime) {
        org.threeten.bp.o today = org.threeten.bp.o.a();
        // 86400 seconds = one day
        return dateTime != null && dateTime.c(today) && ChronoUnit.SECONDS.between(dateTime, today) <= 86400L;
    }

    public static boolean isToday(org.threeten.bp.o dateTime) {
        org.threeten.bp.o today = org.threeten.bp.o.a();
        return dateTime != null && today.c(dateTime) && today.d() == dateTime.d() && today.e() == dateTime.e();
    }

    public static String formatShortDate(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatLongDate(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatMonthDay(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatDayOfWeek(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatTime12(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatTime24(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatMonthYear(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatYear(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatWeekday(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatDayOfMonth(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatMonth(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static String formatIsoDate(org.threeten.bp.o dateTime) {
        return dateTime == null ? "" : org.threeten.bp.format.b_2.a("").a(dateTime);
    }

    public static boolean isWithinSeconds(org.threeten.bp.o dateTime, long seconds) {
        org.threeten.bp.o now = org.threeten.bp.o.a();
        return dateTime != null && now.c(dateTime) && ChronoUnit.SECONDS.between(now, dateTime) <= seconds;
    }

    public static long secondsBetween(org.threeten.bp.o from, org.threeten.bp.o to) {
        return ChronoUnit.SECONDS.between(from, to);
    }

    public static long hoursBetween(org.threeten.bp.o from, org.threeten.bp.o to) {
        return ChronoUnit.HOURS.between(from, to);
    }

    public static org.threeten.bp.e_2 parseZonedDateTime(String newDate) {
        return toZonedDateTime(parseDateTime(newDate));
    }

    public static String formatZonedDateTime(org.threeten.bp.e_2 dateTime, String format) {
        return org.threeten.bp.format.b_2.a(format).a(dateTime);
    }

    public static org.threeten.bp.o parseDateTime(String newDate) {
        return org.threeten.bp.i.a(newDate, org.threeten.bp.format.b_2.h_3).f().a(org.threeten.bp.m.a());
    }

    public static org.threeten.bp.e_2 toZonedDateTime(org.threeten.bp.o dateTime) {
        return org.threeten.bp.e_2.a(dateTime.a(org.threeten.bp.format.b_2.h_3), org.threeten.bp.format.b_2.h_3);
    }

    public static String daysBetween(org.threeten.bp.o from, org.threeten.bp.o to) {
        long fromDay = EasternTimeConverter.toEasternTime(from).g();
        long toDay = EasternTimeConverter.toEasternTime(to).g();
        return String.valueOf(toDay - fromDay);
    }

    public static String formatUpperDate(org.threeten.bp.o dateTime) {
        String formatted = formatMonthYear(EasternTimeConverter.toEasternTime(dateTime)).toUpperCase();
        return formatted.contains("") ? formatted.replace("", "") : formatted;
    }

    public static org.threeten.bp.o fromEpochMillis(Long epochMillis) {
        return org.threeten.bp.o.a(org.threeten.bp.d_2.b(epochMillis.longValue()), org.threeten.bp.l.a());
    }
}
