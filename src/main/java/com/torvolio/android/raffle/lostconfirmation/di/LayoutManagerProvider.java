/*
 * Dagger factory for the horizontal LinearLayoutManager. Each get() call fetches the activity from
 * its provider and asks LostConfirmationModule to build a new layout manager for it.
 */
package com.torvolio.android.raffle.lostconfirmation.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.raffle.lostconfirmation.RaffleLostConfirmationActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the horizontal layout manager.
 */
public final class LayoutManagerProvider implements Factory<LinearLayoutManager> {
    private LostConfirmationModule module;

    private Provider<RaffleLostConfirmationActivity_> activityProvider;

    public LayoutManagerProvider(LostConfirmationModule module,
                                 Provider<RaffleLostConfirmationActivity_> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(module, activityProvider.get());
    }

    public static LinearLayoutManager provideLayoutManager(LostConfirmationModule instance,
                                                           RaffleLostConfirmationActivity_ activity) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null layout manager.
        return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(activity));
    }
}
