/*
 * Supplies the recommended-products tap listener on each get() call. It takes the current activity
 * from its provider and routes it through ActivityProviders.provideProductsCallback. The static
 * createProductsCallback performs the same step for a caller that already has the activity.
 */
package com.torvolio.android.product.olapic.inject;

import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductsCallbackFactory implements Factory<ItemTapListener<OlapicRecommendedProducts>> {
    private ActivityProviders providers;
    private Provider<OlapicRecommendedProductActivity_> activityProvider;

    public ProductsCallbackFactory(ActivityProviders providers, Provider<OlapicRecommendedProductActivity_> activityProvider) {
        this.providers = providers;
        this.activityProvider = activityProvider;
    }

    public ItemTapListener<OlapicRecommendedProducts> provideProducts() {
        // No result is stored, so every call re-reads the activity provider.
        return createProductsCallback(this.providers, this.activityProvider.get());
    }

    public static ItemTapListener<OlapicRecommendedProducts> createProductsCallback(ActivityProviders instance, OlapicRecommendedProductActivity_ activity) {
        // checkNotNullFromProvides throws a NullPointerException if provideProductsCallback
        // returns null, so a null listener never reaches an adapter.
        return Preconditions.checkNotNullFromProvides(instance.provideProductsCallback(activity));
    }

    @Override
    public ItemTapListener<OlapicRecommendedProducts> get() {
        return provideProducts();
    }
}
