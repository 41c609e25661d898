/*
 * Static member-injection helper that writes a TrendingChartPreference directly into a
 * TrendingChartWidgetProvider's field.
 */
package com.torvolio.android.widget.trendingchart;

import com.prolificinteractive.prefs.TrendingChartPreference;

public final class TrendingChartWidgetProviderInjector {
    public static final void injectPreference(TrendingChartWidgetProvider provider, TrendingChartPreference trendingChartPreference) {
        provider.trendingChartPreference = trendingChartPreference;
    }
}
