/*
 * Base for bindings that wrap one included binding and keep a primary and a secondary click
 * listener for subclasses to pass into it.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with an included layout binding and two click listeners.
 */
public abstract class NavigationBindingBase extends ViewDataBinding {
    
    @NonNull public final IncludedBinding includedBinding;

    protected View.OnClickListener secondaryClickListener;
    protected View.OnClickListener primaryClickListener;

    /**
     * The included binding is fixed at construction, so subclasses pass it up from their bindings
     * array.
     */
    protected NavigationBindingBase(Object component, View root, int localFieldCount, IncludedBinding includedBinding) {
        super(component, root, localFieldCount);
        this.includedBinding = includedBinding;
    }
}
