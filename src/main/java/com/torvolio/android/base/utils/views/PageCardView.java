/*
 * Card view whose height follows its width, replacing whatever height the parent's measure spec
 * allowed.
 */
package com.torvolio.android.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class PageCardView extends CardView {
    public PageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // A width of 500 gives 527.2, floored to 527.
        int h = (int) Math.floor(w *1.0544);
        setMeasuredDimension(w, h);
    }
}
