/*
 * Static setters that each write one package-private dependency field of ReleasesFragment. The
 * fragment reads the two labels and the pager adapter in onViewBound, so these setters have to run
 * before its view is bound.
 */
package com.torvolio.android.navigation.launch;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.ValueViewModel;
import com.torvolio.android.navigation.launch.adapter.LaunchTabsPagerAdapter;

public final class LaunchTabsFragmentInjector{
    public static void injectUpcomingLabel(ReleasesFragment instance, ValueViewModel upcomingLabel) {
        instance.upcomingLabel = upcomingLabel;
    }

    public static void injectLaunchedLabel(ReleasesFragment instance, ValueViewModel launchedLabel) {
        instance.launchedLabel = launchedLabel;
    }

    public static void injectAnalytics(ReleasesFragment instance, ShopNavigator analytics) {
        instance.analytics = analytics;
    }

    public static void injectPagerAdapter(ReleasesFragment instance, LaunchTabsPagerAdapter pagerAdapter) {
        instance.pagerAdapter = pagerAdapter;
    }

}
