/*
 * Supplies raffle handlers. Each get call pulls one navigator from the provider and hands it to
 * newInstance for a new handler. create stores the provider, and newInstance accepts a ready
 * navigator.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RaffleDeepLinkHandlerFactory implements Factory<RaffleDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public RaffleDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RaffleDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static RaffleDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new RaffleDeepLinkHandlerFactory(navigatorProvider);
  }

  public static RaffleDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new RaffleDeepLinkHandler(navigator);
  }
}
