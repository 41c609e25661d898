/*
 * Builds RaffleLostConfirmationViewModel instances for dagger from three providers. get and
 * provideViewModel pull each dependency from its provider on every call and construct a new view
 * model, so no instance is kept here. create wraps the providers, and newInstance builds a view
 * model from dependencies that are already available.
 */
package com.torvolio.android.raffle.lostconfirmation;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.FollowRepository;

import dagger.internal.Factory;

public final class RaffleLostConfirmationViewModelFactory implements Factory {
   private final javax.inject.Provider<FollowRepository> followInteractorProvider;
   private final javax.inject.Provider<UserDataStore> userManagerProvider;
   private final javax.inject.Provider<TorvolioApi> apiProvider;

   @Override
   public Object get() {
      return provideViewModel();
   }

   public RaffleLostConfirmationViewModelFactory(javax.inject.Provider<FollowRepository> followInteractorProvider, javax.inject.Provider<UserDataStore> userManagerProvider, javax.inject.Provider<TorvolioApi> apiProvider) {
      this.followInteractorProvider = followInteractorProvider;
      this.userManagerProvider = userManagerProvider;
      this.apiProvider = apiProvider;
   }

   /**
    * The providers are read in constructor order: the follow repository, then the user data store,
    * then the API.
    */
   public RaffleLostConfirmationViewModel provideViewModel() {
      return newInstance(this.followInteractorProvider.get(), this.userManagerProvider.get(), this.apiProvider.get());
   }

   public static RaffleLostConfirmationViewModelFactory create(javax.inject.Provider<FollowRepository> followInteractorProvider, javax.inject.Provider<UserDataStore> userManagerProvider, javax.inject.Provider<TorvolioApi> apiProvider) {
      return new RaffleLostConfirmationViewModelFactory(followInteractorProvider, userManagerProvider, apiProvider);
   }

   public static RaffleLostConfirmationViewModel newInstance(FollowRepository followInteractor, UserDataStore userManager, TorvolioApi api) {
      return new RaffleLostConfirmationViewModel(followInteractor, userManager, api);
   }
}
