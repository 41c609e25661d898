package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.TorvolioAddress;

/**
 * Base class for bindings that show a TorvolioAddress alongside a flag. Values are applied on the
 * subclass's next executeBindings.
 */
public abstract class AbstractAddressBinding extends ViewDataBinding {

    protected TorvolioAddress address;

    protected boolean flag;

    protected AbstractAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAddress(@Nullable TorvolioAddress address);

    public abstract void setFlag(boolean flag);
}
