/*
 * Declares the shared base for checkout bindings. It holds the card number input and the privacy
 * include, which concrete bindings pass up from their mapped slots, plus protected variable fields
 * that their setters fill and executeBindings reads. The abstract setters fix the names callers
 * use to set each variable.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;

public abstract class CheckoutBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextInputEditText cardNumberInput;
    @NonNull
    public final TextSpansBinding disclaimer;

    // variables
    protected FieldValidationViewModel viewModel;
    protected MessageViewModel billingInfo;
    protected NavigationViewModel paymentInfo;
    protected boolean enabled;
    protected View.OnClickListener clickListener;
    protected AddressForm shippingAddress;

    /**
     * localFieldCount is the number of observable slots and is passed on to ViewDataBinding; both
     * views are stored once and never reassigned.
     */
    protected CheckoutBaseBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText cardNumberInput,
                                  TextSpansBinding disclaimer) {
        super(bindingComponent,  root,  localFieldCount);
        this.cardNumberInput = cardNumberInput;
        this.disclaimer = disclaimer;
    }
    /**
     * AddressFormBinding implements each setter by storing the value, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable FieldValidationViewModel ViewModel);
    public abstract void setBillingInfo(@Nullable MessageViewModel BillingInfo);
    public abstract void setPaymentInfo(@Nullable NavigationViewModel PaymentInfo);
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setAddressForm(@Nullable AddressForm Form);
    public abstract void setLoading(boolean Enabled);
}
