/*
 * Abstract binding for a content product tile that exposes its image and name views and stores two
 * variables. A subclass implements the setters, and the static factory inflates the single-product
 * tile layout and returns its binding.
 */
package com.torvolio.android.content.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.contentlist.ProductsItem;
import com.torvolio.android.content.R;

/**
 * Binding of a content product tile: its image (loaded from the name variable, which holds the
 * image URL) and the product's name.
 */
public abstract class ProductItemBase extends ViewDataBinding {

    public final ImageView image;
    public final TextView nameView;

    /**
     * These fields hold the last values passed to setName and setProduct and stay null until those
     * setters are called.
     */
    protected String name;
    protected ProductsItem product;

    protected ProductItemBase(Object bindingComponent, View root, int localFieldCount, ImageView image,
            TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.nameView = nameView;
    }

    public abstract void setName(String name);

    public abstract void setProduct(ProductsItem product);

    /**
     * Inflates item_product_single with the default binding component; the result is cast to this
     * type. With attachToRoot false, root only supplies layout parameters.
     */
    public static ProductItemBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ProductItemBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_single, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
