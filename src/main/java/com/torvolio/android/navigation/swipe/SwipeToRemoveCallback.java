/*
 * ItemTouchHelper callback that allows only left swipes and no dragging, reporting each completed
 * swipe's adapter position to OnRemoveSwipeListener. During the swipe it paints a dark band in the
 * uncovered area with a bold white label; the label uses the same delete string as the delete
 * callback.
 */
package com.torvolio.android.navigation.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.navigation.R;

public class SwipeToRemoveCallback extends ItemTouchHelper.SimpleCallback {

    private final OnRemoveSwipeListener removeListener;
    private final int textMargin;

    public SwipeToRemoveCallback(Context context, OnRemoveSwipeListener removeListener) {
        // No drag directions; left is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.removeListener = removeListener;
        // Pixel offset of the label from the uncovered edge.
        this.textMargin = context.getResources()
                .getDimensionPixelSize(R.dimen.margin_default);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves are always refused because dragging is disabled.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position may be RecyclerView.NO_POSITION if the data changed mid-swipe. The
        // listener has to update the adapter, or the row stays swiped out.
        removeListener.onSwipedToRemove(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Non-swipe states and non-negative offsets get only the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            double dXD = dX;
            Paint p = new Paint();
            if (dX < 0) {
                p.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.background_dark));
                // The band starts at right + dX; for example right 720 and dX -200 cover x 520 to
                // 720 across the row's height.
                c.drawRect((float) (itemView.getRight() + dXD), itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);

                float textSize = recyclerView.getContext().getResources().getDimension(R.dimen.font_small_plus);
                p.setColor(ContextCompat.getColor(recyclerView.getContext(), R.color.text_white));
                p.setTextSize(textSize);
                p.setTextAlign(Paint.Align.LEFT);
                p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Text begins textMargin to the right of the band's left edge (520 + margin here),
                // with its baseline at top + height / 2.
                c.drawText(recyclerView.getContext().getString(R.string.delete),
                        (float) (itemView.getRight() + dXD + textMargin),
                        (float) (itemView.getTop() + itemView.getHeight() / 2.0),
                        p);
            }
        }

        // Called last so the default drawing places the offset row over the painted band.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
