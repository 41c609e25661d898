/*
 * Abstract data-binding base that holds a category; subclasses read this protected field when they
 * write views, and the constructor only forwards to ViewDataBinding.
 */
package com.torvolio.android.category.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.shop.TorvolioCategory;

public abstract class CategoryBinding extends ViewDataBinding {

    protected TorvolioCategory category;

    protected CategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
