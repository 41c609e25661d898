package com.torvolio.android.base.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Add spacing to RecyclerViews using a grid layout manager.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    /**
     * spacing is a dimension resource id, not pixels. It is resolved to a pixel size on each call.
     */
    public GridSpacingDecoration(@DimenRes int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Set outRects.
        final int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        final int lastCol = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() - 1;
        final int dividerHeight = view.getResources().getDimensionPixelSize(spacing);
        final boolean isFirstColumn = position == 0;
        final boolean isLastColumn = position == lastCol;
        // This requires lastCol > 0, so with a single column the one item is both first and last
        // and gets no side spacing.
        final boolean isMiddleColumn = !isFirstColumn && !isLastColumn && lastCol > 0;

        // No horizontal spacing when an item is both the first and the last column.
        if (!isFirstColumn || !isLastColumn) {
            // Spacing on the right, none on the left.
            if (isFirstColumn) outRect.right = dividerHeight;

            // Spacing on the left, none on the right.
            if (isLastColumn) outRect.left = dividerHeight;

            // Equal spacing on the left and right.
            if (isMiddleColumn) {
                // Neighbouring items each add one dividerHeight, so the horizontal gap is 2 ×
                // dividerHeight. That matches the bottom spacing, e.g. 8px gives 16px both ways.
                outRect.left = dividerHeight;
                outRect.right = dividerHeight;
            }
        }

        // Set general bottom outRect.
        outRect.bottom = dividerHeight * 2;
    }
}
