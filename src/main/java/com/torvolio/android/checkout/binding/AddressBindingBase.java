/*
 * Abstract data-binding base that holds the address AddressFieldsBinding reads in executeBindings;
 * its constructor only forwards its arguments to ViewDataBinding.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.TorvolioAddress;

public abstract class AddressBindingBase extends ViewDataBinding {

    protected TorvolioAddress address;

    protected AddressBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
