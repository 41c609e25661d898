/*
 * Declares the typed binding for a single product-image row. It holds the layout's SquareImageView
 * and the image address to show, and offers static inflate helpers that build the layout and
 * return it as this type. A subclass supplies setImageUrl, which stores the address and schedules
 * the view update.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.wishlist.R;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView image;
    /**
     * Last value passed to setImageUrl. It is null until set and is read when the bindings run.
     */
    protected String imageUrl;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SquareImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setImageUrl(@Nullable String imageUrl);

    /**
     * Uses the process-wide default binding component; the overload below does the actual
     * inflation.
     */
    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_wish_list_product_image and returns it as this binding type.
        return ViewDataBinding.<ImageBinding>inflateInternal(inflater, R.layout.item_wish_list_product_image, root, attachToRoot, bindingComponent);
    }
}
