/*
 * Declares the Dagger Android injector contract for NotificationActivity_, with a nested Builder
 * factory interface that creates it for an activity instance.
 */
package com.torvolio.android.notification.di;

import com.torvolio.android.notification.NotificationActivity_;

import dagger.android.AndroidInjector;

public abstract class NotificationActivityModule {

    public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity_> {
        interface Builder extends AndroidInjector.Factory<NotificationActivity_> {}
    }

}
