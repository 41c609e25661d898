/*
 * Declares the typed binding for a wish-list card. It exposes the header binding included from
 * another layout and two square image views, and keeps the wish list and title values that a
 * subclass pushes into them. The static inflate helpers build R.layout.item_wish_list and return
 * it as this type; the three-argument form uses the default binding component.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.wishlist.R;

public abstract class WishListCardBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view, so header values are set through its own setters.
     */
    @NonNull
    public final WishListProductBaseBinding header;
    @NonNull
    public final SquareImageView thumbnail;
    @NonNull
    public final SquareImageView image;
    /**
     * Both values are null until their setters run, and the implementation reads them during its
     * binding pass.
     */
    protected WishList wishList;
    protected String title;

    protected WishListCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WishListProductBaseBinding header
        , SquareImageView thumbnail
        , SquareImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.thumbnail = thumbnail;
        this.image = image;
    }
    public abstract void setWishList(@Nullable WishList wishList);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static WishListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component; the three-argument inflate delegates here.
     */
    @Deprecated
    @NonNull
    public static WishListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WishListCardBinding>inflateInternal(inflater, R.layout.item_wish_list, root, attachToRoot, bindingComponent);
    }
}
