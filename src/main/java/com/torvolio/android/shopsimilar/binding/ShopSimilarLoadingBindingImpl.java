/*
 * Shows or hides the loading layout's root FrameLayout from a single boolean. setLoading stores
 * the flag, sets bit 0x1, notifies BR.loading and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and applies toVisibility(loading) when either bit is
 * set. ShopSimilarDetailBindingImpl embeds this binding as an include and drives it through
 * setLoading and executeBindingsOn.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.shopsimilar.BR;

public class ShopSimilarLoadingBindingImpl extends ShopSimilarLoadingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final FrameLayout container;

  private long dirtyFlags = -1;
  public ShopSimilarLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ShopSimilarLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed fields, because the flag is a plain boolean with nothing to
    // register.
    super(bindingComponent, root, 0
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call sets this bit, so the first pass applies toVisibility(false) to
        // the container even if setLoading is never called.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);

    super.requestRebind();

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean loading = mLoading;

    if ((dirtyFlags & 0x3L) != 0) {

        this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(loading));
    }
  }
}
