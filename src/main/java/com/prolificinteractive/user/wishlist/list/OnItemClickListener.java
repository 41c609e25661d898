/*
 * Callback pair the wish-list delegates call with the tapped view, its adapter position and the
 * item.
 */
package com.prolificinteractive.user.wishlist.list;

import android.view.View;

import com.torvolio.android.api.entities.wishlist.WishListItem;

public interface OnItemClickListener {

    void onItemClick3(View view, int position, WishListItem item);

    void onItemLongClick(View view, int position, WishListItem item);

}
