/*
 * Abstract binding for a wish-list delete view. The constructor keeps the four views the layout
 * supplies, and a subclass implements the two setters, which fill the protected list and listener
 * fields for its bindings to read.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.wishlist.delete.DeleteListener;

public abstract class WishListDeleteBaseBinding extends ViewDataBinding {

    protected WishList wishList;

    protected DeleteListener listener;

    public final Button cancelButton;

    public final Button secondaryButton;

    public final TextView countText;

    public final TextView titleText;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected WishListDeleteBaseBinding(Object obj, View view, int localFieldCount,
                                      Button cancelButton,
                                      Button secondaryButton,
                                      TextView countText,
                                      TextView titleText) {
        super(obj, view, localFieldCount);

        this.cancelButton = cancelButton;
        this.secondaryButton = secondaryButton;
        this.countText = countText;
        this.titleText = titleText;
    }

    public abstract void setWishList(WishList list);
    public abstract void setListener(DeleteListener listener);

}
