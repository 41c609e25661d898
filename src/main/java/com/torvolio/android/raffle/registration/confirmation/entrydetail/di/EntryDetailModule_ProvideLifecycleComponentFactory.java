/*
 * Wraps EntryDetailModule.provideLifecycleComponent behind the Factory interface. get delegates to
 * provideInstance, which asks the activity provider on each call and passes the activity and the
 * module field to the static helper.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryDetailModule_ProvideLifecycleComponentFactory implements Factory {
    private EntryDetailModule module;

    private Provider<RaffleEntryDetailActivity_> activityProvider;

    public EntryDetailModule_ProvideLifecycleComponentFactory(Provider<RaffleEntryDetailActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public LifecycleComponent provideInstance() {
        // Each call builds a new LifecycleComponent around the activity's lifecycle, so nothing is
        // cached here.
        return provideLifecycleComponent(module, activityProvider.get());
    }

    public static LifecycleComponent provideLifecycleComponent(
            EntryDetailModule instance, RaffleEntryDetailActivity_ activity) {
        // A null result from the module method is turned into an exception here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(instance.provideLifecycleComponent(activity));
    }
}
