/*
 * Static setters that write injected values into RaffleResultsActivity's package-private fields,
 * one per field, each taking the activity and the value. They only assign, so a null value leaves
 * the field null; onCreate accepts null only for optionalBinding. Every setter has to run before
 * the activity's onCreate body reads the fields, and setupDependencies arranges this through the
 * checkout component's inject call.
 */
package com.torvolio.android.checkout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

/**
 * Final class with only static methods.
 */
public final class RaffleResultsActivityInjector {
    public static void injectHeaderBinding(RaffleResultsActivity target, NavigationViewModel value) {
        target.headerBinding = value;
    }

    public static void injectErrorView(RaffleResultsActivity target, MessageViewModel value) {
        target.errorView = value;
    }

    public static void injectItemsBinding(RaffleResultsActivity target, RecyclerViewModel value) {
        target.itemsBinding = value;
    }

    public static void injectAdjustmentsBinding(RaffleResultsActivity target, RecyclerViewModel value) {
        target.adjustmentsBinding = value;
    }

    public static void injectItemsCountView(RaffleResultsActivity target, ToggleViewModel value) {
        target.itemsCountView = value;
    }

    public static void injectShippingView(RaffleResultsActivity target, ToggleViewModel value) {
        target.shippingView = value;
    }

    public static void injectPaymentView(RaffleResultsActivity target, ToggleViewModel value) {
        target.paymentView = value;
    }

    /**
     * The same id the activity later passes to the coupon dialog and to addAwardCode.
     */
    public static void injectCartId(RaffleResultsActivity target, String value) {
        target.cartId = value;
    }

    /**
     * The factory onCreate hands to ViewModelProviders.
     */
    public static void injectRafflePresenter(RaffleResultsActivity target, MapViewModelFactory value) {
        target.rafflePresenter = value;
    }

    public static void injectAdjustmentsListView(RaffleResultsActivity target, AdjustmentListAdapter value) {
        target.adjustmentsListView = value;
    }

    public static void injectAwardsView(RaffleResultsActivity target, LoyaltyAwardsAdapter value) {
        target.awardsView = value;
    }

    /**
     * Stores the Provider itself; the activity calls get() once for each list.
     */
    public static void injectLayoutManager(RaffleResultsActivity target, Provider<LinearLayoutManager> value) {
        target.layoutManager = value;
    }

    /**
     * Also a Provider; each list calls it separately to get its own divider decoration.
     */
    public static void injectImageLoaderProvider(RaffleResultsActivity target, Provider<DividerDecoration> value) {
        target.imageLoaderProvider = value;
    }

    public static void injectNavigator(RaffleResultsActivity target, ShopNavigator value) {
        target.navigator = value;
    }

    public static void injectUserSession(RaffleResultsActivity target, CheckoutState value) {
        target.userSession = value;
    }

    public static void injectFooterBinding(RaffleResultsActivity target, CloseNavigationViewModel value) {
        target.footerBinding = value;
    }

    public static void injectStateHolder(RaffleResultsActivity target, CartViewModel value) {
        target.stateHolder = value;
    }

    /**
     * May receive null; the activity binds this model only when it is set.
     */
    public static void injectOptionalBinding(RaffleResultsActivity target, IconButtonViewModel value) {
        target.optionalBinding = value;
    }

    public static void injectCartRepository(RaffleResultsActivity target, UserDataStore value) {
        target.cartRepository = value;
    }

    public static void injectPicasso(RaffleResultsActivity target, Picasso value) {
        target.picasso = value;
    }
}
