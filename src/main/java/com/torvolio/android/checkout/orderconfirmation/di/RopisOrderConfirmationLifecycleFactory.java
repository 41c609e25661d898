/*
 * Dagger factory that wraps the lifecycle of a RopisOrderConfirmationActivity_ from its provider
 * in a new LifecycleComponent, going through RopisOrderConfirmationModule and a not-null check.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RopisOrderConfirmationLifecycleFactory implements Factory {
    private Provider<RopisOrderConfirmationActivity_> activityProvider;

    public RopisOrderConfirmationLifecycleFactory(Provider<RopisOrderConfirmationActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideLifecycle();
    }

    /**
     * Fetches the activity at call time, so the component uses the lifecycle of whichever activity
     * the provider returns at that moment.
     */
    public LifecycleComponent provideLifecycle() {
        return provideLifecycleFor(activityProvider.get());
    }

    /**
     * Throws if the module hands back null.
     */
    public static LifecycleComponent provideLifecycleFor(RopisOrderConfirmationActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(RopisOrderConfirmationModule.provideLifecycleComponent(activity));
    }
}
