/*
 * Dagger factory that yields a LinearLayoutManager for OrderConfirmationActivity_. Each get()
 * fetches the activity from the provider, delegates to OrderConfirmationModule and passes the
 * result through a not-null check.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmationLayoutManagerFactory implements Factory {
    private final Provider<OrderConfirmationActivity_> activityProvider;

    public OrderConfirmationLayoutManagerFactory(Provider<OrderConfirmationActivity_> activityProvider) {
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

    public static OrderConfirmationLayoutManagerFactory create(Provider<OrderConfirmationActivity_> activityProvider) {
        return new OrderConfirmationLayoutManagerFactory(activityProvider);
    }

    /**
     * Static path for callers that already hold the activity; checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static LinearLayoutManager provideLayoutManagerFor(OrderConfirmationActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(OrderConfirmationModule.provideLayoutManager(activity));
    }
}
