/*
 * Supplies a LifecycleComponent built from the address book activity's lifecycle. The module
 * method is static, so unlike the other address book factories this one holds no module instance,
 * and create needs only the activity provider.
 */
package com.torvolio.android.navigation.account.settings.addresses.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookLifecycleComponentFactory implements Factory {
    private final Provider<AddressBookActivity_> activityProvider;

    public AddressBookLifecycleComponentFactory(Provider<AddressBookActivity_> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public LifecycleComponent provide() {
        return provideLifecycleComponent(activityProvider.get());
    }

    public static AddressBookLifecycleComponentFactory create(Provider<AddressBookActivity_> activityProvider) {
        return new AddressBookLifecycleComponentFactory(activityProvider);
    }

    public static LifecycleComponent provideLifecycleComponent(AddressBookActivity_ activity) {
        // Each call wraps the lifecycle of whichever activity the provider returns; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(AddressBookModule.provideLifecycleComponent(activity));
    }
}
