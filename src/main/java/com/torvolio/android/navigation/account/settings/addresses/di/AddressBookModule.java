/*
 * Builds the address book screen's dependencies from its activity: a lifecycle wrapper, a list
 * layout manager and the click listener, which is the activity itself.
 */
package com.torvolio.android.navigation.account.settings.addresses.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;
import com.prolificinteractive.user.addressform.list.AddressClickListener;

public class AddressBookModule {

    static LifecycleComponent provideLifecycleComponent(AddressBookActivity_ activity) {
        return new LifecycleComponent(activity.getLifecycle());
    }

    LinearLayoutManager provideLayoutManager(AddressBookActivity_ activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * No new object is made here, and the activity must implement AddressClickListener.
     */
    AddressClickListener provideUserBindings(AddressBookActivity_ activity) {
        return activity;
    }
}
