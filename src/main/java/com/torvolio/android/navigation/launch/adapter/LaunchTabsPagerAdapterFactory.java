package com.torvolio.android.navigation.launch.adapter;

import com.torvolio.android.navigation.launch.ReleasesFragment;

import dagger.a.e_2;
import javax.a.a_2;

public final class LaunchTabsPagerAdapterFactory implements e_2 {
    private final a_2<ReleasesFragment> fragmentProvider;

    public LaunchTabsPagerAdapterFactory(a_2<ReleasesFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provideAdapter();
    }

    public static LaunchTabsPagerAdapterFactory create(a_2<ReleasesFragment> fragmentProvider) {
        return new LaunchTabsPagerAdapterFactory(fragmentProvider);
    }

    /**
     * Builds a new adapter on every call, tied to the ReleasesFragment passed in.
     */
    public static LaunchTabsPagerAdapter provideAdapter(ReleasesFragment instance) {
        return new LaunchTabsPagerAdapter(instance);
    }

    /**
     * Reads the provider on every call. Nothing is cached here.
     */
    public LaunchTabsPagerAdapter provideAdapter() {
        return provideAdapter(fragmentProvider.get());
    }
}
