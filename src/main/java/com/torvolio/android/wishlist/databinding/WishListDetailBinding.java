/*
 * Declares the wish list detail screen: an included header binding, a RecyclerView of items, and
 * the WishList value that subclasses apply to the header. Its inflate methods inflate
 * fragment_wishlist_detail and cast the result to this type.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.wishlist.R;

public abstract class WishListDetailBinding extends ViewDataBinding {

    /**
     * Binding of the included header layout, not a plain view; subclasses drive it through its own
     * setters.
     */
    public final WishListProductBaseBinding header;

    public final RecyclerView itemList;

    protected WishList mWishList;

    protected WishListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WishListProductBaseBinding header
            , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.itemList = itemList;
    }

    public abstract void setWishList(WishList wishList);

    /**
     * Inflates with the default binding component.
     */
    public static WishListDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WishListDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (WishListDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wishlist_detail, root, attachToRoot, component);
    }
}
