/*
 * Keeps a RelativeLayout container and a TextView in step with three values. Each setter stores
 * its value, marks a dirty bit under the object lock and requests a rebind. executeBindings then
 * reads and clears the bits and updates only the views whose inputs changed.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.BR;

public class ClickableTextBindingImpl extends ClickableTextBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final RelativeLayout container;
  // variables
  private long dirtyFlags = -1L;

  public ClickableTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ClickableTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // Stops at construction when no binding component was given, since executeBindings needs its
    // ClickBinder.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.container = (android.widget.RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 means a full rebind, and the setters use 0x1 for enabled, 0x2 for the listener and
      // 0x4 for selected. Any nonzero value makes hasPendingBindings return true.
      dirtyFlags = 0x8L;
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
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textEnabled);
    super.requestRebind();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.textSelected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed here, because the constructor registers zero, so every id returns
    // false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits in one locked step, so a setter that runs during this pass marks
    // a fresh bit for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean Enabled = enabled;
    android.view.View.OnClickListener Click = clickListener;
    boolean Selected = selected;
    boolean containerView = false;

    // Bits 0x20 and 0x10 live only in this local copy and record which branch of selected applies.
    if ((dirtyFlags & 0xdL) != 0) {
        if (Selected) {
                dirtyFlags |= 0x20L;
        } else {
                dirtyFlags |= 0x10L;
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        containerView = !Enabled;
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
            // Example: selected true with enabled false gives true, and selected true with enabled
            // true gives false. Selected false gives false whatever enabled is.
            containerView = (Selected) ? containerView : false;
            this.container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(containerView));
    }
    if ((dirtyFlags & 0xaL) != 0) {
            mBindingComponent.getClickBinder().bindClick(this.textView, Click);
    }
  }
}
