/*
 * Binds a LinearLayout root with public setters. setViewModel registers the WishListBinding for
 * change callbacks, and setClickListener stores the listener; each sets its dirty bit (0x1 or 0x2)
 * before requesting a rebind. Property changes arriving through onFieldChange set 0x1 or 0x4.
 * executeBindings then rebinds the click handler via the component's ClickBinder and sets
 * visibility from getHasItems() through ViewBindingAdapter.toVisibility.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.BindingIds;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public class ClickBindingImpl extends ClickBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // dirty flags of the bindings that still have to be refreshed
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    // Fails early without a DataBindingComponent, since the click binding is applied through
    // mBindingComponent.getClickBinder().
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
  public void setViewModel(@Nullable WishListBinding viewModel) {
    // Registers the new view model at local field id 0 and drops the previous one's registration,
    // so its property callbacks arrive in onFieldChange under case 0.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WishListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WishListBinding viewModel, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingIds.visible) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    // Bits set while this pass runs stay in mDirtyFlags for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    WishListBinding viewModel = mViewModel;
    boolean viewModelVisible = false;

    if ((dirtyFlags & 0xdL) != 0) {

        // A null view model gives false for visibility.
        if (viewModel != null) {
            // read viewModel.visible
            viewModelVisible = viewModel.getHasItems();
        }
    }
    // Mask 0xa (listener bit 0x2 or full refresh 0x8) rebinds the click handler, and mask 0xd
    // (view model 0x1, its visible property 0x4, or 0x8) reapplies visibility. For example,
    // setClickListener sets only 0x2, so bindClick runs and visibility is untouched.
    if ((dirtyFlags & 0xaL) != 0) {
        mBindingComponent.getClickBinder().bindClick(this.rootLayout, clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.rootLayout.setVisibility(ViewBindingAdapter.toVisibility(viewModelVisible));
    }
  }
}
