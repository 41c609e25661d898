/*
 * Factory that yields the activity hosting the WinsFragment its provider supplies, going through
 * ActivityModule.provideActivity.
 */
package com.torvolio.android.mylaunches.di2;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.torvolio.android.mylaunches.ui.WinsFragment;

public final class ProvideActivityFactory implements Factory<Activity> {
    private javax.inject.Provider<WinsFragment> activityProvider;

    public ProvideActivityFactory(javax.inject.Provider<WinsFragment> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Activity get() {
        return provideActivity(activityProvider.get());
    }


    public static Activity provideActivity(WinsFragment activity) {
        // checkNotNullFromProvides throws NullPointerException when the fragment is detached and
        // getActivity() returned null.
        return Preconditions.checkNotNullFromProvides(ActivityModule.provideActivity(activity));
    }
}
