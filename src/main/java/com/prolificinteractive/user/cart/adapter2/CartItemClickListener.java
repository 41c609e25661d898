/*
 * Callbacks CartItemAdapter fires for a row's increment, remove, details and image actions, each
 * with the clicked view, the holder's position at click time and the bound item; row taps use the
 * inherited onItemClick.
 */
package com.prolificinteractive.user.cart.adapter2;

import android.view.View;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.utils.ItemClickListener;

public interface CartItemClickListener extends ItemClickListener<TorvolioCartItem> {
  void onIncrementClick(View v, int position,
                        TorvolioCartItem item);

  void onRemoveClick(View v, int position
      , TorvolioCartItem item);

  void onDetailsClick(View v, int position
      , TorvolioCartItem item);

  void onImageClick(View v, int position
      , TorvolioCartItem item);
}
