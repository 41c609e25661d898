/*
 * Binding for the empty wish list layout item_wishlist_empty, which has no bindable values. It
 * only offers inflate methods that return the inflated binding cast to this type.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.wishlist.R;

public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * Inflates with the default component, delegating to the deprecated overload below that takes
     * it explicitly.
     */
    public static SimpleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (SimpleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wishlist_empty, root, attachToRoot, component);
    }
}
