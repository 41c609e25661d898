/*
 * Binds a filter-category row. nameText shows the TorvolioFilter's name and labelText shows a
 * separate label string. setLabel sets bit 0x1 and setFilter sets 0x2 in mDirtyFlags, and
 * invalidateAll sets 0x4. Each then requests a rebind, and executeBindings touches only the text
 * views whose bits are set.
 */
package com.torvolio.android.sortandfilter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.sortandfilter.SortFilterBR;

public class FilterBindingImpl extends FilterBinding {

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
  private final android.widget.TextView nameText;
  private final android.widget.TextView labelText;
  /**
   * The -1 start value is overwritten with 0x4 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public FilterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the three tagged views by index: 0 root layout, 1 name, 2 label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots are reserved, matching onFieldChange, which never asks for a rebind.
    super(bindingComponent, root, 0
    );
    
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[1];
    this.nameText.setTag(null);
    this.labelText = (android.widget.TextView) bindings[2];
    this.labelText.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x4 replaces any partial bits, since every mask in executeBindings includes 0x4.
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
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SortFilterBR.label);
    super.requestRebind();
  }
  @Override
  public void setFilter(@Nullable TorvolioFilter filter) {
    this.filter = filter;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SortFilterBR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are read and zeroed under the same lock the setters use, so a change made mid-pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = this.label;
    TorvolioFilter filter = this.filter;
    String filterName = null;
    // 0x6 means the filter changed or a full rebind is pending. A null filter leaves filterName
    // null, which clears nameText.
    if ((dirtyFlags & 0x6L) != 0L) {
      if (filter != null) {
        filterName = filter.getName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      TextViewBindingAdapter.setText(this.nameText, filterName);
    }
    // 0x5 means the label changed or a full rebind is pending. After only setFilter the flags are
    // 0x2, so labelText keeps its text.
    if ((dirtyFlags & 0x5L) != 0L) {
      TextViewBindingAdapter.setText(this.labelText, label);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
