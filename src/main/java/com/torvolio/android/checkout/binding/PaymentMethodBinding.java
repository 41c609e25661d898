/*
 * Binds a payment method selection screen. Setters record variables and set bits in one dirty
 * mask, and executeBindings later pushes only the changed values into views and five included
 * sub-bindings. The constructor maps the inflated layout into a 15-slot array using the static
 * include and view-id tables, hands four entries to the superclass, keeps the rest, and calls
 * invalidateAll so the first pass writes everything. Four observable models registered through
 * updateRegistration report changes via onFieldChange, which sets the same bits their setters do.
 * Every read or write of the mask is synchronized on this.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.RecyclerViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public class PaymentMethodBinding extends PaymentMethodsBinding {
  /**
   * Each setIncludes call names a parent slot, the layouts included inside it, and the slots their
   * bindings occupy. For example, slot 1 hosts the toolbar include at 9 and the progress include
   * at 12. The casts in the private constructor depend on these slot numbers.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  private static final SparseIntArray VIEW_IDS;
  static {
    INCLUDED_LAYOUTS =
        new ViewDataBinding.IncludedLayouts(15);
    INCLUDED_LAYOUTS.setIncludes(0, new String[] {"include_button_full_with_loading"}, new int[] {13}, new int[] { com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
    INCLUDED_LAYOUTS.setIncludes(1, new String[] {"include_toolbar_binding", "include_progress"}, new int[] {9, 12}, new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding, com.torvolio.android.databinding.R.layout.include_progress});
    INCLUDED_LAYOUTS.setIncludes(2, new String[] {"item_payment_klarna"}, new int[] {11}, new int[] {com.prolificinteractive.user.R.layout.item_payment_klarna});
    INCLUDED_LAYOUTS.setIncludes(5, new String[] {"item_payment"}, new int[] {10}, new int[] {com.prolificinteractive.user.R.layout.item_payment});
    // The scroll view carries no binding tag, so it is found by id and placed in slot 14, the last
    // of the 15 slots.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.payment_scroll_view, 14);
  }
  // views
  @NonNull
  private final com.torvolio.android.databinding.layout.TextBaseBinding payButton;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final LinearLayout progressContainer;
  @NonNull
  private final com.prolificinteractive.user.binding.SelectableOptionBinding klarnaItem;
  @NonNull
  private final TextView klarnaLabel;
  @NonNull
  private final LinearLayout paymentMethodContainer;
  @NonNull
  private final com.prolificinteractive.user.binding.PaymentMethodBinding paymentItem;
  @NonNull
  private final RecyclerView methodList;
  @NonNull
  private final TextView changeButton;
  @NonNull
  private final View divider;
  @NonNull
  private final com.torvolio.android.databinding.layout.FlagBaseBinding toolbarInclude;

  // state
  private long dirtyFlags = -1L;

  /**
   * mapBindings walks the root's view tree once and fills a 15-entry array from the include and id
   * tables. The private constructor then consumes that array.
   */
  public PaymentMethodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  private PaymentMethodBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 5 locally observed fields matches local ids 0 to 4, which onFieldChange
    // dispatches on. Slots 14, 9, 0 and 3 go to the superclass.
    super(bindingComponent, root, 5
        , (NestedScrollView) bindings[14]
        , (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[9]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[3]
        );
    // executeBindings calls mBindingComponent.getClickBinder(), so the presence of a
    // ClickBinder-capable component is checked here at construction, not during the first binding
    // pass.
    this.ensureBindingComponentIsNotNull(ClickBinder.class);
    // setContainedBinding links each include to this binding so that its rebind requests are
    // routed through this one.
    this.setContainedBinding(includedButton);
    this.payButton = (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[13];
    this.setContainedBinding(payButton);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    // Clearing the tag removes the binding marker that mapBindings used to locate this view.
    this.coordinatorLayout.setTag(null);
    this.toolbarInclude = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[12];
    this.setContainedBinding(toolbarInclude);
    this.progressContainer = (LinearLayout) bindings[2];
    this.progressContainer.setTag(null);
    this.klarnaItem = (com.prolificinteractive.user.binding.SelectableOptionBinding) bindings[11];
    this.setContainedBinding(klarnaItem);
    this.klarnaLabel = (TextView) bindings[4];
    this.klarnaLabel.setTag(null);
    this.paymentMethodContainer = (LinearLayout) bindings[5];
    this.paymentMethodContainer.setTag(null);
    this.paymentItem = (com.prolificinteractive.user.binding.PaymentMethodBinding) bindings[10];
    this.setContainedBinding(paymentItem);
    this.methodList = (RecyclerView) bindings[6];
    this.methodList.setTag(null);
    this.changeButton = (TextView) bindings[7];
    this.changeButton.setTag(null);
    this.divider = (View) bindings[8];
    this.divider.setTag(null);
    container.setTag(null);
    recyclerView.setTag(null);
    this.setRootTag(root);
    // The variable fields still hold their defaults here, so marking everything dirty makes the
    // first pass write every view.
    invalidateAll();
  }

  /**
   * 0x10000 is the full-refresh bit, and every mask tested in executeBindings includes it. Setting
   * only this bit therefore makes the next pass write every view. Bits 0x1 to 0x8000 each mark one
   * variable or observed child. Each include is invalidated too, so its own views refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10000L;
    }
    includedButton.invalidateAll();
    paymentItem.invalidateAll();
    klarnaItem.invalidateAll();
    toolbarInclude.invalidateAll();
    payButton.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this mask is non-zero or any include still has pending work. The lock is
   * released before the includes are asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (includedButton.hasPendingBindings()) {
        return true;
    }
    if (paymentItem.hasPendingBindings()) {
        return true;
    }
    if (klarnaItem.hasPendingBindings()) {
        return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (payButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * This is the setter pattern for observable models. updateRegistration moves the change listener
   * from the old model to the new one under local id 0 (a null model simply ends observation). The
   * value is stored, bit 0x1 is set under the lock, and a rebind is scheduled rather than applied
   * immediately.
   */
  @Override
  public void setSelectedItemsModel(@Nullable RecyclerViewModel selectedItemsModel) {
    updateRegistration(0, selectedItemsModel);
    this.selectedItemsModel = selectedItemsModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selectedItemsModel);
    super.requestRebind();
  }

  /**
   * Listeners and booleans are not observed, so only their setters can mark their bits; here that
   * bit is 0x20.
   */
  @Override
  public void setOnRemoveClick(@Nullable OnClickListener onRemoveClick) {
    this.onRemoveClick = onRemoveClick;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.onRemoveClick);
    super.requestRebind();
  }

  @Override
  public void setPaymentViewModel(@Nullable NavigationViewModel paymentViewModel) {
    updateRegistration(2, paymentViewModel);
    this.paymentViewModel = paymentViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.paymentViewModel);
    super.requestRebind();
  }

  @Override
  public void setItemsModel(@Nullable RecyclerViewModel itemsModel) {
    updateRegistration(3, itemsModel);
    this.itemsModel = itemsModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.itemsModel);
    super.requestRebind();
  }

  @Override
  public void setOnPaymentClick(@Nullable OnClickListener onPaymentClick) {
    this.onPaymentClick = onPaymentClick;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.onPaymentClick);
    super.requestRebind();
  }

  @Override
  public void setShowSelected(boolean showSelected) {
    this.showSelected = showSelected;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.showSelected);
    super.requestRebind();
  }

  @Override
  public void setShowItems(boolean showItems) {
    this.showItems = showItems;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.showItems);
    super.requestRebind();
  }

  @Override
  public void setOnSelectClick(@Nullable OnClickListener onSelectClick) {
    this.onSelectClick = onSelectClick;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.onSelectClick);
    super.requestRebind();
  }

  @Override
  public void setButtonEnabled(boolean buttonEnabled) {
    this.buttonEnabled = buttonEnabled;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.buttonEnabled);
    super.requestRebind();
  }

  @Override
  public void setAddressViewModel(@Nullable MessageViewModel addressViewModel) {
    updateRegistration(4, addressViewModel);
    this.addressViewModel = addressViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.addressViewModel);
    super.requestRebind();
  }

  @Override
  public void setShowError(boolean showError) {
    this.showError = showError;
    synchronized(this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.showError);
    super.requestRebind();
  }

  @Override
  public void setSelectedMethod(@Nullable TorvolioPaymentMethod selectedMethod) {
    this.selectedMethod = selectedMethod;
    synchronized(this) {
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.selectedMethod);
    super.requestRebind();
  }

  @Override
  public void setOnAddClick(@Nullable OnClickListener onAddClick) {
    this.onAddClick = onAddClick;
    synchronized(this) {
      dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(BR.onAddClick);
    super.requestRebind();
  }

  @Override
  public void setShowProgress(boolean showProgress) {
    this.showProgress = showProgress;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.showProgress);
    super.requestRebind();
  }

  @Override
  public void setShowEmpty(boolean showEmpty) {
    this.showEmpty = showEmpty;
    synchronized(this) {
      dirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(BR.showEmpty);
    super.requestRebind();
  }

  /**
   * Dispatches on the local id that was given to updateRegistration. An unknown id returns false,
   * so no rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCartViewModel((RecyclerViewModel) object, fieldId);
      case 1 :
        return onChangeToolbarBinding((BaseAppBarBinding) object, fieldId);
      case 2 :
        return onChangePaymentSelection((NavigationViewModel) object, fieldId);
      case 3 :
        return onChangeCartItems((RecyclerViewModel) object, fieldId);
      case 4 :
        return onChangeCartSummary((MessageViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only whole-object notifications (BR._all) mark the bit, and returning true tells the base
   * class a rebind is needed. Notifications for a single property are ignored.
   */
  private boolean onChangeCartViewModel(RecyclerViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(BaseAppBarBinding object, int fieldId) {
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
  private boolean onChangeCartItems(RecyclerViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCartSummary(MessageViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * The mask is read and cleared under the lock, so a setter running during the pass sets a fresh
   * bit and schedules another pass instead of being lost. Variables are copied to locals so the
   * pass works from one consistent set.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecyclerViewModel selectedItemsModel = this.selectedItemsModel;
    OnClickListener onRemoveClick = this.onRemoveClick;
    NavigationViewModel paymentViewModel = this.paymentViewModel;
    RecyclerViewModel itemsModel = this.itemsModel;
    OnClickListener onPaymentClick = this.onPaymentClick;
    boolean showSelected = this.showSelected;
    boolean showItems = this.showItems;
    OnClickListener onSelectClick = this.onSelectClick;
    boolean buttonEnabled = this.buttonEnabled;
    boolean showKlarnaLabel = false;
    MessageViewModel addressViewModel = this.addressViewModel;
    boolean showProgress = this.showProgress;
    boolean showError = this.showError;
    String checkoutListTitleText = null;
    TorvolioPaymentMethod selectedMethod = this.selectedMethod;
    OnClickListener onAddClick = this.onAddClick;
    boolean showPaymentMethod = false;
    boolean showEmpty = this.showEmpty;

    // The mask 0x11080 covers showSelected (0x80), showError (0x1000) and the full-refresh bit.
    // The branch records 0x40000 when showSelected is true and 0x20000 otherwise, and only 0x20000
    // triggers the error or default title below.
    if ((dirtyFlags & 0x11080L) != 0) {
      if(showSelected) {
        dirtyFlags |= 0x40000L;
      }
      else {
        dirtyFlags |= 0x20000L;
      }
    }
    // klarnaLabel is visible only while showProgress is false.
    if ((dirtyFlags & 0x10800L) != 0) {
      showKlarnaLabel = !showProgress;
    }
    // When selectedMethod is null, showPaymentMethod stays false and paymentMethodContainer is
    // hidden.
    if ((dirtyFlags & 0x12000L) != 0) {
      if(selectedMethod != null) {
        showPaymentMethod = true;
      }
    }

    // Example: with showSelected false and showError true, 0x20000 and then 0x100000 are set,
    // giving the error title. With showError false, 0x80000 is recorded instead and the default
    // title is used.
    if ((dirtyFlags & 0x20000L) != 0) {

        if ((dirtyFlags & 0x20000L) != 0) {
            if(showError) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }

        checkoutListTitleText = (showError) ? getRoot().getResources().getString(R.string.payment_button_error_title)
                : getRoot().getResources().getString(R.string.payment_button_default_title);
    }

    // When showSelected is true the branch above was skipped, so checkoutListTitleText is still
    // null at this point and only the selected title can fill it.
    if ((dirtyFlags & 0x11080L) != 0) {
        // the selected-state title takes precedence over the error/default title
        checkoutListTitleText = (showSelected) ?  getRoot().getResources().getString(R.string.payment_button_selected_title)
            :  checkoutListTitleText;
    }
    // This fires when paymentViewModel was set, when it notified as a whole, or on a full refresh.
    if ((dirtyFlags & 0x10004L) != 0) {
        this.includedButton.setModel(paymentViewModel);
    }
    if ((dirtyFlags & 0x10040L) != 0) {
        this.payButton.setClickListener(onPaymentClick);
    }
    // This uses the same mask as the title computation, so the text is written exactly when it was
    // recomputed.
    if ((dirtyFlags & 0x11080L) != 0) {
        this.payButton.setText(checkoutListTitleText);
    }
    // A snackbar is requested on the coordinator layout each time the address model is set or
    // notifies as a whole, and on every full refresh.
    if ((dirtyFlags & 0x10010L) != 0) {
        com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, addressViewModel);
    }
    if ((dirtyFlags & 0x10100L) != 0) {
        this.toolbarInclude.setVisible(showItems);
    }
    if ((dirtyFlags & 0x14000L) != 0) {
        this.klarnaItem.setClickListener(onAddClick);
    }
    if ((dirtyFlags & 0x10400L) != 0) {
        this.klarnaItem.setChecked(buttonEnabled);
    }
    // showEmpty drives both the klarnaItem include and the divider, so they appear and hide
    // together.
    if ((dirtyFlags & 0x18000L) != 0) {
        this.klarnaItem.setVisible(showEmpty);
        this.divider.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showEmpty));
    }
    // Clicks are wired through the component's ClickBinder, which is why the constructor checks
    // for it.
    if ((dirtyFlags & 0x10020L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.klarnaLabel, onRemoveClick);
    }
    if ((dirtyFlags & 0x10800L) != 0) {
        klarnaLabel.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showKlarnaLabel));
    }
    if ((dirtyFlags & 0x12000L) != 0) {
        this.paymentMethodContainer.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(showPaymentMethod));
        this.paymentItem.setPaymentMethod(selectedMethod);
    }
    // Only the full-refresh bit reaches this block, so these constant values are written once
    // after invalidateAll and never by a setter.
    if ((dirtyFlags & 0x10000L) != 0) {
        this.paymentItem.setRadioVisible(true);
        this.paymentItem.setSelected(true);
    }
    // itemsModel configures methodList, while selectedItemsModel configures the superclass's
    // recyclerView below.
    if ((dirtyFlags & 0x10008L) != 0) {
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.methodList, itemsModel);
    }
    if ((dirtyFlags & 0x10200L) != 0) {
        this.mBindingComponent.getClickBinder().bindClick(this.changeButton, onSelectClick);
    }
    if ((dirtyFlags & 0x10001L) != 0) {
        RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.recyclerView, selectedItemsModel);
    }
    // Flushing each include applies the values just pushed into it in this same pass, instead of
    // waiting for its own scheduled rebind.
    executeBindingsOn(includedButton);
    executeBindingsOn(paymentItem);
    executeBindingsOn(klarnaItem);
    executeBindingsOn(toolbarInclude);
    executeBindingsOn(payButton);
  }
}
