/*
 * Declares the Dagger Android subcomponent that injects ChangePasswordActivity_, together with the
 * nested factory interface that creates that subcomponent for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordActivity_;

import dagger.android.AndroidInjector;

public abstract class ChangePasswordActivityModule {

    public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordActivity_> {
        interface ChangePasswordSubcomponentBuilder extends AndroidInjector.Factory<ChangePasswordActivity_> {
        }
    }
}
