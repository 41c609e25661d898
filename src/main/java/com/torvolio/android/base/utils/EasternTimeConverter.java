/*
 * Converts a ZonedDateTime to the same instant in the America/New_York zone, rejecting a null
 * argument through Kotlin's parameter check.
 */
package com.torvolio.android.base.utils;

public final class EasternTimeConverter {
   public static final EasternTimeConverter INSTANCE = new EasternTimeConverter();

   private EasternTimeConverter() {
   }

   public static final org.threeten.bp.ZonedDateTime toEasternTime(org.threeten.bp.ZonedDateTime zonedDateTime) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zonedDateTime, "zonedDateTime");
      // The instant is kept and only the zone changes: 12:00 UTC becomes 08:00 in summer and 07:00
      // in winter, as the zone rules apply daylight saving.
      org.threeten.bp.ZonedDateTime easternTime = zonedDateTime.withZoneSameInstant(org.threeten.bp.ZoneId.of("America/New_York"));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(easternTime, "zonedDateTime.withZoneSa\u2026\"America/New_York\")\n    )");
      return easternTime;
   }
}
