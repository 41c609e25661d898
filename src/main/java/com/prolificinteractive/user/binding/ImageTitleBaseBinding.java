/*
 * Abstract data-binding base for R.layout.item_wishlist_large_grid that holds a label string and
 * an icon drawable in protected fields. The static inflate overloads produce the concrete binding
 * through ViewDataBinding.inflateInternal; ImageCardBinding is one such subclass. Subclasses
 * implement setIcon and setLabel to store each value and schedule a rebind.
 */
package com.prolificinteractive.user.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.R;

public abstract class ImageTitleBaseBinding extends ViewDataBinding {

    // variables
    protected String label;
    protected Drawable icon;

    protected ImageTitleBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ImageTitleBaseBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ImageTitleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.item_wishlist_large_grid
                , root
                , attachToRoot
                , bindingComponent
        );
    }


    public abstract void setIcon(Drawable icon);
    public abstract void setLabel(String label);

}
