/*
 * Static member-injection helpers for TrendingChartWidgetService. injectApi and injectPreference
 * each write one field directly, giving the service its TorvolioApi and TrendingChartPreference.
 */
package com.torvolio.android.widget.trendingchart;

import com.torvolio.android.api.TorvolioApi;
import com.prolificinteractive.prefs.TrendingChartPreference;

public final class TrendingChartWidgetServiceInjector {
    public static final void injectApi(TrendingChartWidgetService service, TorvolioApi torvolioApi) {
        service.api = torvolioApi;
    }

    public static final void injectPreference(TrendingChartWidgetService service, TrendingChartPreference trendingChartPreference) {
        service.trendingChartPreference = trendingChartPreference;
    }
}
