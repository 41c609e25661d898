/*
 * Dagger factory for the product click listener. Each get() call fetches the activity from its
 * provider and passes it to LostConfirmationModule.provideListener.
 */
package com.torvolio.android.raffle.lostconfirmation.di;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemLongClickListener;
import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the product click listener.
 */
public final class ListenerProvider implements Factory<ItemLongClickListener<TorvolioShortProduct>> {
    private LostConfirmationModule module;

    private Provider<RaffleLostConfirmationActivity_> activityProvider;

    public ListenerProvider(LostConfirmationModule module,
                            Provider<RaffleLostConfirmationActivity_> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ItemLongClickListener<TorvolioShortProduct> get() {
        return provideListener(module, activityProvider.get());
    }

    public static ItemLongClickListener<TorvolioShortProduct> provideListener(
            LostConfirmationModule instance, RaffleLostConfirmationActivity_ activity) {
        // The module returns the activity itself cast to the listener type, so the activity must
        // implement ItemLongClickListener. A null result is rejected with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideListener(activity));
    }
}
