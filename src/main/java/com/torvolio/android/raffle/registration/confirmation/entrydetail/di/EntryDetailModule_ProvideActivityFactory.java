/*
 * Wraps EntryDetailModule.provideActivity behind the Factory interface. get delegates to
 * provideInstance, which fetches the activity from its provider on every call and hands it, with
 * the module field, to the static helper that calls the module method.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail.di;

import android.app.Activity;

import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryDetailModule_ProvideActivityFactory implements Factory {
    private EntryDetailModule module;

    private Provider<RaffleEntryDetailActivity_> activityProvider;

    public EntryDetailModule_ProvideActivityFactory(Provider<RaffleEntryDetailActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public Activity provideInstance() {
        return provideActivity(module, activityProvider.get());
    }

    public static Activity provideActivity(
            EntryDetailModule instance, RaffleEntryDetailActivity_ raffleEntryDetailActivity) {
        // checkNotNullFromProvides throws if the module method returns null, rather than passing
        // null to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideActivity(raffleEntryDetailActivity));
    }
}
