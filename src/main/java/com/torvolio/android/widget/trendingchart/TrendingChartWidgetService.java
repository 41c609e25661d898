/*
 * Supplies the list factory for an app widget. onCreate injects the API client and the chart
 * preference into the public fields. onGetViewFactory hands both to a new
 * TrendingChartRemoteViewsFactory, together with the application context and the request intent.
 * The getters guard against calls made before injection has filled the fields.
 */
package com.torvolio.android.widget.trendingchart;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.torvolio.android.api.TorvolioApi;
import com.prolificinteractive.prefs.TrendingChartPreference;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link RemoteViewsService} for the TrendingChart App Widget.
 *
 * This service class will handle the RemoteViewsFactory.
 */
public final class TrendingChartWidgetService extends RemoteViewsService {

    public TorvolioApi api;
    public TrendingChartPreference trendingChartPreference;

    /**
     * Throws an uninitialized-property exception when api is still null, for example if it is read
     * before onCreate has injected it. The return null after that call is never reached.
     */
    public final TorvolioApi getApi() {
        TorvolioApi torvolioApi = this.api;
        if (torvolioApi != null) {
            return torvolioApi;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            return null;
        }
    }

    public final TrendingChartPreference getTrendingChartPreference() {
        TrendingChartPreference trendingChartPreference = this.trendingChartPreference;
        if (trendingChartPreference != null) {
            return trendingChartPreference;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trendingChartPreference");
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Dependency injection of this service's fields
        AndroidInjection.inject(this);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A null intent fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Each call builds a new factory. The application context is passed rather than the
        // service itself.
        return new TrendingChartRemoteViewsFactory(
            getApplicationContext(), intent, getApi(), getTrendingChartPreference());
    }
}
