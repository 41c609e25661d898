package com.torvolio.android.databinding;

/**
 * Conversions generated bindings apply to bound values.
 */
public final class BindingConversions {

    private BindingConversions() {
    }

    /** True shows the view; false removes it from the layout (GONE). */
    public static int toVisibility(boolean visible) {
        return ViewBindingAdapter.toVisibility(visible);
    }
}
