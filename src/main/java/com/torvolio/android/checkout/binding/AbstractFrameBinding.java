/*
 * Base for bindings whose layout root is a single FrameLayout, which subclasses pass in after
 * mapping views and expose as frameContainer; it holds no bindable variables.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    protected AbstractFrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameContainer) {
        super(bindingComponent, root, localFieldCount
           );
        this.frameContainer = frameContainer;
    }
    }
