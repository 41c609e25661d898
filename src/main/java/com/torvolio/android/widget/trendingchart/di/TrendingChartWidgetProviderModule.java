/*
 * Declares the Dagger Android subcomponent and factory interfaces that inject a
 * TrendingChartWidgetProvider. The abstract outer class only groups them and has no members of its
 * own.
 */
package com.torvolio.android.widget.trendingchart.di;

import com.torvolio.android.widget.trendingchart.TrendingChartWidgetProvider;

import dagger.android.AndroidInjector;

public abstract class TrendingChartWidgetProviderModule {
    public static interface TrendingChartWidgetProviderSubcomponent
    extends AndroidInjector<TrendingChartWidgetProvider> {
        public static interface TrendingChartWidgetProviderSubcomponentBuilder
        extends AndroidInjector.Factory<TrendingChartWidgetProvider> {
        }

    }

}
