/*
 * Binds a quantity dialog made of a root LinearLayout and a RecyclerView that is configured from
 * one observed RecyclerViewModel. setViewModel registers the model in observer slot 0, marks bit
 * 0x1 and requests a rebind, and a whole-object change on the model marks the same bit.
 * executeBindings applies the model to the list whenever bit 0x1 or the full-invalidation bit 0x2
 * is set.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.BR;

public class DialogQuantityBinding extends QuantityViewModel {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout rootLayout;

  private final RecyclerView quantityList;

  private long dirtyFlags = -1;

  public DialogQuantityBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the list at 1. No views are found by id alone, so sViewsWithIds
    // is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DialogQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.quantityList = (RecyclerView) bindings[1];
    this.quantityList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is inside the 0x3 mask, so a full invalidation reapplies the current model to the
      // list.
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
  public void setViewModel(RecyclerViewModel viewModel) {
    // Slot 0 routes this model's change callbacks to onFieldChange with localFieldId 0, which
    // marks bit 0x1 again.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.quantityViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewModelChange((RecyclerViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onViewModelChange(RecyclerViewModel ViewModel, int fieldId) {
    // Only BR._all counts. A callback for any single property returns false and leaves the bits
    // untouched.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecyclerViewModel viewModel = this.viewModel;
    // Bits 0x1 and 0x2 each give a nonzero result with 0x3. The current model, null or not, is
    // passed to the adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.quantityList, viewModel);
    }
  }
}
