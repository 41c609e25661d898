/*
 * Binds a RecyclerViewModel and an expanded flag to a LinearLayout root that holds a RecyclerView.
 * Each setter sets a bit in mDirtyFlags and asks for a rebind: 0x1 marks the model, 0x2 the
 * expanded flag, and 0x4 (from invalidateAll) everything. executeBindings later takes and clears
 * those bits under the lock, then updates only the views the bits affect. Changes inside the
 * observed model reach the same path through updateRegistration, onFieldChange and onChangeModel.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.product.BR;

public class ProductListBindingImpl extends ProductListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView1;

  /**
   * Starts with every bit set, so hasPendingBindings reports pending work until the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ProductListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's two views into an array: index 0 is the root and index 1
    // is the list. No included layouts or extra id lookups are passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProductListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved because only the model, at slot 0, is observed.
    super(bindingComponent, root, 1);


    mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, because 0x4 alone makes executeBindings refresh both the list
      // configuration and the visibility.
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
  public void setModel(@Nullable RecyclerViewModel Model) {
    // Registering the model in slot 0 routes its change notifications to onFieldChange. Passing
    // null drops the previous registration.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean expanded) {
    this.mExpanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.expanded);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((RecyclerViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModel(RecyclerViewModel Model, int fieldId) {
    // Only a whole-object change (BR.all) marks the model dirty. Any other field id returns false,
    // so no rebind is requested.
    if (fieldId == BR.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // sets fresh bits for the next pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecyclerViewModel model = mModel;
    boolean expanded = mExpanded;
    // 0x5 selects the model bit or the full-refresh bit. Example: after only setExpanded, the
    // flags are 0x2. Then 0x2 & 0x5 is 0, so the list is left alone, while 0x2 & 0x6 is non-zero,
    // so the visibility is updated.
    long dirtyFlagsAndModel = dirtyFlags & 0x5L;
    int expandedViewGone = 0;

    if ((dirtyFlags & 0x6L) != 0) {



        // Converts the flag to a View visibility value through ViewBindingAdapter. The value is
        // computed here and applied to the root further down.
        expandedViewGone = ViewBindingAdapter.toVisibility(expanded);
    }
    if ((dirtyFlagsAndModel) != 0) {

      // model is still null here if setModel was never called or was given null, and it is passed
      // on unchanged.
      RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.mboundView1, model);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setVisibility(expandedViewGone);
    }
  }
}
