/*
 * Declares the Dagger Android subcomponent that injects AddressBookActivity_, together with the
 * nested factory interface that creates it for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;

import dagger.android.AndroidInjector;

public abstract class AddressBookActivityModule {

    public interface AddressBookSubcomponent extends AndroidInjector<AddressBookActivity_> {
        interface AddressBookSubcomponentBuilder extends AndroidInjector.Factory<AddressBookActivity_> {
        }
    }
}
