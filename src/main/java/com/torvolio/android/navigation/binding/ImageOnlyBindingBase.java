package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the single ImageView as the public icon field and forwards the binding component, root
 * view and field count to ViewDataBinding.
 */
public abstract class ImageOnlyBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    protected ImageOnlyBindingBase(Object bindingComponent, View view,
                                   int localFieldCount, ImageView icon) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
    }
}
