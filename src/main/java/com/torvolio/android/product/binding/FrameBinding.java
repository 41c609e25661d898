/*
 * Binds a layout whose only view is the frame container and which has no variables or observed
 * fields. The dirty flag therefore only records the initial full refresh, and executeBindings
 * simply clears it.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding extends FrameBindingBase {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = null;

private long dirtyFlags = -1;public FrameBinding(DataBindingComponent bindingComponent, View root) {
  // A single slot holds the root frame, with no includes and no views found by id.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Local field count 0, since nothing is observed.
  super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      );
  this.frameContainer.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
      dirtyFlags = 0x1L;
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
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Always false, since no field is registered for observation.
  return false;
}

@Override
protected void executeBindings() {
  synchronized(this) {
      this.dirtyFlags = 0;
  }
}
}
