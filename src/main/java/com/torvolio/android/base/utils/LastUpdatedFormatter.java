package com.torvolio.android.base.utils;

import java.util.Arrays;
import java.util.Locale;

public final class LastUpdatedFormatter {
   public static final LastUpdatedFormatter INSTANCE = new LastUpdatedFormatter();

   private LastUpdatedFormatter() {
   }

   /**
    * Turns elapsed time into "Just now" or a count with a fixed English unit. The unit word is
    * always plural, whatever the count.
    */
   public static final String formatLastUpdated(org.threeten.bp.o lastUpdateTime) {
      kotlin.f.b.l.d(lastUpdateTime, "lastUpdateTime");
      org.threeten.bp.c_2 elapsed = org.threeten.bp.c_2.a((org.threeten.bp.temporal.d_2)lastUpdateTime.j(),
            (org.threeten.bp.temporal.d_2)org.threeten.bp.f_2.a());
      String text;
      // The thresholds 120000, 3600000, 86400000 and 2592000000 equal two minutes, one hour, one
      // day and 30 days in milliseconds.
      if(elapsed.e() < 2 * 60000L) {
         text = "Just now";
      } else if(elapsed.e() < 3600000L) {
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.d()), "minutes"}, 2));
         kotlin.f.b.l.b(text, "format(locale, format, *args)");
      } else if(elapsed.e() < 86400000L) {
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.c()), "hours"}, 2));
         kotlin.f.b.l.b(text, "format(locale, format, *args)");
      } else if(elapsed.e() < 2592000000L) {
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.b()), "days"}, 2));
         kotlin.f.b.l.b(text, "format(locale, format, *args)");
      } else {
         text = String.format(Locale.getDefault(), "\u2022    Last updated %1$d %2$s ago",
               Arrays.copyOf(new Object[]{Long.valueOf(elapsed.b() / 30), "months"}, 2));
         kotlin.f.b.l.b(text, "format(locale, format, *args)");
      }

      return text;
   }

   public static final long millisUntilExpiry(org.threeten.bp.o expiryDateTime) {
      kotlin.f.b.l.d(expiryDateTime, "expiryDateTime");
      return org.threeten.bp.c_2.a((org.threeten.bp.temporal.d_2)org.threeten.bp.d_2.a(),
            (org.threeten.bp.temporal.d_2)expiryDateTime).b();
   }
}
