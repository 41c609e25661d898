/*
 * Declares the abstract data binding base for a cart item row. Public final fields hold the
 * layout's tagged views, protected fields hold the bound variables, and abstract setters leave
 * storing values and refreshing views to a subclass. The static inflate method inflates the row
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.prolificinteractive.user.R;

public abstract class CartItemRowBinding extends ViewDataBinding{
    public final TextView attributesText;
    public final TextView subtitleText;
    public final SquareImageView productImage;
    public final TextView inStoreBadge;
    public final View divider;
    public final TextView removeText;
    public final ImageButton removeButton;
    public final LinearLayout quantityContainer;
    public final LinearLayout actionsContainer;
    public final AppCompatImageView expandIcon;
    /**
     * Nothing in this class writes these variables; only a subclass's setters can store them.
     */
    protected TorvolioCartItem cartItem;
    protected View.OnClickListener removeClickListener;
    protected View.OnClickListener imageClickListener;
    protected boolean removable;
    protected boolean outOfStock;
    protected View.OnClickListener editClickListener;
    protected String colorLabel;
    protected View.OnClickListener promoClickListener;

    /**
     * A subclass calls this with the views it found in the inflated layout, and _localFieldCount
     * goes to ViewDataBinding to size its slots for observed fields.
     */
    protected CartItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attributesText
        , TextView subtitleText
        , SquareImageView productImage
        , TextView inStoreBadge
        , View divider
        , TextView removeText
        , ImageButton removeButton
        , LinearLayout quantityContainer
        , LinearLayout actionsContainer
        , AppCompatImageView expandIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributesText = attributesText;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.inStoreBadge = inStoreBadge;
        this.divider = divider;
        this.removeText = removeText;
        this.removeButton = removeButton;
        this.quantityContainer = quantityContainer;
        this.actionsContainer = actionsContainer;
        this.expandIcon = expandIcon;
    }

    /**
     * This inflates item_cart_product with the given component. The cast throws if that layout
     * binds to a class that is not a CartItemRowBinding.
     */
    @Deprecated
    public static CartItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id passed here is R.layout.item_cart_commerce; bindingComponent is handed
        // through unchanged, and with attachToRoot true the inflated root is added to root.
        return (CartItemRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_commerce, root, attachToRoot, bindingComponent);
    }

    /**
     * Because every setter is abstract, the subclass decides which field each value lands in and
     * which views it refreshes. A parameter name does not tie a setter to the field of that name.
     */
    public abstract void setRemoveClickListener(View.OnClickListener removeClickListener);

    public abstract void setCartItem(TorvolioCartItem cartItem);

    public abstract void setSubtitle(String colorLabel);

    public abstract void setEditable(boolean removable);

    public abstract void setIncrementClickListener(View.OnClickListener imageClickListener);

    public abstract void setPriceVisible(boolean outOfStock);

    public abstract void setImageClickListener(View.OnClickListener editClickListener);

    public abstract void setItemClickListener(View.OnClickListener promoClickListener);
}
