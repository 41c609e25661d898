/*
 * Binds a fixed list position to a click handler, so each click reports that position and the
 * clicked view to the callback.
 */
package com.torvolio.android.wishlist.ui.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ClickCallback callback;
    /**
     * Set at construction and never updated afterwards.
     */
    final int position;

    public interface ClickCallback {
        void onItemClick(int itemPosition, View view);
    }

    public ItemClickListener(ClickCallback clickCallback, int itemPosition) {
        callback = clickCallback;
        position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
