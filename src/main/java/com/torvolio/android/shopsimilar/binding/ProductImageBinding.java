/*
 * Base binding for a product card layout. It holds the card and its square image, plus the product
 * that subclasses push into the views when setProduct is called.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class ProductImageBinding extends ViewDataBinding {

    public final CardView card;

    public final SquareImageView image;

    protected TorvolioShortProduct product;

    protected ProductImageBinding(Object bindingComponent, View root, int localFieldCount,
            CardView card, SquareImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.image = image;
    }

    public abstract void setProduct(TorvolioShortProduct product);

    /**
     * Inflates the product layout with the given binding component and casts the result. The cast
     * throws unless the layout maps to a subclass of this type.
     */
    @Deprecated
    public static ProductImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProductImageBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.R.layout.item_similar_product, root, attachToRoot, bindingComponent);
    }

}
