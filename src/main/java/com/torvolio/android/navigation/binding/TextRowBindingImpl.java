/*
 * Binds three variables to views that are not exposed publicly. showArrow drives the container's
 * visibility, the model configures the list, and the click handler is attached to the hint view
 * through the binding component's click binder. Setters, invalidateAll and model notifications
 * each set a bit in mDirtyFlags. executeBindings clears those bits under a lock and updates only
 * the views they select.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class TextRowBindingImpl extends TextRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two views with ids are listed. The root, the hint view and the list are found
    // through layout tags and fill slots 0, 1 and 2.
    sViewsWithIds.put(R.id.value_view, 3);
    sViewsWithIds.put(R.id.title_view, 4);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout container;
  private final androidx.recyclerview.widget.RecyclerView itemsList;

  // 0x1: viewModel, 0x2: showArrow, 0x4: clickHandler, 0x8: rebind everything
  private long mDirtyFlags = -1L;

  public TextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TextRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that setViewModel registers.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Fails at construction if no binding component was supplied, rather than later when
    // executeBindings calls getClickBinder on it.
    ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.itemsList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.itemsList.setTag(null);
    this.hintView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public void setViewModel(RecyclerViewModel viewModel) {
    // Registering in slot 0 swaps the earlier model's listener for this one, so the new model's
    // notifications reach onChangeViewModel.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void setShowArrow(boolean showArrow) {
    this.showArrow = showArrow;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.showArrow);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.clickHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.torvolio.android.databinding.model.RecyclerViewModel) variable, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(RecyclerViewModel viewModel, int fieldId) {
    // Only a whole-object notification marks the model dirty and returns true, so the base class
    // schedules a rebind; property-specific notifications are ignored.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      com.torvolio.android.databinding.model.RecyclerViewModel viewModel = this.viewModel;
      boolean showArrow = this.showArrow;
      android.view.View.OnClickListener clickHandler = this.clickHandler;
    // Each mask pairs one variable bit with 0x8: 0xa is showArrow, 0x9 is the model and 0xc is the
    // click handler. Example: a lone setShowArrow(true) leaves 0x2, so only the container's
    // visibility changes.
    if ((dirtyFlags & 0xaL) != 0) {

        this.container.setVisibility(ViewBindingAdapter.toVisibility(showArrow));
    }
    if ((dirtyFlags & 0x9L) != 0) {

        RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.itemsList, viewModel);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        mBindingComponent.getClickBinder().bindClick(this.hintView, clickHandler);
    }
  }
}
