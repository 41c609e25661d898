/*
 * Binds the guest billing screen. The twelve values set through the GuestBillingView setters, plus
 * the state of the same-as-shipping switch, are written into a coordinator layout and five
 * included child bindings: toolbar, payment summary, Klarna option, address form and full-width
 * button. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose mask matches.
 * Bit 0x2000 marks a full refresh and is part of each view-updating mask. The navigation and
 * message models are observed through local fields 0 and 1.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.checkout.BR;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.pcf.formatting.AddressFormatKt;
import com.prolificinteractive.user.addressform.AddressForm;
import com.prolificinteractive.user.binding.FormBindingBase;
import com.prolificinteractive.user.binding.SelectableOptionBinding;

public class ActivityGuestBillingBinding extends GuestBillingView {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;

  @NonNull
  private final CoordinatorLayout coordinator;

  @NonNull
  private final LinearLayout summaryLayout;

  @NonNull
  private final LinearLayout paymentContainer;

  @NonNull
  private final View paymentDivider;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final View requiredDivider;

  @NonNull
  private final TextView summaryText;

  @NonNull
  private final TextView orderText;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final BaseAppBarBinding toolbarBinding;

  @NonNull
  private final PaymentBinding paymentBinding;

  @NonNull
  private final SelectableOptionBinding klarnaBinding;

  @NonNull
  private final FormBindingBase addressFormBinding;

  @NonNull
  private final TextBaseBinding fullButtonBinding;

  // Re-evaluates the switch-dependent views when the billing switch is toggled
  private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
    // Only records bit 0x1000. The checked state itself is read back from the switch in
    // executeBindings, so both switch-dependent visibilities are recomputed on the next pass.
    @Override
    public void onChange() {
      synchronized(ActivityGuestBillingBinding.this) {
        mDirtyFlags |= 0x1000L;
      }
      requestRebind();
    }
  };

  /**
   * Bits 0x1 to 0x800 each belong to one value: 0x1 navigation, 0x2 message, 0x4 isPickup, 0x8
   * address, 0x10 linkClickListener, 0x20 payment, 0x40 addressForm, 0x80 isShippingSame, 0x100
   * clickListener, 0x200 isEditable, 0x400 editClickListener and 0x800 isRequired. 0x1000 is the
   * switch and 0x2000 is a full refresh. All access is guarded by this binding's monitor.
   */
  private long mDirtyFlags = -1L;

  static {
    // Sizes the map at 17 slots. Each setIncludes call names a parent slot (0, 1 or 2), the
    // include layouts inside it, and the slots 12 to 16 their bindings occupy, which the
    // constructor later casts.
    INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    INCLUDES.setIncludes(0,
        new String[] {"include_button_full_with_loading"},
        new int[] {16},
        new int[] {com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
    INCLUDES.setIncludes(1,
        new String[] {"include_toolbar_binding"},
        new int[] {12},
        new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
    INCLUDES.setIncludes(2,
        new String[] {"include_payment_summary", "item_payment_klarna", "include_address_form"},
        new int[] {13, 14, 15},
        new int[] {R.layout.include_payment_summary,
            com.prolificinteractive.user.R.layout.item_payment_klarna,
            com.prolificinteractive.user.R.layout.include_address_form});
    VIEW_IDS = null;
  }
  /**
   * Receives the 17 mapped slots. Slots 6 and 7 go to the superclass as the switch and
   * sensitiveContent. Slots 12 to 16 are child bindings registered with setContainedBinding. The
   * rest are plain views whose tags are cleared.
   */
  private ActivityGuestBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the observable slots used by updateRegistration: 0 for
    // navigation and 1 for message.
    super(bindingComponent, root, 2
    , (android.widget.LinearLayout) bindings[7]
    , (android.widget.Switch) bindings[6]
    );
    // Fails at construction when no binding component is supplied, because executeBindings calls
    // getClickBinder on it for nameText.
    ensureBindingComponentIsNotNull(ClickBinder.class);
    this.sensitiveContent.setTag(null);
    this.summaryLayout = (android.widget.LinearLayout) bindings[0];
    this.summaryLayout.setTag(null);
    this.fullButtonBinding = (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[16];
    setContainedBinding(this.fullButtonBinding);
    this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.coordinator.setTag(null);
    this.titleText = (android.widget.TextView) bindings[10];
    this.titleText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[11];
    this.subtitleText.setTag(null);
    this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[12];
    setContainedBinding(this.toolbarBinding);
    this.paymentContainer = (android.widget.LinearLayout) bindings[2];
    this.paymentContainer.setTag(null);
    this.paymentBinding = (com.torvolio.android.checkout.binding.PaymentBinding) bindings[13];
    setContainedBinding(this.paymentBinding);
    this.klarnaBinding = (com.prolificinteractive.user.binding.SelectableOptionBinding) bindings[14];
    setContainedBinding(this.klarnaBinding);
    this.addressFormBinding = (com.prolificinteractive.user.binding.FormBindingBase) bindings[15];
    setContainedBinding(this.addressFormBinding);
    this.paymentDivider = (android.view.View) bindings[3];
    this.paymentDivider.setTag(null);
    this.nameText = (android.widget.TextView) bindings[4];
    this.nameText.setTag(null);
    this.requiredDivider = (android.view.View) bindings[5];
    this.requiredDivider.setTag(null);
    this.summaryText = (android.widget.TextView) bindings[8];
    this.summaryText.setTag(null);
    this.orderText = (android.widget.TextView) bindings[9];
    this.orderText.setTag(null);
    this.sameAsShippingCheckBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces the flags with 0x2000 rather than ORing into them. It then invalidates each child, so
   * a full refresh also rewrites the included layouts.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2000L;
    }
    this.toolbarBinding.invalidateAll();
    this.paymentBinding.invalidateAll();
    this.klarnaBinding.invalidateAll();
    this.addressFormBinding.invalidateAll();
    this.fullButtonBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit or any of the five children does. The
   * children are checked in the order they are executed.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (paymentBinding.hasPendingBindings()) {
      return true;
    }
    if (klarnaBinding.hasPendingBindings()) {
      return true;
    }
    if (addressFormBinding.hasPendingBindings()) {
      return true;
    }
    if (fullButtonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Every setter follows this order: store the field, set its bit under the lock, notify observers
   * for its BR id, then request a rebind. The views change only once executeBindings runs. Here a
   * true isPickup later hides the switch.
   */
  @Override
  public void setOnlyBopis(boolean isPickup) {
    this.isPickup = isPickup;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isPickup);
    super.requestRebind();
  }

  /**
   * Bit 0x8 reruns the name and address-text block and rewrites the four address text views.
   */
  @Override
  public void setShippingAddress(@Nullable TorvolioAddress address) {
    this.address = address;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.address);
    super.requestRebind();
  }

  @Override
  public void setNavigation(@Nullable NavigationViewModel navigation) {
    // Moves the observation in slot 0 to the new model, so its later notifications reach
    // onFieldChange as localFieldId 0.
    updateRegistration(0, navigation);
    this.navigation = navigation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.navigation);
    super.requestRebind();
  }

  /**
   * The listener becomes the full-width button's click handler under bit 0x10.
   */
  @Override
  public void setOnContinueClick(@Nullable View.OnClickListener linkClickListener) {
    this.linkClickListener = linkClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.linkClickListener);
    super.requestRebind();
  }

  /**
   * Bit 0x20 updates the payment summary child and shows paymentDivider only while payment is
   * non-null.
   */
  @Override
  public void setPaymentObject(@Nullable TorvolioPaymentObject payment) {
    this.payment = payment;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.payment);
    super.requestRebind();
  }

  /**
   * Bit 0x40 passes the form to AddressFormIncludeBinder for the address form include.
   */
  @Override
  public void setAddressForm(@Nullable AddressForm addressForm) {
    this.addressForm = addressForm;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.addressForm);
    super.requestRebind();
  }

  /**
   * Stores isShippingSame, which drives the full-width button's loading state under bit 0x80, not
   * the switch.
   */
  @Override
  public void setBopisChecked(boolean isShippingSame) {
    this.isShippingSame = isShippingSame;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.isShippingSame);
    super.requestRebind();
  }

  /**
   * The listener is attached to nameText through the component's ClickBinder under bit 0x100.
   */
  @Override
  public void setOnAddCardClick(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  /**
   * isEditable becomes the Klarna option's checked state under bit 0x200.
   */
  @Override
  public void setBillingEnabled(boolean isEditable) {
    this.isEditable = isEditable;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.isEditable);
    super.requestRebind();
  }

  /**
   * Observed in slot 1. Replacing it here, or a BR._all notification from it, shows it as a
   * snackbar on the coordinator.
   */
  @Override
  public void setError(@Nullable MessageViewModel message) {
    updateRegistration(1, message);
    this.message = message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  /**
   * Becomes the Klarna option's click listener under bit 0x400.
   */
  @Override
  public void setOnPaymentClick(@Nullable View.OnClickListener editClickListener) {
    this.editClickListener = editClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.editClickListener);
    super.requestRebind();
  }

  /**
   * isRequired sets both the Klarna option's visibility and requiredDivider's visibility under bit
   * 0x800.
   */
  @Override
  public void setKlarnaPaymentAvailable(boolean isRequired) {
    this.isRequired = isRequired;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.isRequired);
    super.requestRebind();
  }

  public ActivityGuestBillingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
  }

  /**
   * Returning true tells the base class a rebind is needed. Any slot other than 0 or 1 returns
   * false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNavigation((NavigationViewModel) object, fieldId);
      case 1 :
        return onChangeMessage((MessageViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Only a BR._all notification marks navigation dirty. Notifications for a single property of the
   * model are ignored and return false.
   */
  private boolean onChangeNavigation(NavigationViewModel Navigation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies the same rule as onChangeNavigation, setting bit 0x2.
   */
  private boolean onChangeMessage(MessageViewModel Message, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears the flags under the lock first, so a setter that runs during this pass sets
   * a fresh bit and triggers another pass instead of being lost. Fields are then read into locals,
   * and derived values are computed only for dirty groups. Each view is written only when its mask
   * intersects the copied flags.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isPickup = this.isPickup;
    TorvolioAddress address = this.address;
    NavigationViewModel navigation = this.navigation;
    View.OnClickListener linkClickListener = this.linkClickListener;
    TorvolioPaymentObject payment = this.payment;
    AddressForm addressForm = this.addressForm;
    boolean isShippingSame = this.isShippingSame;
    View.OnClickListener clickListener = this.clickListener;
    boolean isEditable = this.isEditable;
    MessageViewModel message = this.message;
    View.OnClickListener editClickListener = this.editClickListener;
    boolean isRequired = this.isRequired;
    boolean isNotPickup = false;
    boolean hasAddress = false;
    boolean hasAddress2 = false;
    String fullName = null;
    String address1 = null;
    String address2 = null;
    String cityStateZip = null;
    int containerVisibility = 0;
    int addressFormVisibility = 0;

    // Example: setOnlyBopis(true) leaves 0x4, so isNotPickup is false and the switch is hidden
    // further down.
    if ((dirtyFlags & 0x2004L) != 0) {
      isNotPickup = !isPickup;
    }
    // Runs when the address or a full refresh is dirty. Bit 0x20000 is added to the local copy
    // only when an address exists, and that bit later selects the formatted city-state-zip line
    // over the no-address text.
    if ((dirtyFlags & 0x2008L) != 0) {
      hasAddress = address != null;
      if ((dirtyFlags & 0x2008L) != 0) {
        if (hasAddress) {
          dirtyFlags |= 0x20000L;
        }
        else {
          dirtyFlags |= 0x10000L;
        }
      }
      String lastName = null;
      String firstName = null;
      // With a null address all four parts stay null, and the names are still passed to the
      // full-name format.
      if (address != null) {
        lastName = address.getLastName();
        firstName = address.getFirstName();
        address1 = address.getAddress1();
        address2 = address.getAddress2();
      }
      fullName = summaryText.getResources().getString(
          R.string.full_name_format, firstName, lastName);
      hasAddress2 = address2 != null;
    }
    // This is false whenever the payment group is clean. paymentDivider is written only under the
    // same mask.
    boolean hasPayment = ((dirtyFlags & 0x2020L) != 0) && (payment != null);
    // the container shows while the switch is checked, the address form otherwise
    if ((dirtyFlags & 0x3000L) != 0) {
      // The checked state comes from the switch view itself; no bindable field holds it.
      boolean isChecked = sameAsShippingCheckBox.isChecked();
      if ((dirtyFlags & 0x3000L) != 0) {
        if (isChecked) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      containerVisibility = isChecked ? View.VISIBLE : View.GONE;
      boolean isUnchecked = !isChecked;
      if ((dirtyFlags & 0x3000L) != 0) {
        if (isUnchecked) {
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x40000L;
        }
      }
      addressFormVisibility = !isUnchecked ? View.GONE : View.VISIBLE;
    }
    // Example: setShippingAddress(a) with a non-null a leaves 0x8, the block above adds 0x20000,
    // and the formatted line is used. With null, 0x20000 is absent and the no_address string is
    // used instead.
    if ((dirtyFlags & 0x20000L) != 0) {
      cityStateZip = AddressFormatKt.formatCityStateZip(address);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
      if (!hasAddress) {
        cityStateZip = subtitleText.getResources().getString(R.string.no_address);
      }
    }
    else {
      // When the address group is clean, this value goes nowhere, since subtitleText is written
      // only under 0x2008.
      cityStateZip = null;
    }

    if ((dirtyFlags & 0x3000L) != 0) {
      this.sensitiveContent.setVisibility(containerVisibility);
      this.addressFormBinding.getRoot().setVisibility(addressFormVisibility);
    }
    if ((dirtyFlags & 0x2080L) != 0) {
      this.fullButtonBinding.setLoading(isShippingSame);
    }
    if ((dirtyFlags & 0x2010L) != 0) {
      this.fullButtonBinding.setClickListener(linkClickListener);
    }
    // Runs only on a full refresh. It sets the button's fixed label and attaches checkedListener
    // to the switch, so later toggles raise bit 0x1000.
    if ((dirtyFlags & 0x2000L) != 0) {
      this.fullButtonBinding.setText(
          getRoot().getResources().getString(R.string.full_button_text));
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sameAsShippingCheckBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
    }
    if ((dirtyFlags & 0x2002L) != 0) {
      ViewBindingAdapter.showSnackbar(this.coordinator, message);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, address2);
      this.titleText.setVisibility(ViewBindingAdapter.toVisibility(hasAddress2));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cityStateZip);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, fullName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, address1);
    }
    if ((dirtyFlags & 0x2001L) != 0) {
      this.toolbarBinding.setModel(navigation);
    }
    if ((dirtyFlags & 0x2020L) != 0) {
      this.paymentBinding.setPayment(payment);
      this.paymentDivider.setVisibility(ViewBindingAdapter.toVisibility(hasPayment));
    }
    if ((dirtyFlags & 0x2400L) != 0) {
      this.klarnaBinding.setClickListener(editClickListener);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
      this.klarnaBinding.setChecked(isEditable);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
      this.klarnaBinding.setVisible(isRequired);
      this.requiredDivider.setVisibility(ViewBindingAdapter.toVisibility(isRequired));
    }
    if ((dirtyFlags & 0x2040L) != 0) {
      AddressFormIncludeBinder.bind(this.addressFormBinding, addressForm);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
      // Depends on the binding component checked in the constructor.
      mBindingComponent.getClickBinder().bindClick(this.nameText, clickListener);
    }
    if ((dirtyFlags & 0x2004L) != 0) {
      this.sameAsShippingCheckBox.setVisibility(ViewBindingAdapter.toVisibility(isNotPickup));
    }
    // The children run last, so values just set on them in this pass reach their views now.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(paymentBinding);
    executeBindingsOn(klarnaBinding);
    executeBindingsOn(addressFormBinding);
    executeBindingsOn(fullButtonBinding);
  }
}
