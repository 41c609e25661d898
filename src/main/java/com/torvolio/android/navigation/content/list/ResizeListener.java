package com.torvolio.android.navigation.content.list;

import android.view.ViewTreeObserver;

/**
 * Sets the player view's height from its width and the given ratio after the first layout pass.
 */
class ResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ReleaseVideoAdapter.VideoViewHolder holder;
    final float ratio;

    ResizeListener(ReleaseVideoAdapter.VideoViewHolder holder, float ratio) {
        this.holder = holder;
        this.ratio = ratio;
    }

    @Override
    public void onGlobalLayout() {
        holder.getBinding().playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int width = holder.getBinding().playerView.getWidth();

        // Example: a width of 360 px with a ratio of 1.78 gives 640 px. The product is truncated
        // toward zero.
        holder.getBinding().playerView.getLayoutParams().height = (int) (width * ratio);
        holder.getBinding().playerView.requestLayout();
    }
}
