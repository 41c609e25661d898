/*
 * Declares the binding for a wish-list item row: a thumbnail, a favorite icon, a title, quantity
 * and stock text, a remove icon and a move area. Four bindable variables (selected, quantity and
 * two click listeners) are set through the abstract setters, and a concrete subclass turns them
 * into view updates. The view references are assigned once at construction and never change.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionsBinding extends ViewDataBinding {

    /**
     * The four m-prefixed fields hold the latest bound values, and subclasses read them when they
     * rebind.
     */
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected int mQuantity;
    @Bindable
    protected View.OnClickListener mMoveClick;
    @Bindable
    protected View.OnClickListener mRemoveClick;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final ImageView removeIcon;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final ConstraintLayout moveLayout;
    @NonNull
    public final TextView stockView;

    /**
     * Passes the root and local field count up to ViewDataBinding, then stores each view; callers
     * supply views already located in the inflated layout.
     */
    protected ItemActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnailImage
        , ImageView favoriteIcon
        , TextView titleView
        , ConstraintLayout actionsLayout
        , ImageView removeIcon
        , TextView quantityView
        , ConstraintLayout moveLayout
        , TextView stockView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.favoriteIcon = favoriteIcon;
        this.titleView = titleView;
        this.actionsLayout = actionsLayout;
        this.removeIcon = removeIcon;
        this.quantityView = quantityView;
        this.moveLayout = moveLayout;
        this.stockView = stockView;
    }
    public abstract void setMoveClick(@Nullable View.OnClickListener moveClick);
    public abstract void setSelected(boolean selected);
    public abstract void setRemoveClick(@Nullable View.OnClickListener removeClick);
    public abstract void setQuantity(int quantity);

}
