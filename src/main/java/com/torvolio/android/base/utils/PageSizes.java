package com.torvolio.android.base.utils;

import java.util.HashMap;

import kotlin.k_2;

public final class PageSizes {
   /**
    * Keys are 10, 25, 50, 75 and 90, each mapped to false. HashMap does not guarantee any key
    * order when iterating.
    */
   public static final HashMap<Integer, Boolean> createPageSizeOptions() {
      k_2[] options = new k_2[]{kotlin.p.a(10, false), kotlin.p.a(25, false), kotlin.p.a(50, false), kotlin.p.a(75, false), kotlin.p.a(90, false)};
      return kotlin.a.ag.c(options);
   }
}
