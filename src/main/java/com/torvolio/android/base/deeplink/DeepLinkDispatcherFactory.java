/*
 * Builds a dispatcher from a set of deep link handlers and a web fallback handler. Both are drawn
 * from their providers on each get call, so every call yields a new dispatcher over whatever set
 * the provider returns then. newInstance builds one directly from ready values, and create wraps
 * the two providers.
 */
package com.torvolio.android.base.deeplink;

import java.util.Set;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeepLinkDispatcherFactory implements Factory<DeepLinkDispatcher> {
  private final Provider<Set<DeepLinkHandler>> handlersProvider;
  private final Provider<WebDeepLinkHandler> fallbackProvider;

  public DeepLinkDispatcherFactory(Provider<Set<DeepLinkHandler>> handlersProvider, Provider<WebDeepLinkHandler> fallbackProvider) {
    this.handlersProvider = handlersProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    return newInstance(handlersProvider.get(), fallbackProvider.get());
  }

  public static DeepLinkDispatcherFactory create(Provider<Set<DeepLinkHandler>> handlersProvider, Provider<WebDeepLinkHandler> fallbackProvider) {
    return new DeepLinkDispatcherFactory(handlersProvider, fallbackProvider);
  }

  public static DeepLinkDispatcher newInstance(Set<DeepLinkHandler> handlers, WebDeepLinkHandler fallbackHandler) {
    return new DeepLinkDispatcher(handlers, fallbackHandler);
  }
}
