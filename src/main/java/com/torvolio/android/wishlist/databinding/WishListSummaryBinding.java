/*
 * Declares a wish list row inflated from item_add_to_wishlist: an image, name, item count and
 * public status text, bound from a WishList, an image URL and an int count. Subclasses keep those
 * values in the protected fields and render them. inflate casts the inflated binding to this type.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.wishlist.R;

public abstract class WishListSummaryBinding extends ViewDataBinding {

    public final SquareImageView productImage;

    public final TextView nameText;

    public final TextView quantityText;

    public final TextView publicText;

    protected WishList mWishList;

    protected String mImageUrl;

    /**
     * A primitive int, so the count is 0 until setCount is called.
     */
    protected int mCount;

    protected WishListSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SquareImageView productImage
            , TextView nameText
            , TextView quantityText
            , TextView publicText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.publicText = publicText;
    }

    public abstract void setWishList(WishList wishList);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setCount(int count);

    /**
     * Inflates with the default binding component via the overload below.
     */
    public static WishListSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the component explicitly.
     */
    @Deprecated
    public static WishListSummaryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (WishListSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_to_wishlist, root, attachToRoot, component);
    }
}
