/*
 * Abstract data binding for the item_promos layout: subclasses keep one String in mText and take
 * it through setImageUrl, while the static inflate methods build the binding from the layout.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.R;

/**
 * Base for R.layout.item_promos with a single String variable and no exposed views.
 */
public abstract class PromotionalImageBinding extends ViewDataBinding {
    protected String mText;

    protected PromotionalImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
    }


    public abstract void setImageUrl(String text);

    @Deprecated
    public static PromotionalImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PromotionalImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_promos, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes the default binding component; inflateInternal's result is cast, so item_promos must
     * produce a subclass of this type.
     */
    public static PromotionalImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
