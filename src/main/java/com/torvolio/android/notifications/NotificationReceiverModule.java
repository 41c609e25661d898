/*
 * Registers a subcomponent whose factory builds the injector that fills NotificationReceiver's
 * @Inject fields when AndroidInjection is asked to inject a receiver.
 */
package com.torvolio.android.notifications;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = NotificationReceiverModule.Builder.class)
public abstract class NotificationReceiverModule {

    @Subcomponent
    public interface Builder extends AndroidInjector<NotificationReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationReceiver> {
        }
    }

}
