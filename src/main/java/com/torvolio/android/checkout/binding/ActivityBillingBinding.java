/*
 * Binds a billing layout whose only exposed view is the FrameLayout container; the constructor
 * passes the component, root and observed-field count up to ViewDataBinding.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBillingBinding extends ViewDataBinding {

    // views
    public final FrameLayout container;

    protected ActivityBillingBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
