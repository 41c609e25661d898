/*
 * Applies a WishListBinding's snap helper, animator, decoration, adapter and layout manager to a
 * RecyclerView, skipping parts that are null; a null binding changes nothing.
 */
package com.prolificinteractive.user.wishlist2;

import androidx.recyclerview.widget.RecyclerView;

public final class WishListRecyclerBinder {

    public static void bind(RecyclerView recyclerView, WishListBinding item) {
        if (item != null) {
            if (item.getSnapHelper() != null) {
                item.getSnapHelper().attachToRecyclerView(recyclerView);
            }

            if (item.getItemAnimator() != null) {
                recyclerView.setItemAnimator(item.getItemAnimator());
            }

            if (item.getItemDecoration() != null) {
                // Removing first keeps repeated binds from adding the same decoration twice.
                recyclerView.removeItemDecoration(item.getItemDecoration());
                recyclerView.addItemDecoration(item.getItemDecoration());
            }

            // add optional adapter.
            if (recyclerView.getAdapter() == null && item.getAdapter() != null) {
                // An adapter already on the view is kept, so a later binding with another adapter
                // does not replace it; the layout manager below follows the same rule.
                recyclerView.setAdapter(item.getAdapter());
            }

            // add optional layout manager.
            if (recyclerView.getLayoutManager() == null && item.getLayoutManager() != null) {
                recyclerView.setLayoutManager(item.getLayoutManager());
            }
        }
    }
}
