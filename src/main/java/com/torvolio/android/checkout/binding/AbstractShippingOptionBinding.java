/*
 * Base for a shipping option row, holding the option to show and whether its radio button is
 * checked; subclasses store each value through the two abstract setters.
 */
package com.torvolio.android.checkout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.R;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

public abstract class AbstractShippingOptionBinding extends ViewDataBinding {

    protected PCFShippingOption shippingOption;
    protected boolean isChecked;
    protected AbstractShippingOptionBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
           );
    }
    /**
     * Inflates R.layout.item_shipping_method through the data binding library with an explicit
     * binding component; the result is cast to this type, so that layout must produce a subclass
     * of it.
     */
    @Deprecated
    public static AbstractShippingOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_shipping_method, root, attachToRoot, bindingComponent);
    }
    public abstract void setShippingOption(com.torvolio.android.pcf.core.models.PCFShippingOption ShippingOption);
    public abstract void setChecked(boolean Checked);
}
