/*
 * Declares the Dagger Android subcomponent that injects ToggleActivity_, with a nested factory
 * interface that creates it for each activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.toggle.ToggleActivity_;

import dagger.android.AndroidInjector;

public abstract class AccountActivityModule {

    public interface AccountActivitySubcomponent extends AndroidInjector<ToggleActivity_> {
        interface AccountActivitySubcomponentBuilder extends AndroidInjector.Factory<ToggleActivity_> {
        }
    }
}
