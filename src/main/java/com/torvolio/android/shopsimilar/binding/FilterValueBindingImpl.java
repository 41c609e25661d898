/*
 * Binds an SSFilterValue to the item_filter_selection views by copying its value string into the
 * label. setFilterValue stores the value, sets dirty bit 0x1, notifies BR.filterValue and requests
 * a rebind. executeBindings later takes and clears dirtyFlags under the lock, then writes the text
 * if bit 0x1 or the invalidate bit 0x2 is set.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.shopsimilar.BR;

public class FilterValueBindingImpl extends FilterValueBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the icon ids to slots 3 and 2 of the four-slot bindings array. Slot 0 (the root) and
    // slot 1 (the label) are not listed here, and the constructor casts each slot to its view
    // type.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.R.id.right_icon, 2);
    sViewsWithIds.put(com.torvolio.android.R.id.left_icon, 3);
  }
  // views
  @NonNull
  private final LinearLayout root;

  private long dirtyFlags = -1;
  public FilterValueBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FilterValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. executeBindings tests the mask 0x3, so either this bit or
        // the setFilterValue bit refreshes the label.
        dirtyFlags = 0x2L;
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
  public void setFilterValue(@Nullable SSFilterValue FilterValue) {
    this.mFilterValue = FilterValue;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.filterValue);

    super.requestRebind();

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SSFilterValue filterValue = mFilterValue;
    java.lang.String filterValueGetValue = null;

    // With a null filter value the text stays null, and the adapter receives null rather than
    // keeping the previous text. Example: dirtyFlags 0x1 with value "Red" calls setText(label,
    // "Red"), while dirtyFlags 0x1 with a null value calls setText(label, null).
    if ((dirtyFlags & 0x3L) != 0 && filterValue != null) {

        filterValueGetValue = filterValue.getValue();
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, filterValueGetValue);
    }
  }
}
