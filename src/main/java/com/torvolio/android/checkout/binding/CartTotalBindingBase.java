/*
 * Holds the cart variable and the abstract setCart implemented by the total-row binding, whose
 * executeBindings reads this field on every pass.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioCart;

abstract public class CartTotalBindingBase extends ViewDataBinding {
    // variables
    protected com.torvolio.android.api.entities.cart.TorvolioCart cart;

    protected CartTotalBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCart(TorvolioCart cart);
}
