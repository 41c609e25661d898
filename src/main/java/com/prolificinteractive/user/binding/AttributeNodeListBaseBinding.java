/*
 * Abstract data-binding base for R.layout.item_third_attribute, holding one PCFAttributeNode in a
 * protected field shared with subclasses. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the concrete binding for that layout. Subclasses
 * implement setAttributeNode to store the node and mark it for rebinding.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.prolificinteractive.user.R;

public abstract class AttributeNodeListBaseBinding extends ViewDataBinding {

    // variables
    protected PCFAttributeNode attributeNode;

    protected AttributeNodeListBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static AttributeNodeListBaseBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so the shorter overload relies on
        // whatever component was registered globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static AttributeNodeListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.item_third_attribute
                , root
                , attachToRoot
                , bindingComponent
        );
    }


    public abstract void setAttributeNode(PCFAttributeNode attributeNode);

}
