/*
 * Declares the Dagger Android subcomponent and factory interfaces that inject a
 * TrendingChartWidgetService. The abstract outer class only groups them and has no members of its
 * own.
 */
package com.torvolio.android.widget.trendingchart.di;

import com.torvolio.android.widget.trendingchart.TrendingChartWidgetService;

import dagger.android.AndroidInjector;

public abstract class TrendingChartWidgetServiceModule {
    public static interface TrendingChartWidgetServiceSubcomponent
    extends AndroidInjector<TrendingChartWidgetService> {
        public static interface TrendingChartWidgetServiceSubcomponentBuilder
        extends AndroidInjector.Factory<TrendingChartWidgetService> {
        }

    }

}
