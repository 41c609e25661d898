/*
 * Declares the binding for the product-for-you card: direct view references, plus the rating,
 * product and count values that a subclass binds into them. Callers inflate through the static
 * methods, then call setRating, setProduct and setCount. In the shown subclass each setter stores
 * into the protected fields here and schedules a rebind that reads them.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.navigation.R;

/**
 * Base binding for R.layout.item_product_for_you; exposes six views and three variables (rating,
 * product, count) whose setters subclasses implement.
 */
public abstract class ProductSummaryBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's executeBindings can read them. They hold 0, null and 0 until a
     * setter runs.
     */
    protected float mRating;
    protected TorvolioShortProduct mProduct;
    protected int mCount;
    public final SquareImageView productImage;
        public final TextView badgeText;
        public final LinearLayout rootLayout;
        public final AppCompatRatingBar ratingBar;
        public final TextView priceText;
        public final TextView countText;
    /**
     * Views are stored as given. The shown subclass passes its layout root as rootLayout and maps
     * priceText and countText by ID.
     */
    protected ProductSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SquareImageView productImage
        , TextView badgeText
        , LinearLayout rootLayout
        , AppCompatRatingBar ratingBar
        , TextView priceText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount
                );
        this.productImage = productImage;
        this.badgeText =  badgeText;
        this.rootLayout =  rootLayout;
        this.ratingBar =  ratingBar;
        this.priceText =  priceText;
        this.countText =  countText;
    }


    public abstract void setRating(float rating);
    public abstract void setProduct(TorvolioShortProduct product);

    /**
     * The cast fails unless the library resolves item_product_for_you to a subclass of this type.
     */
    @Deprecated
    public static ProductSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProductSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_for_you, root, attachToRoot, bindingComponent);
    }
    public static ProductSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Part of the same setter contract as setRating and setProduct; the shown subclass marks bit
     * 0x4 for it.
     */
    public abstract void setCount(int count);
}
