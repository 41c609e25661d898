/*
 * A base class that exposes one ImageView as the public icon field and forwards the binding
 * component, root view and field count to ViewDataBinding.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    protected IconBindingBase(Object bindingComponent, View view,
                              int localFieldCount, ImageView icon) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
    }
}
