/*
 * Abstract data binding base holding one int count variable for a subclass to bind; it adds no
 * logic of its own.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
    // variables
    protected int count;

    protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
