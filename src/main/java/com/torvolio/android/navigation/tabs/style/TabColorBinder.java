package com.torvolio.android.navigation.tabs.style;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torvolio.android.navigation.R;

/**
 * Applies the given text and background colors to a label, or hides it when either color is missing.
 */
public final class TabColorBinder {
    /**
     * Both colors must be present. Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse.
     */
    public static void applyColors(final TextView view, final String textColorInput,
                                   final String backgroundColorInput) {
        if (textColorInput != null && backgroundColorInput != null) {
            view.setBackgroundColor(Color.parseColor(backgroundColorInput));
            view.setTextColor(Color.parseColor(textColorInput));
        } else {
            // This branch hides the label. The other branch never changes visibility.
            view.setBackgroundColor(view.getResources().getColor(R.color.tab_label_background));
            view.setVisibility(View.GONE);
        }
    }
}
