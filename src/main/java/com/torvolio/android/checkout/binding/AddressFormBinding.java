/*
 * Binds a checkout address screen: it maps the inflated view tree into nine slots, wires four
 * included layouts as child bindings, and pushes six variables (field validation model, message
 * model, navigation model, click listener, address form and a loading flag) into views and
 * includes. Each setter stores its value, sets one bit in mDirtyFlags under a lock and requests a
 * rebind, and observed models and fields set their bits through onFieldChange. executeBindings
 * later takes and clears the bits, reads only the values those bits mark, writes them to views,
 * then runs the child bindings. Text typed into cardNumberInput flows back into the view model's
 * text field through textAttrListener.
 */
package com.torvolio.android.checkout.binding;

import com.torvolio.android.checkout.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.user.addressform.AddressForm;

public class AddressFormBinding extends CheckoutBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // The 9 is the size of the slot array that mapBindings fills. Each setIncludes names the slot
    // of the parent view, the include layout names, the slots their bindings land in and the
    // layout ids. So the button include under slot 0 lands at 8, the toolbar under slot 1 lands at
    // 5, and under slot 2 the address form lands at 6 and the privacy include at 7.
    includes = new ViewDataBinding.IncludedLayouts(9);
    includes.setIncludes(
        0,
        new String[] {"include_button_full_with_loading"},
        new int[] {8},
        new int[] {com.torvolio.android.databinding.R.layout.include_button_full_with_loading});
    includes.setIncludes(
        1,
        new String[] {"include_toolbar_binding"},
        new int[] {5},
        new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
    includes.setIncludes(
        2,
        new String[] {"include_address_form", "include_ccpa_privacy_policy"},
        new int[] {6, 7},
        new int[] {com.prolificinteractive.user.R.layout.include_address_form, com.torvolio.android.base.R.layout.include_ccpa_privacy_policy});
    // Null because every slot is found through binding tags or includes, never by view id.
    viewIds = null;
  }
  // views
  @NonNull
  private final LinearLayout buttonLayout;
  @NonNull
  private final com.torvolio.android.databinding.layout.TextBaseBinding fullButtonBinding;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final com.torvolio.android.databinding.layout.BaseAppBarBinding toolbarBinding;
  @NonNull
  private final LinearLayout addressLayout;
  @NonNull
  private final com.prolificinteractive.user.binding.FormBindingBase addressFormBinding;
  @NonNull
  private final TextInputLayout errorLayout;
  // one bit per variable and observed field; 0x400 forces a full rebind
  private long mDirtyFlags = -1L;

  public AddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the nine slots, and the private constructor casts each one by index, so
    // the indexes there must match the includes table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // disclaimer is the include at index 7, include_ccpa_privacy_policy. The full button is the
    // include at index 8.
    super(bindingComponent, root, 6
        , (TextInputEditText) bindings[4]
        , (com.torvolio.android.base.databinding.TextSpansBinding) bindings[7]
        );
    // Clearing the tag removes the binding marker that mapBindings used to locate the view; each
    // plain view slot gets the same step.
    this.cardNumberInput.setTag(null);
    // Makes this binding the container of the include, so the include's rebind requests are routed
    // up here; this is repeated for all four includes.
    this.setContainedBinding(this.disclaimer);
    this.buttonLayout = (LinearLayout) bindings[0];
    this.buttonLayout.setTag(null);
    this.fullButtonBinding = (com.torvolio.android.databinding.layout.TextBaseBinding) bindings[8];
    this.setContainedBinding(this.fullButtonBinding);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[5];
    this.setContainedBinding(this.toolbarBinding);
    this.addressLayout = (LinearLayout) bindings[2];
    this.addressLayout.setTag(null);
    this.addressFormBinding = (com.prolificinteractive.user.binding.FormBindingBase) bindings[6];
    this.setContainedBinding(this.addressFormBinding);
    this.errorLayout = (TextInputLayout) bindings[3];
    this.errorLayout.setTag(null);
    // Stores this binding on the root view, then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed: every mask tested in executeBindings contains 0x400, so this one bit
        // re-reads and re-applies every value.
        mDirtyFlags = 0x400L;
    }
    toolbarBinding.invalidateAll();
    addressFormBinding.invalidateAll();
    disclaimer.invalidateAll();
    fullButtonBinding.invalidateAll();
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are read under the same lock the setters use to write them; then each include
        // is asked in turn, and the first pending one ends the search.
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (addressFormBinding.hasPendingBindings()) {
        return true;
    }
    if (disclaimer.hasPendingBindings()) {
        return true;
    }
    if (fullButtonBinding.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches a variable id to its typed setter and returns false for any id this layout does
    // not declare. The enabled case unboxes, so it needs a non-null Boolean.
    boolean variableSet = true;
      if (com.torvolio.android.checkout.BR.billingInfo == variableId) {
          setBillingInfo((com.torvolio.android.databinding.model.MessageViewModel) variable);
      }
      else      if (com.torvolio.android.checkout.BR.paymentInfo == variableId) {
          setPaymentInfo((com.torvolio.android.databinding.model.NavigationViewModel) variable);
      }
      else      if (com.torvolio.android.checkout.BR.fieldViewModel == variableId) {
          setViewModel((com.torvolio.android.databinding.model.FieldValidationViewModel) variable);
      }
      else      if (com.torvolio.android.checkout.BR.buttonClickListener == variableId) {
          setClickListener((View.OnClickListener) variable);
      }
      else      if (com.torvolio.android.checkout.BR.shippingAddress == variableId) {
          setAddressForm((AddressForm) variable);
      }
      else      if (com.torvolio.android.checkout.BR.enabled == variableId) {
          setLoading((boolean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBillingInfo(@Nullable com.torvolio.android.databinding.model.MessageViewModel BillingInfo) {
    // Observes the message model in slot 1, replacing any earlier one, so its changes reach
    // onFieldChange case 1; passing null just stops observing.
    updateRegistration(1, BillingInfo);
    this.billingInfo = BillingInfo;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.billingInfo);
    // Only schedules executeBindings; the bind itself runs later, so several setters called in a
    // row cost one pass.
    super.requestRebind();
  }
  @Override
  public void setPaymentInfo(@Nullable com.torvolio.android.databinding.model.NavigationViewModel PaymentInfo) {
    updateRegistration(2, PaymentInfo);
    this.paymentInfo = PaymentInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.paymentInfo);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.torvolio.android.databinding.model.FieldValidationViewModel ViewModel) {
    // Registers nothing here: the view model's observable members are registered one by one in
    // executeBindings when bit 0x40 is set.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.fieldViewModel);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.buttonClickListener);
    super.requestRebind();
  }
  @Override
  public void setAddressForm(@Nullable AddressForm Form) {
    // Sets bit 0x100 only; executeBindings hands the form to AddressFormIncludeBinder.bind under
    // mask 0x500.
    this.shippingAddress = Form;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.shippingAddress);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Enabled) {
    // Example: setLoading(true) alone leaves the flags at 0x200. Since 0x200 & 0x600 is nonzero,
    // the button include gets true, while 0x200 & 0x471 is zero, so no view-model field is
    // re-read.
    this.enabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.enabled);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot an object was registered in. A true return means a bit was set and
    // a rebind follows; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCardNumber((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeBillingInfo((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
      case 2 :
        return onChangePaymentInfo((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
      case 3 :
        return onChangeLoading((com.torvolio.android.base.databinding.TextSpansBinding) object, fieldId);
      case 4 :
        return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeHasError((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCardNumber(ObservableField<String> ViewModelCardNumber, int fieldId) {
    // Only BR._all, which an ObservableField sends on set, marks bit 0x1; executeBindings then
    // re-reads the text field and calls setText under 0x441. Any other field id returns false.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBillingInfo(com.torvolio.android.databinding.model.MessageViewModel BillingInfo, int fieldId) {
    // A change to one named property of the message model returns false and causes no rebind; only
    // a whole-object change sets 0x2.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaymentInfo(com.torvolio.android.databinding.model.NavigationViewModel PaymentInfo, int fieldId) {
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(com.torvolio.android.base.databinding.TextSpansBinding Loading, int fieldId) {
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
    // Slot 4 is where executeBindings registers viewModel.error, so bit 0x10 re-reads the error
    // text under 0x450.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasError(ObservableBoolean HasError, int fieldId) {
    // Slot 5 holds hasError, and bit 0x20 re-reads it under 0x460.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a change that arrives while views are
    // being written sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.torvolio.android.databinding.model.MessageViewModel billingInfo = this.billingInfo;
    com.torvolio.android.databinding.model.NavigationViewModel paymentInfo = this.paymentInfo;
    com.torvolio.android.databinding.model.FieldValidationViewModel viewModel = this.viewModel;
    // These are the defaults when the view model or a field is null: the input and the error are
    // cleared and error display is turned off.
    String viewModelCardNumberGet = null;
    String viewModelErrorGet = null;
    View.OnFocusChangeListener viewModelGetFocusListener = null;
    boolean viewModelHasErrorGet = false;
    // Each mask is one variable's bit plus 0x400: 0x402 for the message model, 0x404 for the
    // navigation model, 0x480 for the click listener, 0x500 for the address form and 0x600 for the
    // loading flag.
    long paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled = dirtyFlags & 0x402L;
    long paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled1 = dirtyFlags & 0x404L;
    long paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled2 = dirtyFlags & 0x480L;
    long paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled4 = dirtyFlags & 0x500L;
    boolean enabled = this.enabled;
    View.OnClickListener clickListener = this.clickListener;
    long paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled5 = dirtyFlags & 0x600L;
    AddressForm shippingAddress = this.shippingAddress;
    // 0x471 joins the view model bit 0x40, the field bits 0x1, 0x10 and 0x20, and 0x400. Example:
    // if only the error text changes, the flags are 0x10, so only the 0x450 block runs here and
    // only setError runs later.
    if ((dirtyFlags & 0x471L) != 0) {
        if ((dirtyFlags & 0x441L) != 0) {
            ObservableField<String> viewModelCardNumber = null;
            if (viewModel != null) {
                // read viewModel.cardNumber
                viewModelCardNumber = viewModel.text;
            }
            // Registering even a null field drops the observer on the previous view model's field,
            // so a replaced view model stops triggering rebinds.
            updateRegistration(0, viewModelCardNumber);
            if (viewModelCardNumber != null) {
                viewModelCardNumberGet = viewModelCardNumber.get();
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {
            if (viewModel != null) {
                // read viewModel::getFocusListener
                viewModelGetFocusListener = viewModel.getFocusListener();
            }
        }
        if ((dirtyFlags & 0x450L) != 0) {
            ObservableField<String> viewModelError = null;
            if (viewModel != null) {
                // read viewModel.error
                viewModelError = viewModel.error;
            }
            updateRegistration(4, viewModelError);
            if (viewModelError != null) {
                viewModelErrorGet = viewModelError.get();
            }
        }
        if ((dirtyFlags & 0x460L) != 0) {
            ObservableBoolean viewModelHasError = null;
            if (viewModel != null) {
                // read viewModel.hasError
                viewModelHasError = viewModel.hasError;
            }
            updateRegistration(5, viewModelHasError);
            if (viewModelHasError != null) {
                viewModelHasErrorGet = viewModelHasError.get();
            }
        }
    }
    // setText skips unchanged text, which ends the cycle where textAttrListener writes the field,
    // slot 0 notifies, and this line would write the same text back.
    if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberInput, viewModelCardNumberGet);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        this.cardNumberInput.setOnFocusChangeListener(viewModelGetFocusListener);
    }
    // This runs on bit 0x400 alone, because the watcher and the label from the string resource
    // only need setting on a full rebind.
    if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textAttrListener);
        this.fullButtonBinding.setText(getRoot().getResources().getString(R.string.fullButtonText));
    }
    if (paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled5 != 0) {
        this.fullButtonBinding.setLoading(enabled);
    }
    if (paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled2 != 0) {
        this.fullButtonBinding.setClickListener(clickListener);
    }
    if (paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled != 0) {
        com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, billingInfo);
    }
    if (paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled1 != 0) {
        this.toolbarBinding.setModel(paymentInfo);
    }
    if (paymentInfoAndBillingInfoAndViewModelAndClickListenerAndShippingAddressAndEnabled4 != 0) {
        AddressFormIncludeBinder.bind(this.addressFormBinding, shippingAddress);
    }
    if ((dirtyFlags & 0x450L) != 0) {
        this.errorLayout.setError(viewModelErrorGet);
    }
    if ((dirtyFlags & 0x460L) != 0) {
        this.errorLayout.setErrorEnabled(viewModelHasErrorGet);
    }
    // The includes run after this pass has pushed values into them, so they show those values in
    // the same pass.
    executeBindingsOn(this.toolbarBinding);
    executeBindingsOn(this.addressFormBinding);
    executeBindingsOn(this.disclaimer);
    executeBindingsOn(this.fullButtonBinding);
}
    /**
     * Inverse half of the two-way text binding: on each edit it copies cardNumberInput's text into
     * viewModel.text. It reads the field at call time, so it follows a replaced view model, and it
     * does nothing while the model or its text field is null.
     */
    private InverseBindingListener textAttrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumberInput);
            com.torvolio.android.databinding.model.FieldValidationViewModel viewModel = AddressFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCardNumber = viewModel.text;
                if (viewModelCardNumber != null) {
                    viewModelCardNumber.set(callbackArg_0);
                }
            }
        }
    };
}
