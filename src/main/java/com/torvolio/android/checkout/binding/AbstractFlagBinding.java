/*
 * Holds one protected boolean; FlagLayoutBinding's setter stores it and its executeBindings turns
 * it into the container's visibility.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFlagBinding extends ViewDataBinding {

    protected boolean flag;

    protected AbstractFlagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFlag(boolean flag);
}
