/*
 * Binds a WishListBinding model to a RecyclerView that is the root view itself. The view's
 * visibility follows model.hasItems, and the model is handed to WishListRecyclerBinder. setModel
 * registers the model as local field 0, so its property changes come back through onFieldChange
 * and onChangeModel as dirty bits. Bit 0x1 means the model or all its properties changed, 0x2
 * means hasItems changed, and 0x4 is a full rebind.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist2.WishListRecyclerBinder;

/**
 * Implementation of ModelRecyclerBinding which sets the model on the recycler view
 */
public class ModelRecyclerBindingImpl extends ModelRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  @NonNull
  private final RecyclerView recyclerView;

  public ModelRecyclerBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
  }

  private ModelRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0, used for the observed model.
    super(bindingComponent, root, 1);
    this.recyclerView = (RecyclerView) bindings[0];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both the 0x7 and 0x5 masks, so a full rebind sets visibility and rebinds
      // the list.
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

  private boolean onChangeModel(WishListBinding model, int fieldId) {
    // BR._all reports that any property may have changed, so it is treated like a new model (0x1),
    // which also rebinds the list.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.hasItems) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((WishListBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setModel(@Nullable WishListBinding model) {
    // Registering first makes the binding listen to the new model instead of the old one; a null
    // model simply stops the listening.
    updateRegistration(0, model);
    this.model = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int hasItemsViewVISIBLEGONE = 0;
    boolean hasItems = false;

    WishListBinding model = this.model;

    if ((dirtyFlags & 0x7L) != 0) {

        // With a null model, hasItems stays false, so the view gets the visibility for false.
        if (model != null) {
          // read model.hasItems
          hasItems = model.getHasItems();
        }

        hasItemsViewVISIBLEGONE = ViewBindingAdapter.toVisibility(hasItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.recyclerView.setVisibility(hasItemsViewVISIBLEGONE);
    }
    // Runs for a new model, a BR._all change or a full rebind, but not for a hasItems-only change,
    // since 0x2 lies outside 0x5.
    if ((dirtyFlags & 0x5L) != 0) {

      WishListRecyclerBinder.bind(this.recyclerView, model);
    }
  }
}
