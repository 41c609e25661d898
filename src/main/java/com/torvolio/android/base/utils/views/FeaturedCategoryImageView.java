/*
 * Image view whose measurement ties its height to its width and ignores the height spec it is
 * given.
 */
package com.torvolio.android.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height is 1.278 times its measured width
 */
public class FeaturedCategoryImageView extends AppCompatImageView {
    public FeaturedCategoryImageView(Context context) {
        super(context);
    }

    public FeaturedCategoryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        // The super call above fills in the measured width. Example: a width of 100 gives 127.8,
        // which is floored to 127.
        setMeasuredDimension(width, (int)Math.floor(width*1.278));
    }
}
