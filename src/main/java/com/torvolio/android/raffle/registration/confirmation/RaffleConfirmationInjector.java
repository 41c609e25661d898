/*
 * Each static method assigns one dependency to the matching public field of a
 * RaffleConfirmationActivity. A later call overwrites any earlier value, and nothing checks for
 * null. The activity reads these fields through its getters, so each one must be assigned before
 * onCreate uses it.
 */
package com.torvolio.android.raffle.registration.confirmation;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.raffle.ConfirmationWindowHolder;
import com.prolificinteractive.user.productlist.adapter.ProductAdapter;
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter;

public final class RaffleConfirmationInjector {
    public static void injectToolbar(RaffleConfirmationActivity instance, NavigationViewModel toolbar) {
        instance.toolbar = toolbar;
    }

    public static void injectSnackbar(RaffleConfirmationActivity instance, MessageViewModel snackbar) {
        instance.snackbar = snackbar;
    }

    public static void injectRecommendationRvConfig(RaffleConfirmationActivity instance, RecyclerViewModel recommendationRvConfig) {
        instance.recommendationRvConfig = recommendationRvConfig;
    }

    public static void injectTrendingLooksAdapter(RaffleConfirmationActivity instance, TrendingLooksAdapter trendingLooksAdapter) {
        instance.trendingLooksAdapter = trendingLooksAdapter;
    }

    public static void injectRecommendationAdapter(RaffleConfirmationActivity instance, ProductAdapter recommendationAdapter) {
        instance.recommendationAdapter = recommendationAdapter;
    }

    /**
     * Fills launcherFactory, which the activity reads through getLauncher to open outfits and
     * product pages.
     */
    public static void injectLauncher(RaffleConfirmationActivity instance, ShopNavigator launcherFactory) {
        instance.launcherFactory = launcherFactory;
    }

    public static void injectViewModel(RaffleConfirmationActivity instance, RaffleConfirmationViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Fills raffleInteractor, whose hours value becomes the screen title in bindUi.
     */
    public static void injectRaffleInteractor(RaffleConfirmationActivity instance, ConfirmationWindowHolder raffleInteractor) {
        instance.raffleInteractor = raffleInteractor;
    }
}
