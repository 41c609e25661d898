/*
 * Supplies category handlers. Every get call asks the navigator provider for a navigator and wraps
 * it in a fresh handler. create and newInstance give static entry points, one for a provider and
 * one for a ready navigator.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategoryDeepLinkHandlerFactory implements Factory<CategoryDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public CategoryDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CategoryDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static CategoryDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new CategoryDeepLinkHandlerFactory(navigatorProvider);
  }

  public static CategoryDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new CategoryDeepLinkHandler(navigator);
  }
}
