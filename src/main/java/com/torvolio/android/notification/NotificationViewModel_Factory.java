/*
 * Builds NotificationViewModel instances for Dagger, taking its four dependencies from providers.
 * get reads each provider at the moment it is called and hands the results to the static
 * provideNotificationViewModel, which calls the constructor. The static create method only wraps
 * the four providers in a new factory.
 */
package com.torvolio.android.notification;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.db.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
   private final Provider<NotificationRepository> notificationRepositoryProvider;
   private final Provider<OutFitRepository> outFitsRepositoryProvider;
   private final Provider<UserDataStore> userManagerProvider;
   private final Provider<TorvolioApi> apiProvider;

   public NotificationViewModel_Factory(Provider<NotificationRepository> notificationRepositoryProvider, Provider<OutFitRepository> outFitsRepositoryProvider, Provider<UserDataStore> userManagerProvider, Provider<TorvolioApi> apiProvider) {
      this.notificationRepositoryProvider = notificationRepositoryProvider;
      this.outFitsRepositoryProvider = outFitsRepositoryProvider;
      this.userManagerProvider = userManagerProvider;
      this.apiProvider = apiProvider;
   }

   @Override
   public NotificationViewModel get() {
      // Providers are read on each call, so every get returns a new view model built from whatever
      // the providers give at that time.
      return this.provideNotificationViewModel(this.notificationRepositoryProvider.get(), this.outFitsRepositoryProvider.get(), this.userManagerProvider.get(), this.apiProvider.get());
   }

   public static NotificationViewModel_Factory create(Provider<NotificationRepository> notificationRepositoryProvider, Provider<OutFitRepository> outFitsRepositoryProvider, Provider<UserDataStore> userManagerProvider, Provider<TorvolioApi> apiProvider) {
      return new NotificationViewModel_Factory(notificationRepositoryProvider, outFitsRepositoryProvider, userManagerProvider, apiProvider);
   }

   /**
    * Arguments go to the constructor in the same order, so the view model can also be built here
    * without providers.
    */
   public static NotificationViewModel provideNotificationViewModel(NotificationRepository notificationRepository, OutFitRepository outFitsRepository, UserDataStore userManager, TorvolioApi api) {
      return new NotificationViewModel(notificationRepository, outFitsRepository, userManager, api);
   }
}
