/*
 * Supplies page handlers. Each get call fetches a navigator from the provider and returns a new
 * handler built by newInstance. create only stores the provider for later get calls.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageDeepLinkHandlerFactory implements Factory<PageDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public PageDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PageDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static PageDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new PageDeepLinkHandlerFactory(navigatorProvider);
  }

  public static PageDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new PageDeepLinkHandler(navigator);
  }
}
