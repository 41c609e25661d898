/*
 * Describes the raffle checkout screen's binding in two parts: the views a concrete subclass pulls
 * out of the inflated layout, held in final public fields, and the variables it binds into them,
 * held in protected fields that only the abstract setters write. Callers fill the variables
 * through the setters, and the subclass turns them into view state on its binding pass. The
 * protected fields are read there, not by callers.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.api.entities.cart.RaffleOrder;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class CheckoutRaffleBinding extends ViewDataBinding {
    /**
     * Bound variables. Each is written by its matching setter below, and whichever ones the
     * subclass reads while binding decide what the views show.
     */
    protected String selectedSize;
    protected RaffleOrder raffleOrder;
    protected boolean isNotifying;
    protected boolean isLoading;
    protected CloseNavigationViewModel raffleViewModel;

    /**
     * View references are fixed at construction, so callers can reach these views directly without
     * looking them up by id.
     */
    public final SquareImageView productImage;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * This is a nested binding for an included address layout, not a plain view, and it has its
     * own variables and its own binding pass.
     */
    public final AbstractAddressBinding addressBinding;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final KonfettiView confettiView;
    protected boolean isOnlineWin;
    protected boolean isShoes;
    protected TorvolioAddress address;
    protected LaunchProduct launchProduct;
    protected boolean isDisabled;
    protected boolean isCancelable;
    protected MessageViewModel costSummaryModel;
    protected TorvolioPaymentObject paymentObject;
    protected View.OnClickListener clickListener;

    /**
     * The view arguments arrive already located in the inflated hierarchy by the subclass.
     * localFieldCount tells the base class how many observable slots to reserve for change
     * listening.
     */
    protected CheckoutRaffleBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final AppBarLayout appBar
        , final SquareImageView productImage
        , final KonfettiView confettiView
        , final AbstractAddressBinding addressBinding
        , final TextView titleText
        , final Toolbar toolbar
        , final CoordinatorLayout coordinator
    ) {
        // The base class has to be set up first, before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.productImage = productImage;
        this.confettiView = confettiView;
        this.addressBinding = addressBinding;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.coordinator = coordinator;
    }
    /**
     * Each setter receives one bound variable. Whether a call also schedules a new binding pass is
     * left to the subclass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setRaffleOrder(@Nullable com.torvolio.android.api.entities.cart.RaffleOrder raffleOrder);
    public abstract void setPaymentObject(@Nullable com.torvolio.android.api.entities.commerce.TorvolioPaymentObject paymentObject);
    public abstract void setLaunchProduct(@Nullable com.torvolio.android.api.entities.releases.LaunchProduct launchProduct);
    public abstract void setAddress(@Nullable com.torvolio.android.api.entities.user.TorvolioAddress address);
    public abstract void setRaffleViewModel(@Nullable CloseNavigationViewModel raffleViewModel);
    public abstract void setCostSummaryModel(@Nullable MessageViewModel costSummaryModel);
    public abstract void setSelectedSize(@Nullable String selectedSize);
    public abstract void setCancelable(boolean cancelable);
    public abstract void setLoading(boolean loading);
    public abstract void setDisabled(boolean disabled);
    public abstract void setOnlineWin(boolean onlineWin);
    public abstract void setShoes(boolean shoes);
    public abstract void setNotifying(boolean notifying);
}
