/*
 * Holds the selected and activated flags and the size item that a subclass reads directly during
 * its binding pass.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.sizepicker.adapter.SizeItem;

public abstract class SelectableBinding extends ViewDataBinding {
    protected boolean selected;
    protected boolean activated;
    protected SizeItem color;

    protected SelectableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
