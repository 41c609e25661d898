/*
 * Supplies product handlers. get resolves the navigator provider on each call and constructs a new
 * handler with it. The static create wraps a provider, and newInstance takes a navigator directly.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductDeepLinkHandlerFactory implements Factory<ProductDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public ProductDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProductDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static ProductDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new ProductDeepLinkHandlerFactory(navigatorProvider);
  }

  public static ProductDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new ProductDeepLinkHandler(navigator);
  }
}
