package com.torvolio.android.navigation.launch.grid;

import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;

import dagger.a.e_2;
import javax.a.a_2;

/**
 * Supplies the launch grid fragment as ReleaseCallbacks. The returned object is that same fragment
 * instance, not a wrapper.
 */
public final class ViewFactory implements e_2 {
    private final a_2<LaunchGridFragment> fragmentProvider;

    public ViewFactory(a_2<LaunchGridFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public static ViewFactory create(a_2<LaunchGridFragment> fragmentProvider) {
        return new ViewFactory(fragmentProvider);
    }

    /**
     * Static form that needs no factory instance.
     */
    public static ReleaseCallbacks newView(LaunchGridFragment target) {
        return dagger.a.h.b(LaunchGridModule.provideView(target));
    }

    public ReleaseCallbacks provideView() {
        return newView(fragmentProvider.get());
    }
}
