/*
 * Sets the video player view's height from its laid-out width once a global layout pass has run.
 * It unregisters itself before resizing, so each instance acts once; for example a 0.5625 ratio on
 * a 1080-pixel-wide view gives a height of 607.
 */
package com.torvolio.android.navigation.home.adapters.promotions;

import android.view.ViewTreeObserver;

final class VideoAspectRatioListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final float aspectRatio;
  final VideoPromotionalDelegate.VideoPromotionalViewHolder holder;

  VideoAspectRatioListener(
      VideoPromotionalDelegate.VideoPromotionalViewHolder holder,
      float aspectRatio
  ) {
    this.holder = holder;
    this.aspectRatio = aspectRatio;
  }

  @Override
  public void onGlobalLayout() {
    ViewTreeObserver viewTreeObserver = this.holder.getBinding().playerView.getViewTreeObserver();
    viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
    this.holder.getBinding().playerView.getLayoutParams().height
        = (int) ((float) this.holder.getBinding().playerView.getWidth() * aspectRatio);
  }
}
