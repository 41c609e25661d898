/*
 * Declares four views and four bindable values of a product row inflated from
 * item_move_to_wishlist: image, name, public flag and quantity. Subclasses keep the values in the
 * protected fields and apply them to the views. The static inflate methods cast the inflated
 * binding to this type.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.wishlist.R;

public abstract class ProductItemBinding extends ViewDataBinding {

    public final TextView quantityText;

    public final TextView statusText;

    public final SquareImageView productImage;

    public final TextView nameText;

    protected String mImageUrl;

    protected String mName;

    protected boolean mIsPublic;

    /**
     * Boxed Integer, so the quantity can be null where a primitive could not.
     */
    protected Integer mQuantity;

    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView quantityText
            , TextView statusText
            , SquareImageView productImage
            , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.productImage = productImage;
        this.nameText = nameText;
    }

    public abstract void setImageUrl(String imageUrl);

    public abstract void setName(String name);

    public abstract void setIsPublic(boolean isPublic);

    public abstract void setQuantity(Integer quantity);

    /**
     * Inflates with the default binding component and delegates to the overload below.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes item_move_to_wishlist binds to this class.
     */
    @Deprecated
    public static ProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_move_to_wishlist, root, attachToRoot, component);
    }
}
