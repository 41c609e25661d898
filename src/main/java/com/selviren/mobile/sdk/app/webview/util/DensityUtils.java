/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package com.selviren.mobile.sdk.app.webview.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.f.b.l;

public final class DensityUtils {

    /**
     * Static entry that forwards to the shared Companion converter.
     */
    public static final int dpToPx(int dp) {
        return Companion.dpToPx(dp);
    }


    public static final class DensityConverter {
        private DensityConverter() {
        }

        public final int dpToPx(int dp) {
            Resources system = Resources.getSystem();
            l.b(system, "Resources.getSystem()");
            DisplayMetrics metrics = system.getDisplayMetrics();
            // The cast truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
            return (int) (dp * metrics.density);
        }
    }

    public static final DensityConverter Companion = new DensityConverter();
}
