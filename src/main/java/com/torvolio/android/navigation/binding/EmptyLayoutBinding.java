/*
 * Gives the pagination layout a binding type with no views or variables of its own. Its inflate
 * methods return instances from the data binding library, cast to this type.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

/**
 * Base type for R.layout.item_pagination; it declares no views or variables, so subclasses keep their
 * own view fields.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding. The shown subclass passes 0 as the local field count.
     */
    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
    }

    /**
     * The cast throws ClassCastException unless R.layout.item_pagination resolves to a subclass of
     * this type.
     */
    @Deprecated
    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EmptyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pagination, root, attachToRoot, bindingComponent);
    }
    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
