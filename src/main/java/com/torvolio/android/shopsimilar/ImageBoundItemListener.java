package com.torvolio.android.shopsimilar;

import com.torvolio.android.api.shopsimilar.ImageBoundItem;

import org.jetbrains.annotations.NotNull;

/**
 * A listener when we want to inform when
 * an image within an item has been set
 */
public interface ImageBoundItemListener {
  /**
   * position is the index of the item whose image was set.
   */
  void onImageBound(@NotNull ImageBoundItem image, int position);
}
