/*
 * Supplies a String obtained through CheckoutKeyValue.resolveKey, which returns the
 * UserDataStore's access token rather than the stored key. The store is taken from its provider on
 * every get(), so each call reads the token again instead of caching it. A null token makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package com.torvolio.android.checkout.component;

import com.torvolio.android.api.session.UserDataStore;

import javax.inject.Provider;

public final class CheckoutResolvedKeyFactory implements dagger.internal.Factory<String> {
  private final CheckoutKeyValue config;

  private final Provider<UserDataStore> resolverProvider;

  @Override
  public String get() {
    return provideResolvedKey();
  }

  public CheckoutResolvedKeyFactory(CheckoutKeyValue config, Provider<UserDataStore> resolverProvider) {
    this.config = config;
    this.resolverProvider = resolverProvider;
  }

  public String provideResolvedKey() {
    // The provider is resolved here and not in the constructor, so building this factory never
    // touches UserDataStore.
    return proxyResolvedKey(config, resolverProvider.get());
  }

  public static CheckoutResolvedKeyFactory create(CheckoutKeyValue config, Provider<UserDataStore> resolverProvider) {
    return new CheckoutResolvedKeyFactory(config, resolverProvider);
  }

  public static String proxyResolvedKey(CheckoutKeyValue instance, UserDataStore resolver) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.resolveKey(resolver));
  }
}
