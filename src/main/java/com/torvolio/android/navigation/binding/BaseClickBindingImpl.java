/*
 * Binds a single LinearLayout root: its click handler comes from the click listener field through
 * the component's ClickBinder, and its visibility comes from the view model's getHasItems().
 * Changes are recorded as bits in mDirtyFlags: 0x1 for the view model, 0x4 for its visible
 * property and 0x8 for a full invalidate. executeBindings applies them later, taking and clearing
 * the bits under the same lock the writers use.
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
import com.torvolio.android.databinding.BindingConversions;
import com.torvolio.android.navigation.BindingIds;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public class BaseClickBindingImpl extends BaseClickBinding  {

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

  public BaseClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private BaseClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    // Requires a DataBindingComponent up front, because executeBindings calls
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WishListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WishListBinding viewModel, int fieldId) {
    // A whole-object change and a change to the visible property set different bits, but both fall
    // inside mask 0xd, so either one reapplies visibility; returning true asks for a rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    WishListBinding viewModel = mViewModel;
    boolean viewModelVisible = false;

    // Mask 0xd covers bits 0x1, 0x4 and 0x8, while mask 0xa covers 0x2 and 0x8. For example, a
    // visible change sets only 0x4: 0x4 & 0xd is nonzero, so visibility is refreshed, and 0x4 &
    // 0xa is zero, so the click binding is left alone.
    if ((dirtyFlags & 0xdL) != 0) {

        // A null view model leaves viewModelVisible false.
        if (viewModel != null) {
            // read viewModel.visible
            viewModelVisible = viewModel.getHasItems();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        mBindingComponent.getClickBinder().bindClick(this.rootLayout, clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.rootLayout.setVisibility(BindingConversions.toVisibility(viewModelVisible));
    }
  }
}
