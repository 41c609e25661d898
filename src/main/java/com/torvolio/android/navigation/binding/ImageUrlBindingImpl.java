/*
 * Binds an image URL into a card layout. The constructor stores the card and the image view, and
 * invalidateAll schedules a pass. executeBindings then loads the stored URL into the image through
 * the shared image adapter, with a placeholder drawable. Dirty bits, guarded by the instance lock,
 * decide whether a pass reloads anything.
 */
package com.torvolio.android.navigation.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.PageCardView;
import com.torvolio.android.base.utils.views.PageImageView;
import com.torvolio.android.databinding.ImageBindingAdapter;
import com.torvolio.android.databinding.scale.ScaleType;
import com.torvolio.android.navigation.R;

public class ImageUrlBindingImpl extends ImageUrlBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * 0x2 is the full-rebind bit. The 0x3 mask in executeBindings also accepts bit 0x1.
   */
  private long mDirtyFlags = -1;

  private final PageCardView card;

  private final PageImageView image;

  public ImageUrlBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // The array has two slots, the card at 0 and the image at 1. No id map is used, because both
    // views are found from the root.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private ImageUrlBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0);
    this.card = (PageCardView) bindings[0];
    this.card.setTag(null);
    this.image = (PageImageView) bindings[1];
    this.image.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a bit set while this pass runs schedules
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final String imageUrl = mImageUrl;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the image is
    // loaded with the URL exactly as read, null included. The placeholder drawable is fetched
    // again on every load.
    if ((dirtyFlags & 0x3L) != 0) {
        // load the url with the placeholder drawable
        ImageBindingAdapter.loadImage(image, imageUrl, (Drawable) null,
            AppCompatResources.getDrawable(image.getContext(), R.drawable.image_placeholder),
            (ScaleType) null, (com.squareup.picasso.Transformation) null, (com.squareup.picasso.Callback) null);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
