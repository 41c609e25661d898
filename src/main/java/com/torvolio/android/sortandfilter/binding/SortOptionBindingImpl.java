/*
 * Binds one sort option row. A radio button shows the checked flag and a text view shows the
 * option's label. setSortOption sets bit 0x1 and setChecked sets 0x2, and invalidateAll sets 0x4.
 * Each then requests a rebind. executeBindings reads and clears those bits under the object lock
 * and refreshes only the views they cover.
 */
package com.torvolio.android.sortandfilter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.SortFilterBR;

public class SortOptionBindingImpl extends SortOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.RadioButton radioButton;
  private final android.widget.TextView labelText;
  /**
   * Initial -1 is replaced with 0x4 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public SortOptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the three tagged views by index: 0 root layout, 1 radio button, 2 label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SortOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots are reserved, so onFieldChange never fires and rebinds come only from
    // the setters.
    super(bindingComponent, root, 0
    );
    
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.radioButton = (android.widget.RadioButton) bindings[1];
    this.radioButton.setTag(null);
    this.labelText = (android.widget.TextView) bindings[2];
    this.labelText.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is part of both masks in executeBindings, so it alone refreshes every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSortOption(@Nullable PCFSortOption sortOption) {
    this.sortOption = sortOption;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SortFilterBR.item);
    super.requestRebind();
  }
  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SortFilterBR.entryChecked);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshotting and clearing the flags under the lock lets a setter that runs mid-pass mark
      // work for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PCFSortOption sortOption = this.sortOption;
    boolean checked = this.checked;
    String sortLabel = null;
    // 0x6 is checked or full rebind. After only setSortOption (0x1) the radio button keeps its
    // state.
    if ((dirtyFlags & 0x6L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
    }
    if ((dirtyFlags & 0x5L) != 0L) {
      // A null sort option leaves sortLabel null, so the label text is cleared.
      if (sortOption != null) {
        sortLabel = sortOption.getLabel();
      }
      TextViewBindingAdapter.setText(this.labelText, sortLabel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
