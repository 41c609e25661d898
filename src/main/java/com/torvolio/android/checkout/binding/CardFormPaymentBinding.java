/*
 * Binds a card payment screen: it maps the view tree into nine slots, one of them (the card form)
 * found by view id, and wires three included layouts as child bindings. It pushes a field
 * validation model, message and navigation models, two click listeners and a loading flag into
 * views and includes. Setters and observed-field callbacks set bits in mDirtyFlags under a lock
 * and request a rebind; executeBindings takes and clears the bits, re-applies only what they mark,
 * then runs the includes. Card number edits flow back to the view model through textAttrListener,
 * and a DataBindingComponent with a ClickBinder is required.
 */
package com.torvolio.android.checkout.binding;

import com.torvolio.android.checkout.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CardFormPaymentBinding extends PaymentScreenModel {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Slot 0 is the coordinator and slot 1 the content layout. The toolbar include lands at 5, and
    // under the content layout the button include lands at 6 and the privacy include at 7.
    includes = new ViewDataBinding.IncludedLayouts(9);
    includes.setIncludes(
        0,
        new String[] {"include_toolbar_binding"},
        new int[] {5},
        new int[] {com.torvolio.android.databinding.R.layout.include_toolbar_binding});
    includes.setIncludes(
        1,
        new String[] {"include_button_with_loading", "include_ccpa_privacy_policy"},
        new int[] {6, 7},
        new int[] {com.torvolio.android.databinding.R.layout.include_button_with_loading,
              com.torvolio.android.base.R.layout.include_ccpa_privacy_policy});
    // The card form carries no binding tag, so mapBindings finds it by R.id.card_form and stores
    // it in slot 8.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.card_form, 8);
  }
  // views
  @NonNull
  private final com.torvolio.android.databinding.layout.BaseAppBarBinding toolbarBinding;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final com.torvolio.android.databinding.layout.ButtonBaseBinding ccpaBinding;
  @NonNull
  private final TextInputLayout errorLayout;
  @NonNull
  private final TextView linkView;
  // one bit per variable and observed field; 0x400 forces a full rebind
  private long mDirtyFlags = -1L;

  public CardFormPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private CardFormPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Of the 6 observable slots, 0, 3 and 4 hold view-model fields, while 1 and 2 hold the message
    // and navigation models. Slots 8, 3 and 7 go to the base class as the card form, the card
    // number input and the privacy include.
    super(bindingComponent, root, 6
        , (CardForm) bindings[8]
        , (TextInputEditText) bindings[3]
        , (com.torvolio.android.base.databinding.TextSpansBinding) bindings[7]
        );
    // Fails at construction when no component is supplied, rather than later in executeBindings,
    // which calls getClickBinder for the link view.
    this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
    this.cardNumberInput.setTag(null);
    this.setContainedBinding(this.disclaimer);
    this.toolbarBinding = (com.torvolio.android.databinding.layout.BaseAppBarBinding) bindings[5];
    this.setContainedBinding(this.toolbarBinding);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    // ccpaBinding holds the button include from slot 6, which gets the label, the loading flag and
    // the apply listener.
    this.ccpaBinding = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[6];
    this.setContainedBinding(this.ccpaBinding);
    this.errorLayout = (TextInputLayout) bindings[2];
    this.errorLayout.setTag(null);
    // linkView is bound to the secondary click listener, and its visibility follows whether one is
    // set.
    this.linkView = (TextView) bindings[4];
    this.linkView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since every mask below includes 0x400; the three includes are
        // invalidated as well.
        mDirtyFlags = 0x400L;
    }
    toolbarBinding.invalidateAll();
    ccpaBinding.invalidateAll();
    disclaimer.invalidateAll();
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (ccpaBinding.hasPendingBindings()) {
        return true;
    }
    if (disclaimer.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (com.torvolio.android.checkout.BR.viewModel == variableId) {
          setFieldValidation((com.torvolio.android.databinding.model.FieldValidationViewModel) variable);
      }
      else      if (com.torvolio.android.checkout.BR.billingInfo == variableId) {
          setMessage((com.torvolio.android.databinding.model.MessageViewModel) variable);
      }
      else      if (com.torvolio.android.checkout.BR.paymentInfo == variableId) {
          setNavigation((com.torvolio.android.databinding.model.NavigationViewModel) variable);
      }
      else      if (com.torvolio.android.checkout.BR.linkClickListener == variableId) {
          setOnSecondaryClick((View.OnClickListener) variable);
      }
      else      if (com.torvolio.android.checkout.BR.clickListener == variableId) {
          setOnApplyClick((View.OnClickListener) variable);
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
  public void setFieldValidation(@Nullable com.torvolio.android.databinding.model.FieldValidationViewModel ViewModel) {
    // Stored in mViewModel without registering; its error, hasError and text fields are registered
    // in executeBindings when bit 0x40 is set.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable com.torvolio.android.databinding.model.MessageViewModel BillingInfo) {
    // Observes the message model in slot 1, so its whole-object changes set 0x2; the navigation
    // setter does the same with slot 2 and 0x4.
    updateRegistration(1, BillingInfo);
    this.billingInfo = BillingInfo;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.billingInfo);
    super.requestRebind();
  }
  @Override
  public void setNavigation(@Nullable com.torvolio.android.databinding.model.NavigationViewModel PaymentInfo) {
    updateRegistration(2, PaymentInfo);
    this.paymentInfo = PaymentInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.paymentInfo);
    super.requestRebind();
  }
  @Override
  public void setOnSecondaryClick(@Nullable View.OnClickListener LinkClickListener) {
    // Bit 0x80 drives both the link's click binding and its visibility. Example:
    // setOnSecondaryClick(null) sets 0x80, so executeBindings finds linkClickListenerIsNull true
    // and passes false to toVisibility.
    this.linkClickListener = LinkClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.linkClickListener);
    super.requestRebind();
  }
  @Override
  public void setOnApplyClick(@Nullable View.OnClickListener ClickListener) {
    // Bit 0x100 reaches the button include's setClickListener under mask 0x500.
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(com.torvolio.android.checkout.BR.enabled);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCardNumber((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeBillingInfo((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
      case 2 :
        return onChangePaymentInfo((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
      case 3 :
        return onChangeHasError((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeLoading((com.torvolio.android.base.databinding.TextSpansBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCardNumber(ObservableField<String> ViewModelCardNumber, int fieldId) {
    // Bit 0x1 is what mask 0x441 tests, so a new error string re-reads the error and calls
    // setError. Only BR._all counts.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBillingInfo(com.torvolio.android.databinding.model.MessageViewModel BillingInfo, int fieldId) {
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
  private boolean onChangeHasError(ObservableBoolean HasError, int fieldId) {
    // Bit 0x8 makes mask 0x448 re-read hasError and call setErrorEnabled.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
    // Bit 0x10 makes mask 0x450 re-read the card number text and call setText.
    if (fieldId == com.torvolio.android.checkout.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(com.torvolio.android.base.databinding.TextSpansBinding Loading, int fieldId) {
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
    // Taking and clearing the bits in one locked step leaves any change made during the pass for a
    // fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelCardNumberGet = null;
    // Read once into a local, so this pass and all the null checks below see the same view model.
    com.torvolio.android.databinding.model.FieldValidationViewModel viewModel = mViewModel;
    String viewModelErrorGet = null;
    com.torvolio.android.databinding.model.MessageViewModel billingInfo = this.billingInfo;
    com.torvolio.android.databinding.model.NavigationViewModel paymentInfo = this.paymentInfo;
    View.OnFocusChangeListener viewModelGetFocusListener = null;
    boolean viewModelHasErrorGet = false;
    View.OnClickListener linkClickListener = this.linkClickListener;
    boolean linkClickListenerIsNull = false;
    View.OnClickListener clickListener = this.clickListener;
    boolean enabled = this.enabled;

    // 0x459 groups the view model bit 0x40 with the field bits 0x1, 0x8 and 0x10, plus 0x400.
    // Example: a new text value sets 0x10, so only the 0x450 read runs here, and only setText
    // follows.
    if ((dirtyFlags & 0x459L) != 0) {
        if ((dirtyFlags & 0x441L) != 0) {
            ObservableField<String> viewModelError = null;
            if (viewModel != null) {
                // read viewModel.error
                viewModelError = viewModel.error;
            }
            // Registering null when the view model is null drops the observer on the old model's
            // field.
            updateRegistration(0, viewModelError);
            if (viewModelError != null) {
                viewModelErrorGet = viewModelError.get();
            }
        }
        if ((dirtyFlags & 0x448L) != 0) {
            ObservableBoolean viewModelHasError = null;
            if (viewModel != null) {
                // read viewModel.hasError
                viewModelHasError = viewModel.hasError;
            }
            updateRegistration(3, viewModelHasError);
            if (viewModelHasError != null) {
                viewModelHasErrorGet = viewModelHasError.get();
            }
        }
        if ((dirtyFlags & 0x450L) != 0) {
            ObservableField<String> viewModelCardNumber = null;
            if (viewModel != null) {
                // read viewModel.cardNumber
                viewModelCardNumber = viewModel.text;
            }
            updateRegistration(4, viewModelCardNumber);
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
    }
    // Computed only when the listener changes, otherwise left false; its only reader is under the
    // same 0x480 mask.
    if ((dirtyFlags & 0x480L) != 0) {

            // read linkClickListener == null
            linkClickListenerIsNull = (linkClickListener) == (null);
    }
    if ((dirtyFlags & 0x450L) != 0) {
        TextViewBindingAdapter.setText(this.cardNumberInput, viewModelCardNumberGet);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        this.cardNumberInput.setOnFocusChangeListener(viewModelGetFocusListener);
    }
    if ((dirtyFlags & 0x400L) != 0) {
        // Runs on a full rebind only: the inverse text watcher is attached and the button label is
        // read from resources.
        TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textAttrListener);
        this.ccpaBinding.setText(getRoot().getResources().getString(R.string.buttonText));
    }
    // The remaining masks are one variable bit plus 0x400: 0x404 for navigation, 0x402 for the
    // message, 0x600 for loading and 0x500 for the apply listener.
    if ((dirtyFlags & 0x404L) != 0) {
        this.toolbarBinding.setModel(paymentInfo);
    }
    if ((dirtyFlags & 0x402L) != 0) {
        com.torvolio.android.databinding.ViewBindingAdapter.showSnackbar(this.coordinatorLayout, billingInfo);
    }
    if ((dirtyFlags & 0x600L) != 0) {
        this.ccpaBinding.setLoading(enabled);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        this.ccpaBinding.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x441L) != 0) {
        this.errorLayout.setError(viewModelErrorGet);
    }
    if ((dirtyFlags & 0x448L) != 0) {
        this.errorLayout.setErrorEnabled(viewModelHasErrorGet);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        // getClickBinder comes from the component whose presence the constructor checked.
        this.mBindingComponent.getClickBinder().bindClick(this.linkView, linkClickListener);
        this.linkView.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(!(linkClickListenerIsNull)));
    }
    // The includes run last, after their values are set.
    executeBindingsOn(this.toolbarBinding);
    executeBindingsOn(this.ccpaBinding);
    executeBindingsOn(this.disclaimer);
}
    /**
     * Copies cardNumberInput's text into mViewModel.text on each edit. The field write notifies
     * slot 4, and setText skips the unchanged text on the next pass, so there is no loop.
     */
    private InverseBindingListener textAttrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumberInput);
            com.torvolio.android.databinding.model.FieldValidationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCardNumber = viewModel.text;
                if (viewModelCardNumber != null) {
                    viewModelCardNumber.set(callbackArg_0);
                }
            }
        }
    };
}
