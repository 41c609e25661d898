/*
 * Declares an abstract binding for a payment screen built around a payment view and a text
 * include. It keeps the screen's variables as protected fields, exposes three of them through
 * getters and leaves every setter abstract, so storing a value and scheduling the rebind belong to
 * the implementing class.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;

public abstract class KlarnaPaymentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextBaseBinding klarnaComponent;
    @NonNull
    public final KlarnaPaymentView klarnaView;

    // variables
    protected boolean editable;
    protected boolean required;
    protected String message;
    protected boolean active;
    protected boolean expanded;
    protected boolean loading;
    protected MessageViewModel billingInfo;
    protected NavigationViewModel paymentInfo;
    protected View.OnClickListener clickListener;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots; the two
     * views are fixed for the life of the binding.
     */
    protected KlarnaPaymentBinding(Object bindingComponent, View root, int localFieldCount, TextBaseBinding klarnaComponent,
                                   KlarnaPaymentView klarnaView) {
        super(bindingComponent,  root,  localFieldCount);
        this.klarnaComponent = klarnaComponent;
        this.klarnaView = klarnaView;
    }
    /**
     * The getters return whatever the last setter call stored; before any call, that is the field
     * default, false or null.
     */
    public boolean isEditable() {
        return editable;
    }
    public boolean isRequired() {
        return required;
    }
    public String getMessage() {
        return message;
    }
    public abstract void setLoading(boolean Loading);
    public abstract void setBillingInfo(@Nullable MessageViewModel BillingInfo);
    public abstract void setPaymentInfo(@Nullable NavigationViewModel PaymentInfo);
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setActive(boolean Active);
    public abstract void setExpanded(boolean Expanded);
    public abstract void setMessage(@Nullable String Message);
    public abstract void setRequired(boolean Required);
    public abstract void setEditable(boolean Editable);
}
