/*
 * Builds CheckoutViewModel from twelve providers. Ten of them feed the constructor through
 * newInstance; the error converter and tracker are assigned afterwards through
 * CheckoutViewModel_MembersInjector. Every get() call asks each provider for its value again and
 * returns a new view model. Whether the dependencies are shared therefore depends on the providers
 * passed in. create only stores the providers, and nothing is resolved until get runs.
 */
package com.torvolio.android.checkout;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.payment.CartPaymentChainer;
import com.torvolio.android.checkout.payment.CheckoutOrderPlacer;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<Store<Basket, String>> providerBasketStore;

  private final Provider<Store<TorvolioCart, String>> providerCartStore;

  private final Provider<String> providerUserToken;

  private final Provider<CheckoutOrderPlacer> providerOrderRepository;

  private final Provider<CartPaymentChainer> providerKlarnaRepository;

  private final Provider<SessionTokenStore> providerCartCache;

  private final Provider<UserDataStore> providerUserSession;

  private final Provider<com.torvolio.android.checkout.payment.CheckoutViewModel> providerCheckoutState;

  private final Provider<CartViewModel> providerCustomerManager;

  private final Provider<TorvolioApi> providerApiService;

  /**
   * These last two providers are not constructor arguments. get applies them after construction,
   * so their order in the parameter list has no bearing on the constructor.
   */
  private final Provider<Converter<ResponseBody, ApiError>> providerErrorConverter;

  private final Provider<SyteSearchTracker> providerTracker;

  public CheckoutViewModel_Factory(
      Provider<Store<Basket, String>> providerBasketStore,
      Provider<Store<TorvolioCart, String>> providerCartStore,
      Provider<String> providerUserToken,
      Provider<CheckoutOrderPlacer> providerOrderRepository,
      Provider<CartPaymentChainer> providerKlarnaRepository,
      Provider<SessionTokenStore> providerCartCache,
      Provider<UserDataStore> providerUserSession,
      Provider<com.torvolio.android.checkout.payment.CheckoutViewModel> providerCheckoutState,
      Provider<CartViewModel> providerCustomerManager,
      Provider<TorvolioApi> providerApiService,
      Provider<Converter<ResponseBody, ApiError>> providerErrorConverter,
      Provider<SyteSearchTracker> providerTracker) {
    this.providerBasketStore = providerBasketStore;
    this.providerCartStore = providerCartStore;
    this.providerUserToken = providerUserToken;
    this.providerOrderRepository = providerOrderRepository;
    this.providerKlarnaRepository = providerKlarnaRepository;
    this.providerCartCache = providerCartCache;
    this.providerUserSession = providerUserSession;
    this.providerCheckoutState = providerCheckoutState;
    this.providerCustomerManager = providerCustomerManager;
    this.providerApiService = providerApiService;
    this.providerErrorConverter = providerErrorConverter;
    this.providerTracker = providerTracker;
  }

  /**
   * Order matters here: the instance is built first, then errorConverter and then tracker are
   * injected. Only after both assignments is it returned. A caller therefore never receives a view
   * model whose tracker field is still unassigned.
   */
  @Override
  public CheckoutViewModel get() {
    CheckoutViewModel instance =
        newInstance(
            providerBasketStore.get(),
            providerCartStore.get(),
            providerUserToken.get(),
            providerOrderRepository.get(),
            providerKlarnaRepository.get(),
            providerCartCache.get(),
            providerUserSession.get(),
            providerCheckoutState.get(),
            providerCustomerManager.get(),
            providerApiService.get());
    CheckoutViewModel_MembersInjector.injectErrorConverter(
        instance, providerErrorConverter.get());
    CheckoutViewModel_MembersInjector.injectTracker(instance, providerTracker.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor. It only wraps the
   * providers, so passing them out of order would wire the wrong dependency once get runs.
   */
  public static CheckoutViewModel_Factory create(
      Provider<Store<Basket, String>> providerBasketStore,
      Provider<Store<TorvolioCart, String>> providerCartStore,
      Provider<String> providerUserToken,
      Provider<CheckoutOrderPlacer> providerOrderRepository,
      Provider<CartPaymentChainer> providerKlarnaRepository,
      Provider<SessionTokenStore> providerCartCache,
      Provider<UserDataStore> providerUserSession,
      Provider<com.torvolio.android.checkout.payment.CheckoutViewModel> providerCheckoutState,
      Provider<CartViewModel> providerCustomerManager,
      Provider<TorvolioApi> providerApiService,
      Provider<Converter<ResponseBody, ApiError>> providerErrorConverter,
      Provider<SyteSearchTracker> providerTracker) {
    return new CheckoutViewModel_Factory(
        providerBasketStore,
        providerCartStore,
        providerUserToken,
        providerOrderRepository,
        providerKlarnaRepository,
        providerCartCache,
        providerUserSession,
        providerCheckoutState,
        providerCustomerManager,
        providerApiService,
        providerErrorConverter,
        providerTracker);
  }

  /**
   * Calls the constructor only, leaving errorConverter and tracker unset. Code that uses this
   * method directly must inject both itself before an order can succeed, because each successful
   * order calls tracker.
   */
  public static CheckoutViewModel newInstance(
      Store<Basket, String> basketStore,
      Store<TorvolioCart, String> cartStore,
      String userToken,
      CheckoutOrderPlacer orderRepository,
      CartPaymentChainer klarnaRepository,
      SessionTokenStore cartCache,
      UserDataStore userSession,
      com.torvolio.android.checkout.payment.CheckoutViewModel checkoutState,
      CartViewModel customerManager,
      TorvolioApi apiService) {
    return new CheckoutViewModel(
        basketStore,
        cartStore,
        userToken,
        orderRepository,
        klarnaRepository,
        cartCache,
        userSession,
        checkoutState,
        customerManager,
        apiService);
  }
}
