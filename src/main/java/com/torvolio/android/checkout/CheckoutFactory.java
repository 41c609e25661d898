/*
 * Builds RaffleResultsViewModel instances for Dagger from twelve providers. Eleven of them feed
 * the constructor, and the twelfth, the analytics tracker, is set afterwards as a field. The
 * constructor only stores the providers; each get() resolves all of them again and constructs a
 * new view model, so any sharing between view models depends on what the providers return.
 * createCheckout works in a fixed order: construct, inject analytics through
 * CheckoutMembersInjector, then return. Code that builds the view model with newInstance from
 * already resolved values skips that last injection and must set analytics itself.
 */
package com.torvolio.android.checkout;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.user.Basket;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.checkout.payment.CheckoutOrderPlacer;
import com.torvolio.android.checkout.payment.CheckoutViewModel;

import java.util.List;

import javax.inject.Provider;

public final class CheckoutFactory implements dagger.internal.Factory<RaffleResultsViewModel> {
  private final Provider<TorvolioApi> apiService;

  private final Provider<UserDataStore> cartService;

  private final Provider<CheckoutOrderPlacer> checkoutSession;

  private final Provider<CartViewModel> userSession;

  /**
   * The basket and cart stores are keyed by String, while the two launch-product stores below are
   * keyed by the store library's BarCode, so the four Store providers cannot be swapped without a
   * compile error.
   */
  private final Provider<com.nytimes.android.external.store3.base.impl.Store<Basket, java.lang.String>> basketStore;

  private final Provider<com.nytimes.android.external.store3.base.impl.Store<TorvolioCart, java.lang.String>> cartStore;

  private final Provider<com.nytimes.android.external.store3.base.impl.Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode>> launchProductStore;

  private final Provider<com.nytimes.android.external.store3.base.impl.Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode>> launchProductsStore;

  /**
   * The only plain String dependency; it reaches the view model through the constructor and not
   * through any field injection.
   */
  private final Provider<String> token;

  private final Provider<SessionTokenStore> orderService;

  private final Provider<CheckoutViewModel> checkoutState;

  /**
   * Not passed to the constructor: its value is written into the finished view model's analytics
   * field by CheckoutMembersInjector.
   */
  private final Provider<SyteSearchTracker> analytics;

  @Override
  public RaffleResultsViewModel get() {
    // Delegates to createCheckout, so Dagger callers and direct callers get the same
    // construct-then-inject sequence.
    return createCheckout();
  }

  /**
   * No provider is called here; every dependency is looked up later, once per get().
   */
  public CheckoutFactory(
      Provider<TorvolioApi> apiService,
      Provider<UserDataStore> cartService,
      Provider<CheckoutOrderPlacer> checkoutSession,
      Provider<CartViewModel> userSession,
      Provider<com.nytimes.android.external.store3.base.impl.Store<Basket, java.lang.String>> basketStore,
      Provider<com.nytimes.android.external.store3.base.impl.Store<TorvolioCart, java.lang.String>> cartStore,
      Provider<com.nytimes.android.external.store3.base.impl.Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode>> launchProductStore,
      Provider<com.nytimes.android.external.store3.base.impl.Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode>> launchProductsStore,
      Provider<String> token,
      Provider<SessionTokenStore> orderService,
      Provider<CheckoutViewModel> checkoutState,
      Provider<SyteSearchTracker> analytics) {
    this.apiService = apiService;
    this.cartService = cartService;
    this.checkoutSession = checkoutSession;
    this.userSession = userSession;
    this.basketStore = basketStore;
    this.cartStore = cartStore;
    this.launchProductStore = launchProductStore;
    this.launchProductsStore = launchProductsStore;
    this.token = token;
    this.orderService = orderService;
    this.checkoutState = checkoutState;
    this.analytics = analytics;
  }

  public RaffleResultsViewModel createCheckout() {
    // The argument order must match RaffleResultsViewModel's constructor exactly, because several
    // parameters share types with their neighbours only through generics, and newInstance forwards
    // them position by position.
    RaffleResultsViewModel checkout = newInstance(apiService.get(), cartService.get(), checkoutSession.get(), userSession.get(), basketStore.get(), cartStore.get(), launchProductStore.get(), launchProductsStore.get(), token.get(), orderService.get(), checkoutState.get());
    // Runs after construction, so the view model's constructor cannot use analytics; that field is
    // only set once this line returns.
    CheckoutMembersInjector.injectAnalytics(checkout, analytics.get());
    return checkout;
  }

  /**
   * Static equivalent of the constructor, taking the same twelve providers in the same order.
   */
  public static CheckoutFactory create(
      Provider<TorvolioApi> apiService,
      Provider<UserDataStore> cartService,
      Provider<CheckoutOrderPlacer> checkoutSession,
      Provider<CartViewModel> userSession,
      Provider<com.nytimes.android.external.store3.base.impl.Store<Basket, java.lang.String>> basketStore,
      Provider<com.nytimes.android.external.store3.base.impl.Store<TorvolioCart, java.lang.String>> cartStore,
      Provider<com.nytimes.android.external.store3.base.impl.Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode>> launchProductStore,
      Provider<com.nytimes.android.external.store3.base.impl.Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode>> launchProductsStore,
      Provider<String> token,
      Provider<SessionTokenStore> orderService,
      Provider<CheckoutViewModel> checkoutState,
      Provider<SyteSearchTracker> analytics) {
    return new CheckoutFactory(apiService, cartService, checkoutSession, userSession, basketStore, cartStore, launchProductStore, launchProductsStore, token, orderService, checkoutState, analytics);
  }

  /**
   * Takes resolved values rather than providers and leaves out analytics, so a view model made
   * only through this method has no analytics value set by the code shown.
   */
  public static RaffleResultsViewModel newInstance(TorvolioApi apiService, UserDataStore cartService, CheckoutOrderPlacer checkoutSession, CartViewModel userSession, com.nytimes.android.external.store3.base.impl.Store<Basket, java.lang.String> basketStore, com.nytimes.android.external.store3.base.impl.Store<TorvolioCart, java.lang.String> cartStore, com.nytimes.android.external.store3.base.impl.Store<LaunchProduct, com.nytimes.android.external.store3.base.impl.BarCode> launchProductStore, com.nytimes.android.external.store3.base.impl.Store<List<ShortMyLaunchProduct>, com.nytimes.android.external.store3.base.impl.BarCode> launchProductsStore, String token, SessionTokenStore orderService, CheckoutViewModel checkoutState) {
    return new RaffleResultsViewModel(apiService, cartService, checkoutSession, userSession, basketStore, cartStore, launchProductStore, launchProductsStore, token, orderService, checkoutState);
  }
}
