/*
 * Holds named int constants grouped by kind into nested holder classes: strings, layouts, ids,
 * drawables, dimens and colors. Each holder is a separate class, so it is initialized on its own
 * the first time one of its fields is read. Callers in this package pass these values to lookups
 * rather than writing the numbers inline.
 */
package com.torvolio.android.notification;

public final class NotificationResources {
   public static final class Strings {
      public static final int string_7f121038;

      static {
         // Because the value is assigned in a static block and not at the declaration, the field
         // is not a compile-time constant, so callers read it at run time and it cannot serve as a
         // switch case label.
         string_7f121038 = 2131890232;
      }
   }

   /**
    * Eight layout values, each assigned in the static block below in the same order as declared.
    */
   public static final class Layouts {
      public static final int layout_7f0d0041;
      public static final int layout_7f0d00a4;
      public static final int layout_7f0d0110;
      public static final int layout_7f0d0193;
      public static final int layout_7f0d0194;
      public static final int layout_7f0d0195;
      public static final int layout_7f0d0196;
      public static final int layout_7f0d01b3;

      static {
         layout_7f0d0041 = 2131558465;
         layout_7f0d00a4 = 2131558564;
         layout_7f0d0110 = 2131558672;
         layout_7f0d0193 = 2131558803;
         layout_7f0d0194 = 2131558804;
         layout_7f0d0195 = 2131558805;
         layout_7f0d0196 = 2131558806;
         layout_7f0d01b3 = 2131558835;
      }
   }

   /**
    * Four id values; like the other holders, they get their values only when this class is first
    * used.
    */
   public static final class Ids {
      public static final int id_7f0a02f9;
      public static final int id_7f0a03d8;
      public static final int id_7f0a040b;
      public static final int id_7f0a0571;

      static {
         id_7f0a02f9 = 2131362553;
         id_7f0a03d8 = 2131362776;
         id_7f0a040b = 2131362827;
         id_7f0a0571 = 2131363185;
      }
   }

   public static final class Drawables {
      public static final int drawable_7f0801de;
      public static final int drawable_7f080257;
      public static final int drawable_7f0802c4;

      static {
         drawable_7f0801de = 2131231198;
         drawable_7f080257 = 2131231319;
         drawable_7f0802c4 = 2131231428;
      }
   }

   public static final class Dimens {
      public static final int dimen_7f07029b;
      public static final int dimen_7f0702a4;

      static {
         dimen_7f07029b = 2131165851;
         dimen_7f0702a4 = 2131165860;
      }
   }

   public static final class Colors {
      public static final int color_7f0602e9;

      static {
         color_7f0602e9 = 2131100393;
      }
   }
}
