/*
 * Supplies content detail handlers. get draws a navigator from the provider on every call and
 * builds a new handler around it. create stores the provider, and newInstance skips the provider
 * when a navigator is already available.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentDetailDeepLinkHandlerFactory implements Factory<ContentDetailDeepLinkHandler> {
  private final Provider<ShopNavigator> navigatorProvider;

  public ContentDetailDeepLinkHandlerFactory(Provider<ShopNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ContentDetailDeepLinkHandler get() {
    return newInstance(navigatorProvider.get());
  }

  public static ContentDetailDeepLinkHandlerFactory create(Provider<ShopNavigator> navigatorProvider) {
    return new ContentDetailDeepLinkHandlerFactory(navigatorProvider);
  }

  public static ContentDetailDeepLinkHandler newInstance(ShopNavigator navigator) {
    return new ContentDetailDeepLinkHandler(navigator);
  }
}
