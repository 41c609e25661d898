/*
 * Dagger factory that yields a LinearLayoutManager for RopisOrderConfirmationActivity_. Each get()
 * fetches the activity from the provider, delegates to RopisOrderConfirmationModule and passes the
 * result through a not-null check.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RopisOrderConfirmationLayoutManagerFactory implements Factory {
    private final Provider<RopisOrderConfirmationActivity_> activityProvider;

    public RopisOrderConfirmationLayoutManagerFactory(Provider<RopisOrderConfirmationActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideLayoutManager();
    }

    /**
     * Asks the provider for the activity on every call, and the module builds a new layout manager
     * each time.
     */
    public LinearLayoutManager provideLayoutManager() {
        return provideLayoutManagerFor(activityProvider.get());
    }

    public static RopisOrderConfirmationLayoutManagerFactory create(Provider<RopisOrderConfirmationActivity_> activityProvider) {
        return new RopisOrderConfirmationLayoutManagerFactory(activityProvider);
    }

    /**
     * Static path for callers that already hold the activity; checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static LinearLayoutManager provideLayoutManagerFor(RopisOrderConfirmationActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(RopisOrderConfirmationModule.provideLayoutManager(activity));
    }
}
