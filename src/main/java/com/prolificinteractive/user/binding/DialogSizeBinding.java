/*
 * Binds a size picker dialog. It has a root LinearLayout, a title TextView found by id with no
 * binding, and a RecyclerView configured from one observed RecyclerViewModel. setViewModel
 * registers the model in observer slot 0, marks bit 0x1 and requests a rebind, and a whole-object
 * change on the model marks the same bit. executeBindings reads and clears the bits and applies
 * the model to the list when bit 0x1 or the invalidation bit 0x2 is set.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class DialogSizeBinding extends SizePickerViewModel {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title has an id but no binding, so mapBindings puts it in slot 2 for the superclass
    // field.
    sViewsWithIds.put(R.id.title, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private final RecyclerView sizeList;

  private long dirtyFlags = -1;

  public DialogSizeBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: root at 0, size list at 1, title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observed field count of 1 matches the single registration slot that setViewModel uses.
    super(bindingComponent, root, 1, (TextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sizeList = (RecyclerView) bindings[1];
    this.sizeList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies in the 0x3 mask, so a full invalidation reapplies the current model to the list.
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
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.sizeViewModel);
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
    // Only a whole-object change marks the list dirty; a callback for a single property returns
    // false.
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
      // The copy and reset share one lock, so a model set during the pass is picked up by the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecyclerViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.sizeList, viewModel);
    }
  }
}
