/*
 * Dagger factory that resolves the Activity for the launch grid graph by asking the fragment from
 * its provider for its activity.
 */
package com.torvolio.android.navigation.launch.grid;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LaunchGridActivityFactory implements Factory {
    private Provider<LaunchGridFragment> fragmentProvider;

    public LaunchGridActivityFactory(Provider<LaunchGridFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provideActivity();
    }

    public static Activity createActivity(LaunchGridFragment instance) {
        // If the fragment is not yet attached, getActivity returns null and this check throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(LaunchGridModule.provideActivity(instance));
    }

    public Activity provideActivity() {
        return createActivity(fragmentProvider.get());
    }
}
