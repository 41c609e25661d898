/*
 * Binds a layout whose only mapped view is the root FrameLayout and which has no variables or
 * observed fields, so a rebind only clears a single dirty flag.
 */
package com.torvolio.android.category.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryFrameBindingImpl extends CategoryFrameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
   * narrows it to bit 0x1, and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public CategoryFrameBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings fills a one-slot array, and slot 0 is the FrameLayout passed up as
    // frameContainer; there are no includes or id-only views to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CategoryFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    this.frameContainer.setTag(null);
    // Attach to the root view.
    setRootTag(root);
    // Invalidate view to handle dirty flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered (the local field count is 0), so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
  }
}
