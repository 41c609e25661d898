/*
 * Declares the binding contract for the raffle confirmation screen. It holds public references to
 * the laid-out views and protected slots for the values the layout binds, and it leaves every
 * setter abstract. A subclass must pass the inflated views into the constructor and implement the
 * setters, and ViewDataBinding then runs its bindings. Callers can reach the views directly. Bound
 * values go only through the setters, because the variable fields are protected.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class RaffleConfirmationBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    public final TextView dateText;
    /**
     * includedToolbar is a nested binding (ButtonBaseBinding) rather than a View, so the toolbar's
     * own views are reached through it.
     */
    public final ButtonBaseBinding includedToolbar;
    public final TextView subtitleText;
    public final LinearLayout infoLayout;
    public final LinearLayout footerLayout;
    public final TextView headerText;
    public final SquareImageView squareImage;
    public final TextView priceText;
    public final TextView statusText;
    public final LinearLayout nameLayout;
    public final FrameLayout flameLayout;
    public final CardView cardView;
    /**
     * KonfettiView comes from the konfetti library and is held like any other view reference.
     */
    public final KonfettiView confettiView;
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    // variables
    protected MessageViewModel checkoutHandler;
    protected CloseNavigationViewModel registrationHandler;
    protected NavigationViewModel rulesHandler;
    protected TorvolioStore store;
    protected RaffleRegistration registration;
    protected LaunchProduct launchProduct;
    protected String title;
    protected boolean active;
    protected boolean completed;
    protected boolean available;
    protected boolean loading;
    protected boolean visible;
    protected boolean finished;
    /**
     * These five click listener slots are only written by subclasses through the matching abstract
     * setters.
     */
    protected android.view.View.OnClickListener closeClickHandler;
    protected android.view.View.OnClickListener shareClickHandler;
    protected android.view.View.OnClickListener clickHandler;
    protected android.view.View.OnClickListener secondaryClickHandler;
    protected android.view.View.OnClickListener retryClickHandler;

    /**
     * The abstract setters carry no storage logic here, so which field a subclass writes and which
     * bindings it marks dirty is up to the implementation.
     */
    public abstract void setLaunchProduct(LaunchProduct launchProduct);

    public abstract void setStore(TorvolioStore store);

    /**
     * The parameters come in a different order from the field declarations. Subclasses must pass
     * views in this parameter order, because swapping same-typed arguments, such as the five
     * TextViews, would compile but wire the wrong view.
     */
    protected RaffleConfirmationBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , TextView dateText
            , LinearLayout infoLayout
            , CardView cardView
            , ImageView imageView
            , SquareImageView squareImage
            , KonfettiView confettiView
            , LinearLayout footerLayout
            , ButtonBaseBinding includedToolbar
            , FrameLayout flameLayout
            , TextView statusText
            , CoordinatorLayout rootLayout
            , TextView priceText
            , LinearLayout nameLayout
            , TextView subtitleText
            , Toolbar toolbar
            , TextView headerText
    ) {
        // localFieldCount tells ViewDataBinding how many observable variables the subclass will
        // register, so it must equal the highest local field id plus one.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.dateText = dateText;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.squareImage = squareImage;
        this.confettiView = confettiView;
        this.footerLayout = footerLayout;
        this.includedToolbar = includedToolbar;
        this.flameLayout = flameLayout;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.nameLayout = nameLayout;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.headerText = headerText;
    }

    public abstract void setCheckoutHandler(MessageViewModel checkoutHandler);

    public abstract void setHandler(CloseNavigationViewModel registrationHandler);

    public abstract void setRulesHandler(NavigationViewModel rulesHandler);

    public abstract void setRegistration(RaffleRegistration registration);

    public abstract void setTitle(String title);

    public abstract void setActive(boolean active);

    public abstract void setCompleted(boolean completed);

    public abstract void setAvailable(boolean available);

    public abstract void setLoading(boolean loading);

    public abstract void setVisible(boolean visible);

    public abstract void setFinished(boolean finished);

    public abstract void setCloseClickHandler(android.view.View.OnClickListener closeClickHandler);

    public abstract void setShareClickHandler(android.view.View.OnClickListener shareClickHandler);

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    public abstract void setSecondaryClickHandler(android.view.View.OnClickListener secondaryClickHandler);

    public abstract void setRetryClickHandler(android.view.View.OnClickListener retryClickHandler);

}
