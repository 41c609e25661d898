/*
 * Builds a new HashMap on each call that maps page sizes 10, 25, 50, 75 and 90 to false, so
 * callers can flag a selection without touching another caller's map.
 */
package com.torvolio.android.base.utils;

import java.util.HashMap;

import kotlin.Pair;

public final class PageSizes {
   public static final HashMap<Integer, Boolean> createPageSizeOptions() {
      Pair[] options = new Pair[]{kotlin.TuplesKt.to(10, false), kotlin.TuplesKt.to(25, false), kotlin.TuplesKt.to(50, false), kotlin.TuplesKt.to(75, false), kotlin.TuplesKt.to(90, false)};
      return kotlin.collections.MapsKt.hashMapOf(options);
   }
}
