/*
 * Abstract data-binding base with no views or variables; the constructor only forwards the
 * component, root and field count.
 */
package com.torvolio.android.category.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    protected LayoutBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
