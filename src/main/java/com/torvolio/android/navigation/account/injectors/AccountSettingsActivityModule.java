/*
 * Declares the Dagger Android subcomponent that injects AccountSettingsActivity_, together with
 * the nested factory interface that creates it for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;

import dagger.android.AndroidInjector;

public abstract class AccountSettingsActivityModule {

    public interface AccountSettingsSubcomponent extends AndroidInjector<AccountSettingsActivity_> {
        interface AccountSettingsSubcomponentBuilder extends AndroidInjector.Factory<AccountSettingsActivity_> {
        }
    }
}
