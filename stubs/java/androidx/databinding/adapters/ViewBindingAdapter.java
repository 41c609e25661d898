// Replacement for the data binding adapters, which no registry here serves: the View setters that the
// generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    /**
     * Calls View.setBackground on every API level, where the library's adapter falls back to
     * setBackgroundDrawable below API 16.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setClickListener(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setPadding(View view, float paddingFloat) {
        final int padding = pixelsToDimensionPixelSize(paddingFloat);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setPaddingStart(View view, float paddingFloat) {
        view.setPaddingRelative(pixelsToDimensionPixelSize(paddingFloat), view.getPaddingTop(),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, float paddingFloat) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(),
                pixelsToDimensionPixelSize(paddingFloat), view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, float paddingFloat) {
        view.setPaddingRelative(view.getPaddingStart(), pixelsToDimensionPixelSize(paddingFloat),
                view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float paddingFloat) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(),
                pixelsToDimensionPixelSize(paddingFloat));
    }

    /** Rounds a pixel size as Resources.getDimensionPixelSize does: at least one pixel when not zero. */
    private static int pixelsToDimensionPixelSize(float pixels) {
        final int result = (int) (pixels + 0.5f);
        if (result != 0) {
            return result;
        } else if (pixels == 0) {
            return 0;
        } else if (pixels > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
