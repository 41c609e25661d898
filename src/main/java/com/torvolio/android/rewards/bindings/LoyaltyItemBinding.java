/*
 * Declares the abstract binding holder for a loyalty item layout. It has the same three public
 * views and the same expanded and loyalty variables as the card binding. A subclass supplies the
 * setters that store those values and rebind the views.
 */
package com.torvolio.android.rewards.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.Loyalty;

public abstract class LoyaltyItemBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView detailText;
    // variables
    protected boolean mExpanded;
    /**
     * With mExpanded, holds the latest setter values for the subclass's binding pass.
     */
    protected Loyalty mLoyalty;
    protected LoyaltyItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView detailText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.detailText = detailText;
    }
    public abstract void setExpanded(boolean Expanded);
    public abstract void setLoyalty(com.torvolio.android.api.entities.user.Loyalty Loyalty);
}
