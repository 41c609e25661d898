/*
 * Dagger Android injector for NotificationFragment, with an abstract Builder that creates it for a
 * fragment instance.
 */
package com.torvolio.android.notification.di;

import com.torvolio.android.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public interface NotificationControllerSubcomponent extends AndroidInjector<NotificationFragment>{

    abstract class Builder extends AndroidInjector.Builder<NotificationFragment> {
    }

}
