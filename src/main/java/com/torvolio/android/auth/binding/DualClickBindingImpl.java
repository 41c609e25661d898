/*
 * Binds two click listeners to the two text views of a LinearLayout through the binding
 * component's ClickBinder. Setters store a listener, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings clears the flags under the lock and rebinds a view when its own bit or the
 * full-pass bit 0x4 is set.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.auth.BR;
import com.torvolio.android.base.bindings.ClickBinder;

public class DualClickBindingImpl extends DualClickBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // All three views are found through their binding tags; none is looked up by id alone.
    sViewsWithIds = null;
  }
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;

  public DualClickBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DualClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // executeBindings calls getClickBinder() on the component, so the component must provide a
    // ClickBinder.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    // Slot 0 is the root LinearLayout, and slots 1 and 2 are the text views for the primary and
    // secondary listeners.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-pass bit is left, and both masks in executeBindings include it. The first
      // pass therefore hands both listeners, null or not, to bindClick.
      dirtyFlags = 0x4L;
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
  public void setOnPrimaryClick(View.OnClickListener primaryClickListener) {
    this.primaryClickListener = primaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.primaryClick);
    super.requestRebind();
  }
  @Override
  public void setOnSecondaryClick(View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondaryClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, since there are zero local fields, so no field change ever
    // requests a rebind.
    switch (localFieldId) {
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
    View.OnClickListener primaryClickListener = this.primaryClickListener;
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    // 0x5 is the primary bit plus the full pass. After setOnPrimaryClick alone the flags are 0x1,
    // so only mboundView1 is rebound, because 0x1 & 0x6 is 0.
    if ((dirtyFlags & 0x5L) != 0) {
        mBindingComponent.getClickBinder().bindClick(this.mboundView1, primaryClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        mBindingComponent.getClickBinder().bindClick(this.mboundView2, secondaryClickListener);
    }
  }
  // dirty flag
  private  long dirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): primaryClick
      flag 1 (0x2L): secondaryClick
      flag 2 (0x4L): null
    flag mapping end*/
}
