/*
 * Builds AddressFormViewModel instances for Dagger in one of two ways. get() resolves each of the
 * three providers at the moment it is called. newInstance takes arguments that are already
 * resolved, and create simply wraps the constructor.
 */
package com.torvolio.android.checkout.user.address;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressFormViewModelFactory implements Factory<AddressFormViewModel> {
  private final Provider<TorvolioApi> apiProvider;

  private final Provider<UserDataStore> accountProvider;

  private final Provider<CartViewModel> helperProvider;

  public AddressFormViewModelFactory(Provider<TorvolioApi> apiProvider,
      Provider<UserDataStore> accountProvider, Provider<CartViewModel> helperProvider) {
    this.apiProvider = apiProvider;
    this.accountProvider = accountProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public AddressFormViewModel get() {
    // Arguments must follow the view model's constructor order: the API client, then the user data
    // store, then the cart view model.
    return new AddressFormViewModel(apiProvider.get(), accountProvider.get(), helperProvider.get());
  }

  public static AddressFormViewModelFactory create(Provider<TorvolioApi> apiProvider,
      Provider<UserDataStore> accountProvider, Provider<CartViewModel> helperProvider) {
    return new AddressFormViewModelFactory(apiProvider, accountProvider, helperProvider);
  }

  public static AddressFormViewModel newInstance(TorvolioApi api, UserDataStore session,
      CartViewModel repo) {
    return new AddressFormViewModel(api, session, repo);
  }
}
