/*
 * Factory for the product click listener. It takes the WinsFragment from its provider and returns
 * that same fragment typed as ItemClickListener2<ShortMyLaunchProduct>, so product clicks go to
 * the fragment.
 */
package com.torvolio.android.mylaunches.di2;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.mylaunches.ui.WinsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductListFactory implements Factory<ItemClickListener2<ShortMyLaunchProduct>> {
    private final javax.inject.Provider<WinsFragment> activityProvider;

    @Override
    public ItemClickListener2<ShortMyLaunchProduct> get() {
        return provideProductList(activityProvider.get());
    }

    public ProvideProductListFactory(javax.inject.Provider<WinsFragment> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ProvideProductListFactory create(
            javax.inject.Provider<WinsFragment> activityProvider) {
        return new ProvideProductListFactory(activityProvider);
    }

    public static ItemClickListener2<ShortMyLaunchProduct> provideProductList(WinsFragment activity) {
        // The null check can only fail if the provider itself supplied a null fragment.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideProductList(activity));
    }
}
