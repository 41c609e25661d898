/*
 * A text view that sets LinkMovementMethod when it is created, so taps on clickable spans in its
 * text reach those spans.
 */
package com.torvolio.android.base.utils.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose clickable spans (links in its text) react to taps.
 */
public class TextViewWithSpansClickable extends AppCompatTextView {

    public TextViewWithSpansClickable(Context context) {
        this(context, null);
    }

    /**
     * Passing textViewStyle keeps the default text view styling, and every constructor ends in the
     * three-argument one, where the movement method is set.
     */
    public TextViewWithSpansClickable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewWithSpansClickable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
