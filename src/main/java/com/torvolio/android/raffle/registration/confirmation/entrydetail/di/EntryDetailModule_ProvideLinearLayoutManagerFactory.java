/*
 * Wraps EntryDetailModule.provideLinearLayoutManager behind the Factory interface. The constructor
 * takes both the module and a provider of Activity. get goes through provideInstance to the static
 * helper, which calls the module and rejects a null result.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail.di;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryDetailModule_ProvideLinearLayoutManagerFactory implements Factory {
    private EntryDetailModule module;

    /**
     * Provider of the plain Activity type, the same type that EntryDetailModule.provideActivity
     * returns.
     */
    private Provider<Activity> activityProvider;

    public EntryDetailModule_ProvideLinearLayoutManagerFactory(EntryDetailModule module,
                                                               Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public LinearLayoutManager provideInstance() {
        // Each call creates a new horizontal LinearLayoutManager, so callers never share one
        // instance through this factory.
        return provideLinearLayoutManager(module, activityProvider.get());
    }

    public static LinearLayoutManager provideLinearLayoutManager(
            EntryDetailModule instance, Activity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager(activity));
    }
}
