/*
 * Dagger factory that exposes the LaunchGridFragment from its provider as ReleaseCallbacks, so
 * code that asks for callbacks talks to the fragment itself rather than to a new object.
 */
package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewFactory implements Factory {
    private final Provider<LaunchGridFragment> fragmentProvider;

    public ViewFactory(Provider<LaunchGridFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public static ViewFactory create(Provider<LaunchGridFragment> fragmentProvider) {
        return new ViewFactory(fragmentProvider);
    }

    public static ReleaseCallbacks newView(LaunchGridFragment target) {
        // The module returns its argument unchanged, so this check fails only when the provider
        // yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(LaunchGridModule.provideView(target));
    }

    public ReleaseCallbacks provideView() {
        return newView(fragmentProvider.get());
    }
}
