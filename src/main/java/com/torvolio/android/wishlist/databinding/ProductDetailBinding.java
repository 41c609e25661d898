/*
 * Declares the views and bindable values of a wish list product layout: six view references fixed
 * at construction and eight protected values that subclasses set through the abstract setters. The
 * static inflate methods inflate item_wish_list_product and cast the result to this type, so that
 * layout must bind to this class or the cast fails.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.wishlist.R;

public abstract class ProductDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and is assigned once by the constructor from the views the subclass
     * passes in.
     */
    public final FrameLayout frame;

    public final LinearLayout badgeLayout;

    public final TextView brandText;

    public final TextView nameText;

    public final LinearLayout sizeLayout;

    public final SquareImageView productImage;

    protected String name;

    protected String brand;

    protected String imageUrl;

    protected boolean inStock;

    protected double price;

    protected double oldPrice;

    protected String sizeLabel;

    /**
     * Boxed Boolean, so unlike inStock it can hold null.
     */
    protected Boolean sale;

    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frame
            , LinearLayout badgeLayout
            , TextView brandText
            , TextView nameText
            , LinearLayout sizeLayout
            , SquareImageView productImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.badgeLayout = badgeLayout;
        this.brandText = brandText;
        this.nameText = nameText;
        this.sizeLayout = sizeLayout;
        this.productImage = productImage;
    }

    public abstract void setName(String name);

    public abstract void setBrand(String brand);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setInStock(boolean inStock);

    public abstract void setPrice(double price);

    public abstract void setOldPrice(double oldPrice);

    public abstract void setSizeLabel(String sizeLabel);

    public abstract void setSale(Boolean sale);

    /**
     * Uses the library's default binding component; see the overload below.
     */
    public static ProductDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the component explicitly; inflateInternal inflates the layout
     * and returns its binding.
     */
    @Deprecated
    public static ProductDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ProductDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_list_product, root, attachToRoot, component);
    }
}
