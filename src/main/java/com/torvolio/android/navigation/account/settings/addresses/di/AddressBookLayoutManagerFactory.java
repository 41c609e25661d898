/*
 * Supplies a LinearLayoutManager for the address book list by passing the provided activity to
 * AddressBookModule, which builds a new vertical manager on each call.
 */
package com.torvolio.android.navigation.account.settings.addresses.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookLayoutManagerFactory implements Factory {
    private AddressBookModule module;
    private Provider<AddressBookActivity_> activityProvider;

    public AddressBookLayoutManagerFactory(AddressBookModule module, Provider<AddressBookActivity_> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public LinearLayoutManager provide() {
        return provideLayoutManager(module, activityProvider.get());
    }

    /**
     * A null from the module fails here with an exception instead of reaching the RecyclerView.
     */
    public static LinearLayoutManager provideLayoutManager(AddressBookModule module, AddressBookActivity_ activity) {
        return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(activity));
    }
}
