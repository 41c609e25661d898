/*
 * Abstract base holding the label, count, subtitle, title, showHeader and value that
 * ContactInfoBinding's setters store and its executeBindings reads. The setters are abstract, so
 * the concrete class pairs each store with its own dirty bit and change notification.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContactInfoBindingBase extends ViewDataBinding {
    protected String label;
    protected int count;
    protected String subtitle;
    protected String title;
    protected boolean showHeader;
    protected String value;

    protected ContactInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabel(@Nullable String Label);

    public abstract void setShowHeader(boolean ShowHeader);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setCount(int Count);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setValue(@Nullable String newCartValue);
}
