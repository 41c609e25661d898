/*
 * Supplies bag handlers from a navigator provider. Each get call reads the provider once and
 * builds a new handler through newInstance, so this factory keeps no handler of its own.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BagDeepLinkHandlerFactory implements Factory<BagDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public BagDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BagDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static BagDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new BagDeepLinkHandlerFactory(navigatorProvider);
  }

  /**
   * Builds a handler directly from a navigator that is already at hand, without going through a
   * provider.
   */
  public static BagDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new BagDeepLinkHandler(navigator);
  }
}
