/*
 * Callbacks RopisItemAdapter fires for a row's details, add-to-bag and remove actions, each with
 * the view, the current adapter position and the item; row taps use onItemClick.
 */
package com.prolificinteractive.user.ropis.adapter;

import android.view.View;

import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.base.utils.ItemClickListener;

public interface RopisItemClickListener extends ItemClickListener<RopisItem> {

  void onDetailsClick(View v, int position,
                      RopisItem item);

  void onAddToBagClick(View v, int position
      , RopisItem item);

  void onRemoveClick(View v, int position
      , RopisItem item);

}
