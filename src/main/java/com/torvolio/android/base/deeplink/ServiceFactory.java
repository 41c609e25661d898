/*
 * Dagger factory for WebDeepLinkHandler: get goes through provide, which reads a ShopNavigator
 * from the injected provider on each call and passes it to the static create overload, so each get
 * builds a new handler.
 */
package com.torvolio.android.base.deeplink;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<WebDeepLinkHandler> {
  private final Provider<ShopNavigator> provider;

  public ServiceFactory(Provider<ShopNavigator> provider) {
    this.provider = provider;
  }

  @Override
  public WebDeepLinkHandler get() {
    return provide();
  }

  public WebDeepLinkHandler provide() {
    return create(provider.get());
  }

  public static ServiceFactory create(Provider<ShopNavigator> provider) {
    return new ServiceFactory(provider);
  }

  public static WebDeepLinkHandler create(ShopNavigator controller) {
    return new WebDeepLinkHandler(controller);
  }
}
