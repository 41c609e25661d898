/*
 * Dagger factory that builds a new LaunchTabsPagerAdapter on each get, passing the
 * ReleasesFragment from its provider as the parent of the adapter's routers. No instance is
 * cached, and the factory can call the package-private adapter constructor because it is in the
 * same package.
 */
package com.torvolio.android.navigation.launch.adapter;

import com.torvolio.android.navigation.launch.ReleasesFragment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LaunchTabsPagerAdapterFactory implements Factory {
    private final Provider<ReleasesFragment> fragmentProvider;

    public LaunchTabsPagerAdapterFactory(Provider<ReleasesFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provideAdapter();
    }

    public static LaunchTabsPagerAdapterFactory create(Provider<ReleasesFragment> fragmentProvider) {
        return new LaunchTabsPagerAdapterFactory(fragmentProvider);
    }

    public static LaunchTabsPagerAdapter provideAdapter(ReleasesFragment instance) {
        return new LaunchTabsPagerAdapter(instance);
    }

    public LaunchTabsPagerAdapter provideAdapter() {
        return provideAdapter(fragmentProvider.get());
    }
}
