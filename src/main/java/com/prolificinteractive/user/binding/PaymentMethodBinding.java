/*
 * Declares the payment row layout's variables: a payment method, a selected flag, a click
 * listener, and two visibility flags for the secondary text and the radio button. Subclasses store
 * each one through the abstract setters and redraw the row.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.prolificinteractive.user.R;

public abstract class PaymentMethodBinding extends ViewDataBinding {

    // variables
    protected TorvolioPaymentMethod paymentMethod;
    protected boolean selected;
    protected View.OnClickListener clickListener;
    protected boolean secondaryVisible;
    protected boolean radioVisible;


    protected PaymentMethodBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates R.layout.item_payment with the caller's binding component and casts the result. The
     * item binding checks that component for a ClickBinder when it is built, so the component must
     * be supplied.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static PaymentMethodBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        return (PaymentMethodBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_payment,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setPaymentMethod(@Nullable TorvolioPaymentMethod paymentMethod);

    public abstract void setSelected(boolean selected);

    public abstract void setRadioVisible(boolean radioVisible);

    public abstract void setSecondaryVisible(boolean secondaryVisible);

}
