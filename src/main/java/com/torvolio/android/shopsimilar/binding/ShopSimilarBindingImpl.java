/*
 * Binds a visibility flag and two RecyclerViewModel configurations onto the shop-similar views.
 * Each setter sets one dirtyFlags bit (0x1 first list, 0x2 second list, 0x4 visible), notifies its
 * BR id and requests a rebind; 0x8 marks a full invalidate. The two list models are also
 * registered as observed fields 0 and 1, so an all-properties change on either one sets its bit
 * through onFieldChange. executeBindings takes and clears the flags, then updates only the views
 * whose mask overlaps them.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.shopsimilar.BR;

public class ShopSimilarBindingImpl extends ShopSimilarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists only the views reached by id, in slots 3 to 8. Slot 0 (the coordinator root) and slots
    // 1 and 2 (the two lists) are not listed here, which makes nine slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvolio.android.R.id.subtitle, 3);
    sViewsWithIds.put(com.torvolio.android.R.id.image_view, 4);
    sViewsWithIds.put(com.torvolio.android.R.id.content, 5);
    sViewsWithIds.put(com.torvolio.android.R.id.title, 6);
    sViewsWithIds.put(com.torvolio.android.R.id.divider, 7);
    sViewsWithIds.put(com.torvolio.android.R.id.button, 8);
  }
  // views
  @NonNull
  private final CoordinatorLayout coordinator;

  private long dirtyFlags = -1;
  public ShopSimilarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ShopSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields. It matches the registration ids 0 and 1 used
    // by the two list setters.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[7]
        );
    this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    this.firstList.setTag(null);
    this.secondList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setVisible(boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.visible);

    super.requestRebind();

  }

  @Override
  public void setFirstListItems(@Nullable RecyclerViewModel FirstListItems) {
    // Registering slot 0 again removes the listener from any previous model and attaches one to
    // the new model, or attaches none when the model is null.
    updateRegistration(0, FirstListItems);
    this.mFirstListItems = FirstListItems;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.firstListItems);

    super.requestRebind();

  }

  @Override
  public void setSecondListItems(@Nullable RecyclerViewModel SecondListItems) {
    updateRegistration(1, SecondListItems);
    this.mSecondListItems = SecondListItems;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.secondListItems);

    super.requestRebind();

  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // localFieldId is the slot number given to updateRegistration. Any other id returns false,
    // which means no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstListItems((RecyclerViewModel) variable, fieldId);
      case 1 :
        return onChangeSecondListItems((RecyclerViewModel) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstListItems(RecyclerViewModel FirstListItems, int fieldId) {
    // Only a whole-object change counts here. A notification for a single property returns false
    // and leaves the list configuration as it is.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondListItems(RecyclerViewModel SecondListItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean visible = mVisible;
    RecyclerViewModel firstListItems = mFirstListItems;
    RecyclerViewModel secondListItems = mSecondListItems;

    // Each mask pairs one value's bit with the full-invalidate bit 0x8. Example: after
    // setVisible(true) alone, dirtyFlags is 0x4, so only this mask (0xc) matches; firstList
    // visibility is updated and neither adapter configuration is reapplied.
    if ((dirtyFlags & 0xcL) != 0) {

        this.firstList.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(visible));
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.firstList, firstListItems);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.secondList, secondListItems);
    }
  }
}
