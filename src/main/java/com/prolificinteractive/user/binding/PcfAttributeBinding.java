/*
 * Abstract binding base that holds a PCFAttributeNode for a subclass to bind through
 * setAttributeNode. The static inflate methods create the view hierarchy from
 * R.layout.item_first_attribute. The short inflate form fills in the default binding component and
 * passes it on to the deprecated form.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.pcf.core.models.PCFAttributeNode;
import com.prolificinteractive.user.R;

public abstract class PcfAttributeBinding extends ViewDataBinding {
    protected PCFAttributeNode attributeNode;

    protected PcfAttributeBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAttributeNode(PCFAttributeNode attributeNode);

    public static PcfAttributeBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set with DataBindingUtil.setDefaultComponent,
        // and can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PcfAttributeBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding built for item_first_attribute is not a
        // PcfAttributeBinding.
        return (PcfAttributeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_first_attribute,
                root, attachToRoot, bindingComponent);
    }
}
