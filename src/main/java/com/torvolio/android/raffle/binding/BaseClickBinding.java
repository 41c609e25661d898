/*
 * Abstract data-binding base whose subclasses keep a click listener in clickListener through
 * setClickListener and attach it to their own views when bindings run.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseClickBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    protected BaseClickBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener newValue);
}
