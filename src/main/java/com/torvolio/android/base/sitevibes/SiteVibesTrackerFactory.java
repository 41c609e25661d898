/*
 * Dagger factory for SiteVibesTracker: get goes through provide, which reads a
 * SchedulingSitevibesApi from the provider on each call and hands it to newInstance, so each get
 * builds a separate tracker with its own subscriptions and LiveData.
 */
package com.torvolio.android.base.sitevibes;

import com.torvolio.android.api.SchedulingSitevibesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteVibesTrackerFactory implements Factory<SiteVibesTracker> {
    private final Provider<SchedulingSitevibesApi> apiProvider;

    public SiteVibesTrackerFactory(Provider<SchedulingSitevibesApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SiteVibesTracker get() {
        return provide();
    }

    public SiteVibesTracker provide() {
        return newInstance(apiProvider.get());
    }

    public static SiteVibesTrackerFactory create(Provider<SchedulingSitevibesApi> apiProvider) {
        return new SiteVibesTrackerFactory(apiProvider);
    }

    public static SiteVibesTracker newInstance(SchedulingSitevibesApi apiClient) {
        return new SiteVibesTracker(apiClient);
    }
}
