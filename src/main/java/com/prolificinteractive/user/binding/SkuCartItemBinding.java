/*
 * Declares the abstract binding base for the cart item layout that inflateCartItem inflates.
 * Protected fields hold the bound cart item, a selection flag, a description and four click
 * listeners, and public final fields hold the layout's views. Abstract setters leave storing
 * values and refreshing views to a subclass.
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

/**
 * Data binding for a layout that shows a TorvolioCartItem
 *
 */

public abstract class SkuCartItemBinding extends ViewDataBinding {

    // fields
    protected TorvolioCartItem mCartItem;
    /**
     * The four listener fields map one to one onto the four listener setters below, but only a
     * subclass writes them.
     */
    protected View.OnClickListener mOnAddClickListener;
    protected View.OnClickListener mOnRemoveClickListener;
    protected boolean mSelected;
    protected View.OnClickListener mOnEditClickListener;
    protected String mDescription;
    protected View.OnClickListener mOnDeleteClickListener;
    // setters
    public abstract void setOnAddClickListener(View.OnClickListener addClickListener);

    /**
     * Every setter is abstract, so no value is stored and no view changes until a subclass
     * implements it.
     */
    public abstract void setCartItem(TorvolioCartItem cartItem);

    public abstract void setDescription(String description);

    public abstract void setSelected(boolean selected);

    public abstract void setOnRemoveClickListener(View.OnClickListener removeClickListener);

    public abstract void setOnEditClickListener(View.OnClickListener editClickListener);

    public abstract void setOnDeleteClickListener(View.OnClickListener deleteClickListener);

    // views
    public final TextView attributesText;
    /**
     * These view fields are final and assigned only in the constructor, so each keeps the view a
     * subclass passed for the whole life of the binding.
     */
    public final SquareImageView productImage;
    public final TextView productNameText;
    public final View inStoreBadge;
    public final TextView removeText;
    public final ImageButton editButton;
    public final LinearLayout actionsContainer;
    public final LinearLayout itemDetails;
    public final AppCompatImageView itemIcon;

    // inflate
    @Deprecated
    public static SkuCartItemBinding inflateCartItem(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object bindingComponent) {
        // The cast holds only if the cartItem layout's binding class extends SkuCartItemBinding.
        // With attach true, the root is added to viewGroup.
        return (SkuCartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_bopis, viewGroup, attach, bindingComponent);
    }

    /**
     * A subclass calls this with the views it found. localFieldCount goes to ViewDataBinding to
     * size its slots for observed fields.
     */
    protected SkuCartItemBinding(Object bindingComponent, View root, int localFieldCount, TextView attributesText,
                               SquareImageView productImage, TextView productNameText, View inStoreBadge, TextView removeText, ImageButton editButton,
                               LinearLayout actionsContainer, LinearLayout itemDetails, AppCompatImageView itemIcon) {

        super(bindingComponent, root, localFieldCount);
        this.attributesText = attributesText;
        this.productImage = productImage;
        this.productNameText = productNameText;
        this.inStoreBadge = inStoreBadge;
        this.removeText = removeText;
        this.editButton = editButton;
        this.actionsContainer = actionsContainer;
        this.itemDetails = itemDetails;
        this.itemIcon = itemIcon;
    }
}
