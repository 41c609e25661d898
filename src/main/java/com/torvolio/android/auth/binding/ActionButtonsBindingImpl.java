/*
 * Binds two click listeners to the layout's buttons through the binding component's ClickBinder.
 * Each setter stores its listener, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits and rebinds only the buttons whose own bit is set, or every button
 * when the full-pass bit 0x4 from invalidateAll is set.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.auth.BR;
import com.torvolio.android.auth.R;
import com.torvolio.android.base.bindings.ClickBinder;

public class ActionButtonsBindingImpl extends ActionButtonsBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // linkText is found by its id rather than by a binding tag, and it goes into slot 3 of the
    // four-slot array.
    sViewsWithIds.put(R.id.link_text, 3);
  }
  private final ConstraintLayout mboundView0;

  public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 holds the root ConstraintLayout, slot 1 the view exposed as secondaryButton and slot
    // 2 the one exposed as primaryButton.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (Button) bindings[1]
        );
    // executeBindings calls mBindingComponent.getClickBinder(), so the component must provide a
    // ClickBinder.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    notifyPropertyChanged(BR.primaryClickAction);
    super.requestRebind();
  }
  @Override
  public void setOnSecondaryClick(View.OnClickListener secondaryClickListener) {
    this.secondaryClickListener = secondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondaryClickAction);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means that a setter called during this pass sets its
    // bit again and gets a rebind of its own.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener primaryClickListener = this.primaryClickListener;
    View.OnClickListener secondaryClickListener = this.secondaryClickListener;
    // 0x5 is the primary bit plus the full-pass bit. After only setOnSecondaryClick the flags are
    // 0x2. 0x2 & 0x5 is 0, so the primary button keeps its binding, while 0x2 & 0x6 is 2, so the
    // secondary button is rebound.
    if ((dirtyFlags & 0x5L) != 0) {
        mBindingComponent.getClickBinder().bindClick(this.primaryButton, primaryClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        mBindingComponent.getClickBinder().bindClick(this.secondaryButton, secondaryClickListener);
    }
  }
  // dirty flag
  private  long dirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): primaryClickAction
      flag 1 (0x2L): secondaryClickAction
      flag 2 (0x4L): null
    flag mapping end*/
}
