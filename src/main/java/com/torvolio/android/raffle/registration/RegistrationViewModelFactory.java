/*
 * Dagger factory that builds a RegistrationViewModel from a CartViewModel provider. Each get or
 * createViewModel call asks the provider for a repository, so whether view models share one
 * repository depends on how that binding is scoped. newInstance is the public way to build one,
 * since the view model constructor is package-private.
 */
package com.torvolio.android.raffle.registration;

import com.torvolio.android.base.repository.CartViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationViewModelFactory implements Factory<RegistrationViewModel> {
  private final Provider<CartViewModel> repositoryProvider;

  @Override
  public RegistrationViewModel get() {
    return createViewModel();
  }

  public RegistrationViewModelFactory(Provider<CartViewModel> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public RegistrationViewModel createViewModel() {
    return newInstance(repositoryProvider.get());
  }

  public static RegistrationViewModelFactory create(
      Provider<CartViewModel> repositoryProvider) {
    return new RegistrationViewModelFactory(repositoryProvider);
  }

  public static RegistrationViewModel newInstance(CartViewModel repository) {
    return new RegistrationViewModel(repository);
  }
}
