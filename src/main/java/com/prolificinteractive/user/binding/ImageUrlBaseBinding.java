/*
 * Abstract data-binding base for R.layout.item_wishlist_small_grid holding a single image URL
 * string. The static inflate overloads build the concrete binding via
 * ViewDataBinding.inflateInternal, and subclasses such as ImageUrlCardBinding implement
 * setImageUrl to store the URL and trigger a reload.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.R;

public abstract class ImageUrlBaseBinding extends ViewDataBinding {

    // variables
    protected String imageUrl;

    protected ImageUrlBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ImageUrlBaseBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ImageUrlBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.item_wishlist_small_grid
                , root
                , attachToRoot
                , bindingComponent
        );
    }


    public abstract void setImageUrl(String imageUrl);

}
