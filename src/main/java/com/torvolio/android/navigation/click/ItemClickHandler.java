package com.torvolio.android.navigation.click;

import android.view.View;

/**
 * Click listener bound to a fixed item position that forwards each click to a {@link Callback}.
 */
public final class ItemClickHandler implements View.OnClickListener {
    final Callback listener;
    final int position;

    public ItemClickHandler(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Always reports the position fixed at construction, together with the clicked view.
     */
    @Override public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    /**
     * Implemented by the owner of the item list; it is called once for each click.
     */
    public interface Callback {
        /** Handle the click for the item at the given position. */
        void onItemClick(int position, View view);
    }
}
