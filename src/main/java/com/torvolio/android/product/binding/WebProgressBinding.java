/*
 * Binds a web page screen whose root holds a toolbar include and a progress include around a web
 * view. The view model is observed in slot 0, and a whole-object change marks bit 0x1.
 * executeBindings passes it to the toolbar under mask 0x5 and passes the loading flag to the
 * progress include under mask 0x6, with 0x4 as the full-refresh bit shared by both masks.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;

public class WebProgressBinding extends WebBindingBase {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final android.util.SparseIntArray sViewsWithIds;
static {
    // There are 4 slots. Both includes sit directly in the root at slot 0 and fill slots 1 and 2,
    // and the web view is found by id at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar_binding", "include_progress"},
        new int[] {1, 2},
        new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.product.R.id.web_view, 3);
}
private final BaseAppBarBinding toolbar;
private final FlagBaseBinding progress;
private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

private long dirtyFlags = -1;public WebProgressBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}
private WebProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Local field count 1 covers the observed view model in slot 0.
  super(bindingComponent, root, 1
      , (android.webkit.WebView) bindings[3]
      );
  this.toolbar = (BaseAppBarBinding) bindings[1];
  setContainedBinding(this.toolbar);
  this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
  this.coordinator.setTag(null);
  this.progress = (FlagBaseBinding) bindings[2];
  setContainedBinding(this.progress);
  setRootTag(root);
  invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
      // 0x4 alone matches both masks in executeBindings, so this refreshes the toolbar and the
      // progress include.
      dirtyFlags = 0x4L;
  }
  toolbar.invalidateAll();
  progress.invalidateAll();
  requestRebind();
}

@Override
public boolean hasPendingBindings() {
  synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
  }
  if (toolbar.hasPendingBindings()) {
      return true;
  }
  if (progress.hasPendingBindings()) {
      return true;
  }
  return false;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
      return onChangeViewModel((NavigationViewModel) object, fieldId);
  }
  return false;
}

private boolean onChangeViewModel(NavigationViewModel object, int fieldId) {
  switch (fieldId) {
    // Only a whole-object notification marks the view model; a single-property change returns
    // false.
    case com.torvolio.android.product.BR._all: {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
  }
  return false;
}

@Override
protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
  }
  final NavigationViewModel viewModel = this.viewModel;
  // Read as a primitive, so it is passed to the progress include without a null check.
  final boolean loading = this.loading;

  if ((dirtyFlags & 0x5L) != 0) {

    this.toolbar.setModel(viewModel);
  }
  // 0x6 means bit 0x2 or the full refresh 0x4.
  if ((dirtyFlags & 0x6L) != 0) {

    this.progress.setVisible(loading);
  }
  // Runs the child bindings after setModel and setVisible so they reflect this pass.
  executeBindingsOn(toolbar);
  executeBindingsOn(progress);
}
}
