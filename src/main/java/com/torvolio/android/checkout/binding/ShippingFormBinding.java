/*
 * Binds the shipping form screen declared by the base class. Setters store variables and set bits
 * in a dirty mask, and executeBindings writes just the affected views and five included
 * sub-bindings. The constructor maps the layout into a 10-slot array, routes slots 5, 7, 4, 9, 0
 * and 3 to the base constructor, keeps the other includes, and calls invalidateAll so the first
 * pass writes everything. The enabled flag switches between two buttons and the footer. Observed
 * models mark their bits through onFieldChange.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;
import com.prolificinteractive.user.binding.FormBindingBase;

public class ShippingFormBinding extends ShippingBaseBinding {
  /**
   * Slot 0 hosts the full-width button at 8, slot 1 hosts the toolbar at 4, and slot 2 hosts three
   * includes at 5, 6 and 7. The casts in the private constructor depend on these numbers.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES =
        new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(0, new String[] {"include_button_full_with_loading"}, new int[] {8}, new int[] { com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
    INCLUDES.setIncludes(1, new String[] {"include_toolbar_binding"}, new int[] {4}, new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
    INCLUDES.setIncludes(2, new String[] {"include_address_form", "include_button_with_loading", "include_ccpa_privacy_policy"}, new int[] {5, 6, 7}, new int[] {com.prolificinteractive.user.R.layout.include_address_form, com.torvolio.android.databinding.R.layout.include_button_with_loading, com.torvolio.android.base.R.layout.include_ccpa_privacy_policy});
    // The scroll view carries no binding tag, so it is found by id and placed in the last slot, 9.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.shipping_scroll_view, 9);
  }
  // views
  @NonNull
  private final com.torvolio.android.databinding.layout.TextBaseBinding fullWithLoadingButton;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final LinearLayout progressContainer;
  @NonNull
  private final com.torvolio.android.databinding.layout.ButtonBaseBinding addressFormBinding;

  // state
  private long dirtyFlags = -1L;

  public ShippingFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
  }
  private ShippingFormBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The toolbar include in slot 4 becomes progressBinding and the privacy-policy include in slot
    // 7 becomes toolbarBinding. executeBindings relies on this by feeding paymentSelection to
    // progressBinding.
    super(bindingComponent, root, 5
        , (com.prolificinteractive.user.binding.FormBindingBase) bindings[5]
        , (com.torvolio.android.base.databinding.TextSpansBinding) bindings[7]
        , (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[4]
        , (NestedScrollView) bindings[9]
        , (LinearLayout) bindings[0]
        , (View) bindings[3]
        );
    // The base constructor only stores the includes. Linking them here lets their rebind requests
    // reach this binding.
    this.setContainedBinding(headerBinding);
    this.setContainedBinding(toolbarBinding);
    this.setContainedBinding(progressBinding);
    this.fullWithLoadingButton = (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[8];
    this.setContainedBinding(fullWithLoadingButton);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    this.progressContainer = (LinearLayout) bindings[2];
    this.progressContainer.setTag(null);
    this.addressFormBinding = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[6];
    this.setContainedBinding(addressFormBinding);
    contentLayout.setTag(null);
    footerView.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // 0x200 is the full-refresh bit, and every mask in executeBindings includes it. Bits 0x1 to
    // 0x100 each mark one variable or observed child.
    synchronized(this) {
        dirtyFlags = 0x200L;
    }
    progressBinding.invalidateAll();
    headerBinding.invalidateAll();
    addressFormBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    fullWithLoadingButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own mask is checked first under the lock, then each include in turn. Any pending work
    // anywhere makes the result true.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (addressFormBinding.hasPendingBindings()) {
        return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (fullWithLoadingButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setCartItem(@Nullable MessageViewModel cartItem) {
    // cartItem is registered under local id 1, so its whole-object change notifications re-mark
    // bit 0x2 through onFieldChange.
    updateRegistration(1, cartItem);
    this.cartItem = cartItem;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.addressViewModel);
    super.requestRebind();
  }

  @Override
  public void setPaymentSelection(@Nullable NavigationViewModel paymentSelection) {
    // paymentSelection is observed under local id 2, which maps to bit 0x4.
    updateRegistration(2, paymentSelection);
    this.paymentSelection = paymentSelection;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.paymentViewModel);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // enabled is not observed, so only this setter marks 0x20, which drives showEmpty, both
    // buttons and the footer.
    this.enabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setUserModel(@Nullable AddressForm userModel) {
    this.userModel = userModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.userModel);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setShowLoading(boolean showLoading) {
    this.showLoading = showLoading;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.showLoading);
    super.requestRebind();
  }

  /**
   * Dispatches on the local id given to updateRegistration. An unknown id returns false, so no
   * rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((BaseAppBarBinding) object, fieldId);
      case 1 :
        return onChangeCartItems((MessageViewModel) object, fieldId);
      case 2 :
        return onChangePaymentSelection((NavigationViewModel) object, fieldId);
      case 3 :
        return onChangeCommonModel((TextSpansBinding) object, fieldId);
      case 4 :
        return onChangeHeaderBinding((FormBindingBase) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all notifications mark the bit; notifications for a single property are ignored.
   */
  private boolean onChangeToolbarBinding(BaseAppBarBinding object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCartItems(MessageViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaymentSelection(NavigationViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommonModel(TextSpansBinding object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(FormBindingBase object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is read and cleared under the lock, and the pass then works from local copies, so a
    // concurrent setter schedules a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean showEmpty = false;
    MessageViewModel cartItem = this.cartItem;
    NavigationViewModel paymentSelection = this.paymentSelection;
    boolean enabled = this.enabled;
    AddressForm userModel = this.userModel;
    OnClickListener clickHandler = this.clickHandler;
    boolean showLoading = this.showLoading;
    String btnText = null;

    // Example: enabled false gives showEmpty true, so the full-width button becomes visible,
    // addressFormBinding is disabled and footerView is hidden. enabled true reverses all three.
    if ((dirtyFlags & 0x220L) != 0) {
        showEmpty = !enabled;
    }
    // The button texts are fixed resources, so they are loaded and written only on a full refresh.
    if ((dirtyFlags & 0x200L) != 0) {
        btnText = getRoot().getResources().getString(R.string.shipping_button_title);
    }
    // userModel is not observed, so the header include updates only when setUserModel is called or
    // on a full refresh.
    if ((dirtyFlags & 0x240L) != 0) {
      AddressFormIncludeBinder.bind(headerBinding, userModel);
    }
    if ((dirtyFlags & 0x204L) != 0) {
      progressBinding.setModel(paymentSelection);
    }
    // Both buttons get the same click handler, which receives whichever view was clicked.
    if ((dirtyFlags & 0x280L) != 0) {
      this.fullWithLoadingButton.setClickListener(clickHandler);
      this.addressFormBinding.setClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x220L) != 0) {
        this.fullWithLoadingButton.setVisible(showEmpty);
        this.addressFormBinding.setEnabled(enabled);
        this.footerView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(enabled));
    }
    // The loading state is mirrored on both buttons, whichever one is currently visible.
    if ((dirtyFlags & 0x300L) != 0) {
        this.fullWithLoadingButton.setLoading(showLoading);
        this.addressFormBinding.setLoading(showLoading);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        this.fullWithLoadingButton.setText(btnText);
        this.addressFormBinding.setText(getRoot().getResources().getString(R.string.shipping_secondary_button_title));
    }
    // A snackbar is requested whenever cartItem is set, when it notifies as a whole, or on a full
    // refresh.
    if ((dirtyFlags & 0x202L) != 0) {
        com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, cartItem);
    }
    // Flushing every include makes the values just set on them take effect in this same pass.
    executeBindingsOn(this.progressBinding);
    executeBindingsOn(this.headerBinding);
    executeBindingsOn(this.addressFormBinding);
    executeBindingsOn(this.toolbarBinding);
    executeBindingsOn(this.fullWithLoadingButton);
  }
}
