/*
 * Widget service that gets its api and trendingChartPreference fields injected by Dagger in
 * onCreate. On each onGetViewFactory call it builds a new TrendingChartRemoteViewsFactory from
 * those fields, the application context and the intent.
 */
package com.torvolio.android.navigation.trendingchart;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import com.torvolio.android.api.TorvolioApi;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

public final class TrendingChartWidgetService extends RemoteViewsService {
    public TorvolioApi api;
    public com.prolificinteractive.a.c trendingChartPreference;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen before onGetViewFactory runs. A field still null there makes the
        // checks below throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this);
    }

    @Override public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.c(intent, "intent");

        Context context = getApplicationContext();
        TorvolioApi api = this.api;
        if (api == null) Intrinsics.throwUninitializedPropertyAccessException("api");
        com.prolificinteractive.a.c preference = this.trendingChartPreference;
        if (preference == null) Intrinsics.throwUninitializedPropertyAccessException("trendingChartPreference");
        return new TrendingChartRemoteViewsFactory(context,
                intent,
                api,
                preference);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only delegates to the superclass and returns its flag unchanged.
        return super.onStartCommand(intent, flags, startId);
    }
}
