/*
 * Turns elapsed time into short "last updated" labels. formatLastUpdated measures from the given
 * moment to now and picks a unit by millisecond thresholds: minutes, then hours, then days, then
 * 30-day months. millisUntilExpiry measures from now to the given time and returns whole days.
 */
package com.torvolio.android.base.utils;

import java.util.Arrays;
import java.util.Locale;

public final class LastUpdatedFormatter {
   public static final LastUpdatedFormatter INSTANCE = new LastUpdatedFormatter();

   private LastUpdatedFormatter() {
   }

   public static final String formatLastUpdated(org.threeten.bp.ZonedDateTime lastUpdateTime) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastUpdateTime, "lastUpdateTime");
      org.threeten.bp.Duration elapsed = org.threeten.bp.Duration.between((org.threeten.bp.temporal.Temporal)lastUpdateTime.toInstant(),
            (org.threeten.bp.temporal.Temporal)org.threeten.bp.Instant.now());
      String text;
      // Anything below 2 * 60000 = 120,000 ms shows no count at all.
      if(elapsed.toMillis() < 2 * 60000L) {
         text = "Just now";
      } else if(elapsed.toMillis() < 3600000L) {
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.toMinutes()), "minutes"}, 2));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "format(locale, format, *args)");
      } else if(elapsed.toMillis() < 86400000L) {
         // Example: 90 minutes is 5,400,000 ms, past one hour but under a day, so toHours() gives
         // 1 and the text reads "Last updated 1 hours ago".
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.toHours()), "hours"}, 2));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "format(locale, format, *args)");
      } else if(elapsed.toMillis() < 2592000000L) {
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.toDays()), "days"}, 2));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "format(locale, format, *args)");
      } else {
         // A month here is days divided by 30 and truncated, so 75 days gives 2 months.
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.toDays() / 30), "months"}, 2));
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "format(locale, format, *args)");
      }

      return text;
   }

   public static final long millisUntilExpiry(org.threeten.bp.ZonedDateTime expiryDateTime) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiryDateTime, "expiryDateTime");
      // The value is in whole days, truncated toward zero, and negative once expiry has passed.
      return org.threeten.bp.Duration.between((org.threeten.bp.temporal.Temporal)org.threeten.bp.Instant.now(),
            (org.threeten.bp.temporal.Temporal)expiryDateTime).toDays();
   }
}
