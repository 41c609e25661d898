/*
 * Dagger factory for SignUpWishListViewModel. It holds one provider for the api and one for the
 * wish list repository, and on each get it pulls a value from both and passes them to the
 * package-private constructor through newInstance.
 */
package com.torvolio.android.auth.signup;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpWishListViewModel_Factory implements Factory<SignUpWishListViewModel> {
  /**
   * Asked for a TorvolioApi each time a view model is created.
   */
  private final Provider<TorvolioApi> apiProvider;

  /**
   * Supplies the CartViewModel that the view model uses as its wish list repository.
   */
  private final Provider<CartViewModel> wishListRepositoryProvider;

  @Override
  public SignUpWishListViewModel get() {
    return createViewModel();
  }

  public SignUpWishListViewModel_Factory(Provider<TorvolioApi> apiProvider,
      Provider<CartViewModel> wishListRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
  }

  public SignUpWishListViewModel createViewModel() {
    // The providers are queried on each call, so each view model gets whatever instances the
    // providers hand out then.
    return newInstance(apiProvider.get(), wishListRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static SignUpWishListViewModel_Factory create(Provider<TorvolioApi> apiProvider,
      Provider<CartViewModel> wishListRepositoryProvider) {
    return new SignUpWishListViewModel_Factory(apiProvider, wishListRepositoryProvider);
  }

  /**
   * Builds a view model straight from ready instances, without providers.
   */
  public static SignUpWishListViewModel newInstance(TorvolioApi api,
      CartViewModel wishListRepository) {
    return new SignUpWishListViewModel(api, wishListRepository);
  }
}
