/*
 * Writes each of the landing activity's four injectable public fields directly, one static setter
 * per field.
 */
package com.torvolio.android.nikeconnect.landing;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.nikeconnect.landing.adapter.NikeLandingAdapter;

public final class NikeLandingInjector {
    /**
     * There are no null checks here, so a null argument is stored as is and the matching getter on
     * the activity throws on its first read.
     */
    public static void injectLauncher(NikeLandingBaseActivity activity, ShopNavigator launcher) {
        activity.launcher = launcher;
    }

    public static void injectViewModel(NikeLandingBaseActivity activity, NikeLandingViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectNikeLandingAdapter(NikeLandingBaseActivity activity, NikeLandingAdapter nikeLandingAdapter) {
        activity.nikeLandingAdapter = nikeLandingAdapter;
    }

    public static void injectNikeItems(NikeLandingBaseActivity activity, RecyclerViewModel nikeItems) {
        activity.nikeItems = nikeItems;
    }
}
