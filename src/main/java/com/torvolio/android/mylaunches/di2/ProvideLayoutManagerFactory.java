/*
 * Factory that builds a new GridLayoutManager for the activity its provider supplies, with the
 * span count read from that activity's resources.
 */
package com.torvolio.android.mylaunches.di2;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLayoutManagerFactory implements Factory<GridLayoutManager> {
    private javax.inject.Provider<Activity> activityProvider;

    public ProvideLayoutManagerFactory(javax.inject.Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public GridLayoutManager get() {
        // The activity provider is queried on each call, so the span count is read from whatever
        // activity it currently returns.
        return proxyProvideLayoutManager(activityProvider.get());
    }

    public static GridLayoutManager proxyProvideLayoutManager(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideLayoutManager(activity));
    }
}
