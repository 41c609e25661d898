/*
 * Binding for a layout with no variables and a single frame. It maps one view and observes
 * nothing. Its executeBindings only clears the dirty flags, so a pass changes no view.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBindingImpl extends ContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  private long dirtyFlags = -1L;

  public ContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // One slot: index 0 is the frame, which is also the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
  }
  private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed local fields, so onFieldChange has nothing to map and always reports no
      // change.
      super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
      this.container.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 is the only bit ever set. It just marks a first pass as pending.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
if (dirtyFlags != 0) {
return true;
}
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to push, the pass only resets the flags, which turns hasPendingBindings false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
