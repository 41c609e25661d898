/*
 * Dagger factory for the ItemClickListener binding declared in ActivityProvider. On each get() it
 * takes the current activity from the provider and passes it to the module's provideActivity.
 * checkNotNullFromProvides throws if that method returns null, so callers never receive a null
 * listener.
 */
package com.torvolio.android.raffle.registration.confirmation.di;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityProviderFactory implements Factory {
    private Provider<RaffleEntryConfirmationActivity_> activityProvider;
    private ActivityProvider module;

    public ActivityProviderFactory(ActivityProvider module, Provider<RaffleEntryConfirmationActivity_> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Typed counterpart of get(); each call asks activityProvider for the activity again.
     */
    public ItemClickListener<TorvolioShortProduct> create() {
        return provideInstance(module, activityProvider.get());
    }

    public static ItemClickListener<TorvolioShortProduct> provideInstance(ActivityProvider module, RaffleEntryConfirmationActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
    }
}
