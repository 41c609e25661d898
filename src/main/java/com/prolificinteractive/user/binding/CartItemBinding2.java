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
import com.prolificinteractive.user.R2;

/**
 * Data binding for a layout that shows a TorvolioCartItem
 *
 */

public abstract class CartItemBinding2 extends ViewDataBinding {

    // fields
    protected TorvolioCartItem cartItem;
    /**
     * Subclass setters store into these fields. The views read them on the next binding pass.
     */
    protected View.OnClickListener addClickListener;
    protected View.OnClickListener removeClickListener;
    protected boolean selected;
    protected View.OnClickListener editClickListener;
    protected String description;
    protected View.OnClickListener deleteClickListener;
    // setters
    public abstract void setOnAddClickListener(View.OnClickListener addClickListener);

    public abstract void setCartItem(TorvolioCartItem cartItem);

    public abstract void setDescription(String description);

    public abstract void setSelected(boolean selected);

    public abstract void setOnRemoveClickListener(View.OnClickListener removeClickListener);

    public abstract void setOnEditClickListener(View.OnClickListener editClickListener);

    public abstract void setOnDeleteClickListener(View.OnClickListener deleteClickListener);

    // views
    public final TextView attributesText;
    public final SquareImageView productImage;
    public final TextView titleText;
    public final View productNameView;
    public final TextView secondaryButton;
    public final ImageButton actionButton;
    public final LinearLayout actionsLayout;
    public final LinearLayout optionsLayout;
    public final AppCompatImageView badgeImage;

    // inflate
    @Deprecated
    public static CartItemBinding2 inflateCartItem(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object bindingComponent) {
        // The cast holds only if the cartItem layout's binding class extends CartItemBinding2.
        // With attach true, the root is added to viewGroup.
        return (CartItemBinding2) ViewDataBinding.inflateInternal(inflater, R2.LayoutIds.cartItem, viewGroup, attach, bindingComponent);
    }

    protected CartItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView attributesText,
                               SquareImageView productImage, TextView titleText, View productNameView, TextView secondaryButton, ImageButton actionButton,
                               LinearLayout actionsLayout, LinearLayout optionsLayout, AppCompatImageView badgeImage) {

        // localFieldCount is the number of observable fields this binding tracks.
        super(bindingComponent, root, localFieldCount);
        // The view references are fixed at construction and never reassigned.
        this.attributesText = attributesText;
        this.productImage = productImage;
        this.titleText = titleText;
        this.productNameView = productNameView;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
        this.actionsLayout = actionsLayout;
        this.optionsLayout = optionsLayout;
        this.badgeImage = badgeImage;
    }
}
