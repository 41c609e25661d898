/*
 * Builds PaymentViewModel instances from four injected Providers. get() delegates to
 * createViewModel, which pulls a value from each provider and passes them to the static
 * newInstance that calls the package-private constructor. A second static newInstance overload
 * builds the factory itself from the same providers.
 */
package com.torvolio.android.checkout.user.billing.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  private final Provider<CheckoutViewModel> checkoutRepositoryProvider;

  private final Provider<TorvolioApi> paymentApiProvider;

  private final Provider<SchedulingCardApi> userSessionProvider;

  private final Provider<UserDataStore> cardTokenApiProvider;

  public PaymentViewModelFactory(
      Provider<CheckoutViewModel> checkoutRepositoryProvider,
      Provider<TorvolioApi> paymentApiProvider,
      Provider<SchedulingCardApi> userSessionProvider,
      Provider<UserDataStore> cardTokenApiProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.cardTokenApiProvider = cardTokenApiProvider;
  }

  @Override
  public PaymentViewModel get() {
    // No caching: every call produces a new PaymentViewModel with freshly obtained dependencies.
    return createViewModel();
  }

  public PaymentViewModel createViewModel() {
    // Arguments are passed in constructor order; Java picks the view-model overload because these
    // are plain values, not Providers.
    return newInstance(
        checkoutRepositoryProvider.get(),
        paymentApiProvider.get(),
        userSessionProvider.get(),
        cardTokenApiProvider.get());
  }

  /**
   * Shares its name with the overload below; the Provider parameter types select this one.
   */
  public static PaymentViewModelFactory newInstance(
      Provider<CheckoutViewModel> checkoutRepositoryProvider,
      Provider<TorvolioApi> paymentApiProvider,
      Provider<SchedulingCardApi> userSessionProvider,
      Provider<UserDataStore> cardTokenApiProvider) {
    return new PaymentViewModelFactory(
        checkoutRepositoryProvider, paymentApiProvider, userSessionProvider, cardTokenApiProvider);
  }

  public static PaymentViewModel newInstance(
      CheckoutViewModel checkoutRepository,
      TorvolioApi paymentApi,
      SchedulingCardApi userSession,
      UserDataStore cardTokenApi) {
    // Works because the factory sits in the same package as the package-private constructor.
    return new PaymentViewModel(checkoutRepository, paymentApi, userSession, cardTokenApi);
  }
}
