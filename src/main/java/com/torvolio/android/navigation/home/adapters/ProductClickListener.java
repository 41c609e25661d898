package com.torvolio.android.navigation.home.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;

/**
 * Callback invoked when a launch product item is clicked.
 */
public interface ProductClickListener {

  /**
   * Called when a product item is clicked.
   *
   * @param view the clicked view
   * @param positionInAdapter position of the item that was clicked
   * @param shortLaunchproduct product model of the item
   */
  void onItemClick(
      @NonNull View view,
      int positionInAdapter, @NonNull ShortLaunchProduct shortLaunchproduct);
}
