/*
 * Dagger factory that builds a DividerDecoration for a RopisOrderConfirmationActivity_ taken from
 * its provider. It delegates to RopisOrderConfirmationModule.provideUtils and rejects a null
 * result.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RopisOrderConfirmationUtilsFactory implements Factory {
    private final Provider<RopisOrderConfirmationActivity_> activityProvider;

    public RopisOrderConfirmationUtilsFactory(Provider<RopisOrderConfirmationActivity_> activityProvider) {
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

    public static RopisOrderConfirmationUtilsFactory create(Provider<RopisOrderConfirmationActivity_> activityProvider) {
        return new RopisOrderConfirmationUtilsFactory(activityProvider);
    }

    /**
     * Static path for callers holding the activity directly; checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static DividerDecoration provideUtilsFor(RopisOrderConfirmationActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(RopisOrderConfirmationModule.provideUtils(activity));
    }
}
