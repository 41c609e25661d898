/*
 * Dagger factory that supplies the rewards fragment itself as its OfferClickListener. Each get()
 * pulls the fragment from the provider and passes it to RewardsModule.provideActivityUser, which
 * returns that same instance unchanged.
 */
package com.torvolio.android.rewards.di;

import com.torvolio.android.rewards.RewardsFragment;
import com.prolificinteractive.user.award.adapter.OfferClickListener;

public final class ActivityProviderFactory implements dagger.internal.Factory {
    private javax.inject.Provider<RewardsFragment> activityProvider;

    public ActivityProviderFactory(javax.inject.Provider<RewardsFragment> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return createUserComponent();
    }

    public OfferClickListener createUserComponent() {
        return createUserComponent(activityProvider.get());
    }

    public static OfferClickListener createUserComponent(RewardsFragment instance) {
        return RewardsModule.provideActivityUser(instance);
    }
}
