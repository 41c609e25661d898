/*
 * Declares the Dagger Android subcomponent that injects AboutUsActivity_, with a nested factory
 * interface that creates it for an activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.aboutus.AboutUsActivity_;

import dagger.android.AndroidInjector;

public abstract class AboutUsActivityModule {

    public interface AboutUsSubcomponent extends AndroidInjector<AboutUsActivity_> {
        interface AboutUsSubcomponentBuilder extends AndroidInjector.Factory<AboutUsActivity_> {
        }
    }
}
