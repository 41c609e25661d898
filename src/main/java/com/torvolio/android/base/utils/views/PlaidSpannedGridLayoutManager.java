package com.torvolio.android.base.utils.views;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical grid of a fixed number of columns in which each item may span several columns and
 * rows, as a {@link GridSpanLookup} decides. Items are square cells scaled by the aspect ratio; an
 * item spanning two rows is laid out two cells high.
 */
public class PlaidSpannedGridLayoutManager extends GridLayoutManager {

    /**
     * Tells how many columns and rows the item at a position covers.
     */
    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static final class SpanInfo {
        public final int columnSpan;
        public final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    private final GridSpanLookup spanLookup;
    private final float itemAspectRatio;

    public PlaidSpannedGridLayoutManager(GridSpanLookup spanLookup, int columnCount, float itemAspectRatio) {
        super(null, columnCount);
        this.spanLookup = spanLookup;
        this.itemAspectRatio = itemAspectRatio;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.min(PlaidSpannedGridLayoutManager.this.spanLookup.getSpanInfo(position).columnSpan, getSpanCount());
            }
        });
    }

    @Override
    public void addView(android.view.View child) {
        sizeChild(child);
        super.addView(child);
    }

    @Override
    public void addView(android.view.View child, int index) {
        sizeChild(child);
        super.addView(child, index);
    }

    /**
     * Sets the child's height before the grid measures it: one cell is the column width times the
     * aspect ratio, and a child spanning two rows gets two cells.
     */
    private void sizeChild(android.view.View child) {
        int position = getPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SpanInfo info = spanLookup.getSpanInfo(position);
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / getSpanCount();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        lp.height = Math.round(cellWidth * itemAspectRatio) * Math.max(1, info.rowSpan);
    }
}
