package com.torvolio.android.raffle.listeners;

import android.view.View;

/**
 * Listener used for Position-aware click events.
 */
public final class ClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    /**
     * Fixed at construction. A recycled view needs a new listener to report a different position.
     */
    final int position;

    /**
     * Create a new instance which will invoke the given callback with a position each time the view
     * is clicked.
     *
     * @param callback The callback to invoke on click with the specified position.
     * @param position An integer value to include with each call to the callback.
     */
    public ClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along with the stored position.
        callback.onItemClick(position, view);
    }
    /**
     * Callback interface for onItemClick events with a position integer.
     */
    public interface PositionClickCallback {

        /**
         * Callback for onClick events with te passed integer position.
         *
         * @param position
         *         The integer position.
         */
        void onItemClick(int position, View view);
    }
}
