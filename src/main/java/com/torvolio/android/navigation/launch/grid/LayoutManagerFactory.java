/*
 * Dagger factory that builds a new GridLayoutManager on each get from the Activity its provider
 * returns, with the span count read from resources by LaunchGridModule.
 */
package com.torvolio.android.navigation.launch.grid;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory {
    private Provider<Activity> activityProvider;

    public LayoutManagerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LayoutManagerFactory create(Provider<Activity> activityProvider) {
        return new LayoutManagerFactory(activityProvider);
    }

    @Override
    public Object get() {
        return provideLayoutManager();
    }

    public static GridLayoutManager newLayoutManager(Activity activity) {
        // A null activity fails inside the module when it reads resources, before this null check
        // is reached.
        return dagger.internal.Preconditions.checkNotNullFromProvides(LaunchGridModule.provideLayoutManager(activity));
    }

    public GridLayoutManager provideLayoutManager() {
        return newLayoutManager(activityProvider.get());
    }
}
