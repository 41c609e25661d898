package com.torvolio.android.raffle.lostconfirmation;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.FollowRepository;

import dagger.a.e_2;

/**
 * Each get() builds a new view model from the providers' current values. create and newInstance
 * take arguments in the same order as the view model's constructor.
 */
public final class RaffleLostConfirmationViewModelFactory implements e_2 {
   private final javax.a.a_2<FollowRepository> followInteractorProvider;
   private final javax.a.a_2<UserDataStore> userManagerProvider;
   private final javax.a.a_2<TorvolioApi> apiProvider;

   @Override
   public Object get() {
      return provideViewModel();
   }

   public RaffleLostConfirmationViewModelFactory(javax.a.a_2<FollowRepository> followInteractorProvider, javax.a.a_2<UserDataStore> userManagerProvider, javax.a.a_2<TorvolioApi> apiProvider) {
      this.followInteractorProvider = followInteractorProvider;
      this.userManagerProvider = userManagerProvider;
      this.apiProvider = apiProvider;
   }

   public RaffleLostConfirmationViewModel provideViewModel() {
      return newInstance(this.followInteractorProvider.get(), this.userManagerProvider.get(), this.apiProvider.get());
   }

   public static RaffleLostConfirmationViewModelFactory create(javax.a.a_2<FollowRepository> followInteractorProvider, javax.a.a_2<UserDataStore> userManagerProvider, javax.a.a_2<TorvolioApi> apiProvider) {
      return new RaffleLostConfirmationViewModelFactory(followInteractorProvider, userManagerProvider, apiProvider);
   }

   public static RaffleLostConfirmationViewModel newInstance(FollowRepository followInteractor, UserDataStore userManager, TorvolioApi api) {
      return new RaffleLostConfirmationViewModel(followInteractor, userManager, api);
   }
}
