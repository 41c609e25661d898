package com.torvolio.android.navigation.launch.grid;

import android.app.Activity;

import dagger.a.e_2;
import javax.a.a_2;

public final class LaunchGridActivityFactory implements e_2 {
    private a_2<LaunchGridFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideActivity();
    }

    /**
     * Delegates to LaunchGridModule.provideActivity for the fragment given.
     */
    public static Activity createActivity(LaunchGridFragment instance) {
        return dagger.a.h.b(LaunchGridModule.provideActivity(instance));
    }

    /**
     * Reads the fragment from the provider on every call.
     */
    public Activity provideActivity() {
        return createActivity(fragmentProvider.get());
    }
}
