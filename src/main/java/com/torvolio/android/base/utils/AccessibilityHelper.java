package com.torvolio.android.base.utils;

import android.view.View;

public class AccessibilityHelper {
   /**
    * Installs a delegate that runs the default handling first and then applies label to the node
    * info.
    */
   public static void setAccessibilityLabel(View view, final String label) {
      androidx.core.g.z.a(view, new androidx.core.g.a_2() {
         @Override
         public void a(View host, androidx.core.g.a.c_2 info) {
            super.a(host, info);
            info.b(label);
         }
      });
   }
}
