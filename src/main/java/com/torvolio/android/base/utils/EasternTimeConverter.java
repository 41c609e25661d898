package com.torvolio.android.base.utils;

public final class EasternTimeConverter {
   public static final EasternTimeConverter INSTANCE = new EasternTimeConverter();

   private EasternTimeConverter() {
   }

   /**
    * Returns the same instant in America/New_York. The offset follows that zone's daylight-saving
    * rules.
    */
   public static final org.threeten.bp.o toEasternTime(org.threeten.bp.o zonedDateTime) {
      kotlin.f.b.l.d(zonedDateTime, "zonedDateTime");
      org.threeten.bp.o easternTime = zonedDateTime.a(org.threeten.bp.l.a("America/New_York"));
      kotlin.f.b.l.b(easternTime, "zonedDateTime.withZoneSa\u2026\"America/New_York\")\n    )");
      return easternTime;
   }
}
