/*
 * Abstract base holding the subtitle, title, count and label that OrderBinding's setters store and
 * its executeBindings reads. Each abstract setter lets the concrete binding mark its own dirty
 * bit.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderBindingBase extends ViewDataBinding {
    protected String subtitle;
    protected String title;
    protected int count;
    protected String label;

    protected OrderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setCount(int Count);

    public abstract void setLabel(@Nullable String Label);
}
