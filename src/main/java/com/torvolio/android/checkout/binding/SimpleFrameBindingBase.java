/*
 * Base data-binding class for a layout whose single exposed view is a FrameLayout, stored once at
 * construction and passed up with the observable slot count.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleFrameBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected SimpleFrameBindingBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
