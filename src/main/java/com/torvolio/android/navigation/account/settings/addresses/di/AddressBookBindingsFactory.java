/*
 * Supplies the address book's AddressClickListener by asking AddressBookModule for it with the
 * activity from the provider; the module returns the activity itself, so the screen handles the
 * clicks.
 */
package com.torvolio.android.navigation.account.settings.addresses.di;

import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;
import com.prolificinteractive.user.addressform.list.AddressClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookBindingsFactory implements Factory {
    private AddressBookModule module;
    private Provider<AddressBookActivity_> activityProvider;

    public AddressBookBindingsFactory(AddressBookModule module, Provider<AddressBookActivity_> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AddressClickListener provide() {
        return provideUserBindings(module, activityProvider.get());
    }

    public static AddressClickListener provideUserBindings(AddressBookModule module, AddressBookActivity_ activity) {
        // checkNotNullFromProvides throws if the module returns null, so a null listener never
        // reaches the list.
        return Preconditions.checkNotNullFromProvides(module.provideUserBindings(activity));
    }
}
