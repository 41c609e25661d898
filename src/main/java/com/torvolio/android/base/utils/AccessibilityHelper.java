/*
 * Gives a view a fixed spoken label by installing a delegate that rewrites its node info whenever
 * accessibility services query it.
 */
package com.torvolio.android.base.utils;

import android.view.View;

public class AccessibilityHelper {
   public static void setAccessibilityLabel(View view, final String label) {
      // This replaces any delegate already set on the view, so the latest call's label wins.
      androidx.core.view.ViewCompat.setAccessibilityDelegate(view, new androidx.core.view.AccessibilityDelegateCompat() {
         @Override
         public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
            // Calling super first keeps the default node info, and only the content description is
            // then replaced.
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setContentDescription(label);
         }
      });
   }
}
