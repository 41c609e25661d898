/*
 * Draws a divider drawable over the bottom edge of each child currently laid out in a
 * RecyclerView, inset horizontally. The shorter constructors fill in the default inset resource
 * and drawable, and the three-argument one resolves both resource ids once.
 */
package com.torvolio.android.base.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.base.R;

/**
 * Decorator that draws a divider below each item of a vertical RecyclerView.
 *
 * Allows customization of the left and right inset and of the divider drawable.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_DIVIDER = R.drawable.divider;

    private final Drawable divider;
    private final int inset;

    public DividerDecoration(Context context) {
        this(context, R.dimen.divider_inset);
    }

    public DividerDecoration(Context context, int insetRes) {
        this(context, insetRes, DEFAULT_DIVIDER);
    }

    public DividerDecoration(Context context, int insetRes, int dividerRes) {
        divider = context.getResources().getDrawable(dividerRes);
        inset = context.getResources().getDimensionPixelSize(insetRes);
    }

    /**
     * Drawing in onDrawOver puts the divider on top of item content. This class reserves no item
     * offsets, so the divider overlaps whatever lies just below each child's bottom margin.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int dividerLeft = parent.getPaddingLeft() + inset;
        // Only the inset is subtracted on the right, not the right padding; e.g. width 1080, left
        // padding 0 and inset 16 give a divider from 16 to 1064.
        final int dividerRight = parent.getWidth() - inset;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // A child with bottom 200 and bottom margin 8 gets a divider from 208 to 210 when the
            // drawable's intrinsic height is 2.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + divider.getIntrinsicHeight();

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
            divider.draw(c);
        }
    }
}
