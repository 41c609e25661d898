/*
 * Adds a fixed gap to the right of each RecyclerView item and leaves the other offsets at their
 * defaults.
 */
package com.torvolio.android.navigation.home.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Children without an adapter position, such as ones pending removal, get no gap.
        if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            outRect.right = spacing;
        }
    }

}
