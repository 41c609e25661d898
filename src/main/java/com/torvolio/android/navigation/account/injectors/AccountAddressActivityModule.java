/*
 * Declares the Dagger Android subcomponent that injects AccountAddressActivity_, together with the
 * nested factory interface that creates that subcomponent for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_;

import dagger.android.AndroidInjector;

public abstract class AccountAddressActivityModule {

    public interface AccountAddressSubcomponent extends AndroidInjector<AccountAddressActivity_> {
        interface AccountAddressSubcomponentBuilder extends AndroidInjector.Factory<AccountAddressActivity_> {
        }
    }
}
