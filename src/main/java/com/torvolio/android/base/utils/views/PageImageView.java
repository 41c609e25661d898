/*
 * Image view that measures normally and then sets its height to the floor of its width times
 * 1.0544, so the height spec passed in has no effect.
 */
package com.torvolio.android.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PageImageView extends androidx.appcompat.widget.AppCompatImageView {

    public PageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // A width of 1000 gives 1054.4, floored to 1054.
        int h = (int) Math.floor(w *1.0544);
        setMeasuredDimension(w, h);
    }
}
