/*
 * Reserves a fixed gap in raw pixels after each item: below it in a vertical list, or to its right
 * otherwise. The one-argument constructor assumes a vertical list.
 */
package com.torvolio.android.base.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Add spacing in pixels after each item of a RecyclerView.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int orientation;

    public SpacingDecoration(int spacing) {
        this(spacing, RecyclerView.VERTICAL);
    }

    public SpacingDecoration(
            int spacing,
            @RecyclerView.Orientation int orientation
    ) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    /**
     * Only one side of outRect is set, and the gap is applied after the last item too. Any
     * orientation value other than VERTICAL is handled as horizontal.
     */
    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        // Set bottom/right outRect.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}
