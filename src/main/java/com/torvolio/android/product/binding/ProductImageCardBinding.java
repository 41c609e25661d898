/*
 * Declares the binding type for a card that holds one image. It exposes the card and the image
 * view as final fields and inflates the layout through the data binding library, with either the
 * default or a supplied binding component.
 */
package com.torvolio.android.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ProductImageCardBinding extends ViewDataBinding {

    // views
    public final CardView cardView;
    public final ImageView imageView;

    protected ProductImageCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView1, ImageView imageView1) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView1;
        this.imageView = imageView1;
    }

    /**
     * Passes the library's default binding component to the four-argument form.
     */
    public static ProductImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the library mapping this layout to this binding class.
        return (ProductImageCardBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.product.R.layout.item_olapic_pdp, root, attachToRoot, bindingComponent);
    }

}
