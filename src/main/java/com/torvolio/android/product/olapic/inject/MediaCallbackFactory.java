/*
 * Supplies the media click listener on each get() call. It pulls the current activity from its
 * provider and passes it through ActivityProviders.provideMediaCallback. The static
 * createMediaCallback does the same for a caller that already holds both objects.
 */
package com.torvolio.android.product.olapic.inject;

import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaCallbackFactory implements Factory<ItemClickListener2<OlapicMedia>> {
    private ActivityProviders providers;
    private Provider<OlapicRecommendedProductActivity_> activityProvider;

    public MediaCallbackFactory(ActivityProviders providers, Provider<OlapicRecommendedProductActivity_> activityProvider) {
        this.providers = providers;
        this.activityProvider = activityProvider;
    }

    public ItemClickListener2<OlapicMedia> provideMedia() {
        // Nothing is cached here, so each call asks the activity provider again, and that provider
        // decides whether the same activity comes back.
        return createMediaCallback(this.providers, this.activityProvider.get());
    }

    public static ItemClickListener2<OlapicMedia> createMediaCallback(ActivityProviders instance, OlapicRecommendedProductActivity_ activity) {
        // checkNotNullFromProvides throws a NullPointerException if provideMediaCallback returns
        // null, so null never reaches an adapter.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaCallback(activity));
    }

    @Override
    public ItemClickListener2<OlapicMedia> get() {
        return provideMedia();
    }
}
