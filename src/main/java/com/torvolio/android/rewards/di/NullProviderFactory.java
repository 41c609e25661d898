/*
 * Dagger factory whose get() returns RewardsModule.provideNullComponent, which is always null, and
 * hands that null through unchecked.
 */
package com.torvolio.android.rewards.di;

import com.prolificinteractive.user.award.adapter.AwardClickListener;

public final class NullProviderFactory implements dagger.internal.Factory {
    @Override
    public Object get() {
        return createNullComponent();
    }

    public AwardClickListener createNullComponent() {
        return createNullComponent2();
    }

    public static AwardClickListener createNullComponent2() {
        return RewardsModule.provideNullComponent();
    }
}
