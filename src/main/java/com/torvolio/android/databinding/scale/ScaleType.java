package com.torvolio.android.databinding.scale;

/**
 * How ImageBindingAdapter fits a loaded image into its view.
 */
public enum ScaleType {
    NONE,
    FIT_CENTER,
    FIT_CENTER_INSIDE
}
