package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that exposes a single FrameLayout container and declares no bound variables.
 */
public abstract class CheckoutFrameBinding2 extends ViewDataBinding {

    // views
    public final FrameLayout container;

    protected CheckoutFrameBinding2(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
