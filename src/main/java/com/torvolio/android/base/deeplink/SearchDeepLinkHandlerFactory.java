/*
 * Supplies search handlers. On every get call the navigator provider is read and a new handler is
 * returned through newInstance. create keeps the provider, and newInstance works from a navigator
 * passed in directly.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchDeepLinkHandlerFactory implements Factory<SearchDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public SearchDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SearchDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static SearchDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new SearchDeepLinkHandlerFactory(navigatorProvider);
  }

  public static SearchDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new SearchDeepLinkHandler(navigator);
  }
}
