/*
 * Shows or hides the app bar based on showBack and puts the title on the toolbar. setTitle and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings clears
 * those bits and updates only the views they select.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;

public class ToolbarBindingImpl extends ToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, both views come from layout tags: the app bar in slot 0 and the toolbar in
    // slot 1, matching the two slots passed to mapBindings.
    sViewsWithIds = null;
  }
  private final com.google.android.material.appbar.AppBarLayout appBar;
  private final androidx.appcompat.widget.Toolbar toolbar;

  // 0x1: showBack, 0x2: title, 0x4: rebind everything
  private long mDirtyFlags = -1L;

  public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[0];
    this.appBar.setTag(null);
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.title);
    super.requestRebind();
  }

  /**
   * Local field count 0 means nothing is observed, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      boolean showBack = this.showBack;
      java.lang.String title = this.title;
      boolean showBackViewDataBindingSafeUnboxToolbarAppBarAndroidBoolean0 = false;

    // Mask 0x5 matches the showBack bit or the full-rebind bit, so after invalidateAll (0x4) the
    // app bar's visibility is recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
        // the app bar is shown only when there is no back navigation
        showBackViewDataBindingSafeUnboxToolbarAppBarAndroidBoolean0 = !showBack;
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.appBar.setVisibility(ViewBindingAdapter.toVisibility(showBackViewDataBindingSafeUnboxToolbarAppBarAndroidBoolean0));
    }
    // Mask 0x6 matches the title bit or the full-rebind bit. Example: setTitle("Profile") leaves
    // 0x2, so 0x5 misses and only the toolbar title changes.
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbar.setTitle(title);
    }
  }
}
