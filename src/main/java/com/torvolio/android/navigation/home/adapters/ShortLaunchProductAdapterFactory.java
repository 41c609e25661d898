/*
 * Dagger-style factory that builds a new ShortLaunchProductAdapter on each get(), taking its
 * delegate from the injected provider at that moment; the static newInstance builds one from a
 * delegate the caller already holds.
 */
package com.torvolio.android.navigation.home.adapters;

public final class ShortLaunchProductAdapterFactory implements dagger.internal.Factory {
  private javax.inject.Provider<ShortLaunchProductDelegate> adapterProvider;

  public ShortLaunchProductAdapterFactory(javax.inject.Provider<ShortLaunchProductDelegate> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public ShortLaunchProductAdapter createInstance() {
    return newInstance(adapterProvider.get());
  }

  public static ShortLaunchProductAdapter newInstance(ShortLaunchProductDelegate delegate) {
    return new ShortLaunchProductAdapter(delegate);
  }
}
