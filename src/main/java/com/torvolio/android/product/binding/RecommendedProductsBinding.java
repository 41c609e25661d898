/*
 * Declares the binding type for one recommended-product row. It exposes a square image and the
 * container layout, holds the recommendedProducts variable that the implementing class binds, and
 * inflates the row layout through the data binding library.
 */
package com.torvolio.android.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class RecommendedProductsBinding extends ViewDataBinding {

    // variables
    protected OlapicRecommendedProducts recommendedProducts;

    // views
    public final SquareImageView image;
    public final LinearLayout container;

    protected RecommendedProductsBinding(Object bindingComponent, View root, int localFieldCount, SquareImageView image1
            , LinearLayout container1) {
        super(bindingComponent, root, localFieldCount);
        this.image = image1;
        this.container = container1;
    }

    /**
     * Uses the library's default binding component and delegates to the four-argument form.
     */
    public static RecommendedProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendedProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RecommendedProductsBinding) ViewDataBinding.inflateInternal(inflater, com.torvolio.android.product.R.layout.item_olapic_recommended_product, root, attachToRoot, bindingComponent);
    }

    /**
     * The implementation stores the value, marks its dirty bit and requests a rebind instead of
     * updating the views immediately.
     */
    public abstract void setRecommendedProducts(OlapicRecommendedProducts recommendedProducts);

}
