/*
 * Dagger factory that builds a RaffleConfirmationViewModel from three providers. Each call to
 * get() asks every provider for a value and returns a new view model. newInstance builds one
 * straight from given dependencies, and create wraps providers in a factory.
 */
package com.torvolio.android.raffle.registration.confirmation;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.FollowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaffleConfirmationViewModel_Factory implements Factory<RaffleConfirmationViewModel> {
   private final Provider<TorvolioApi> apiProvider;
   private final Provider<UserDataStore> userManagerProvider;
   private final Provider<FollowRepository> followInteractorProvider;

   @Override
   public RaffleConfirmationViewModel get() {
      // Arguments follow the constructor order: api, user data store, follow repository.
      return newInstance(this.apiProvider.get(), this.userManagerProvider.get(), this.followInteractorProvider.get());
   }

   /**
    * Stores the providers without calling them, so no dependency is resolved until get().
    */
   public RaffleConfirmationViewModel_Factory(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider, Provider<FollowRepository> followInteractorProvider) {
      this.apiProvider = apiProvider;
      this.userManagerProvider = userManagerProvider;
      this.followInteractorProvider = followInteractorProvider;
   }

   public static RaffleConfirmationViewModel_Factory create(Provider<TorvolioApi> apiProvider, Provider<UserDataStore> userManagerProvider, Provider<FollowRepository> followInteractorProvider) {
      return new RaffleConfirmationViewModel_Factory(apiProvider, userManagerProvider, followInteractorProvider);
   }

   public static RaffleConfirmationViewModel newInstance(TorvolioApi api, UserDataStore userManager, FollowRepository followInteractor) {
      return new RaffleConfirmationViewModel(api, userManager, followInteractor);
   }
}
