/*
 * Declares a binding for a single price TextView. Its bindable fields are a regular price, a sale
 * price and an on-sale flag, which concrete subclasses set through the three abstract setters and
 * show in priceView.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PriceBinding extends ViewDataBinding {

    @Bindable
    protected double mPrice;
    @Bindable
    protected double mSalePrice;
    @Bindable
    protected boolean mOnSale;
    @NonNull
    public final TextView priceView;

    protected PriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView priceView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
    }
    public abstract void setPrice(double price);
    public abstract void setOldPrice(double price);
    public abstract void setOnSale(boolean onSale);

}
