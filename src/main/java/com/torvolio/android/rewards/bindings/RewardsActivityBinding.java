/*
 * Declares the binding contract for the rewards screen layout. View references are final and are
 * set once by the constructor: app bar, image, included header, title, swipe-refresh container,
 * toolbar and three plain views. Bound variables live in protected fields that the abstract
 * setters are declared to supply. These include view models, click listeners, visibility and
 * refresh flags, loyalty data and UI state.
 */
package com.torvolio.android.rewards.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class RewardsActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    /**
     * Binding of the included header layout, so the header's own views are reached through this
     * object and not through fields of this class.
     */
    public final RewardsBaseBinding headerBinding;
    public final View firstView;
    public final View secondView;
    public final TextView titleView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final View thirdView;

    /**
     * Bound variables default to null or false until a setter supplies a value.
     */
    protected RecyclerViewModel actions;
    protected NavigationViewModel clickHandlers;
    protected MessageViewModel viewModel;
    protected IconButtonViewModel presenter;
    protected boolean loading;

    protected android.view.View.OnClickListener backClickListener;

    protected android.view.View.OnClickListener refreshClickListener;

    protected boolean refreshEnabled;

    protected android.view.View.OnClickListener helpClickListener;

    protected boolean showHeader;

    protected Loyalty loyalty;

    protected boolean showToolbar;

    protected CartViewModel.LoyaltyState uiState;

    protected android.view.View.OnClickListener menuClickListener;


    protected RewardsActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppBarLayout appBarLayout, ImageView imageView,
                                     RewardsBaseBinding headerBinding, View firstView,
                                     View secondView, TextView titleView,
                                     SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
                                     View thirdView) {
        // localFieldCount tells the ViewDataBinding base how many observable fields it tracks for
        // change callbacks.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.headerBinding = headerBinding;
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleView = titleView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.thirdView = thirdView;
    }

    /**
     * Every setter is abstract, so the concrete subclass decides how a new value is stored and
     * whether it schedules a rebind.
     */
    public abstract void setRefreshEnabled(boolean refreshEnabled);
    public abstract void setPresenter(IconButtonViewModel presenter);
    public abstract void setActions(RecyclerViewModel actions);
    public abstract void setMenuListener(android.view.View.OnClickListener menuListener);
    public abstract void setClickHandlers(MessageViewModel clickHandlers);
    public abstract void setLoyalty(Loyalty loyalty);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setHelpListener(android.view.View.OnClickListener helpListener);
    public abstract void setViewModel(NavigationViewModel viewModel);
    public abstract void setHeaderVisible(boolean headerVisible);
    public abstract void setRefreshListener(android.view.View.OnClickListener refreshListener);
    public abstract void setToolbarVisible(boolean toolbarVisible);
    public abstract void setUiState(CartViewModel.LoyaltyState uiState);
    public abstract void setLoadingState(boolean loadingState);

    /**
     * Reads the protected loading field directly, so the result follows setLoadingState only where
     * the subclass writes that field.
     */
    public boolean isLoading() {
        return this.loading;
    }
}
