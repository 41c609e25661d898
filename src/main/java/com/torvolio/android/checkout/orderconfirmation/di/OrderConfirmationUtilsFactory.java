/*
 * Dagger factory that builds a DividerDecoration for an OrderConfirmationActivity_ taken from its
 * provider. It delegates to OrderConfirmationModule.provideUtils and rejects a null result.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmationUtilsFactory implements Factory {
    private final Provider<OrderConfirmationActivity_> activityProvider;

    public OrderConfirmationUtilsFactory(Provider<OrderConfirmationActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideUtils();
    }

    /**
     * Each call gets the activity again and returns a new decoration, so nothing is cached between
     * injections.
     */
    public DividerDecoration provideUtils() {
        return provideUtilsFor(activityProvider.get());
    }

    public static OrderConfirmationUtilsFactory create(Provider<OrderConfirmationActivity_> activityProvider) {
        return new OrderConfirmationUtilsFactory(activityProvider);
    }

    /**
     * Static path for callers holding the activity directly; checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static DividerDecoration provideUtilsFor(OrderConfirmationActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(OrderConfirmationModule.provideUtils(activity));
    }
}
