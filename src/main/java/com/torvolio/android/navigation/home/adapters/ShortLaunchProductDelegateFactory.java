/*
 * Dagger-style factory for ShortLaunchProductDelegate: each get() asks both injected providers for
 * a click listener and a Picasso instance and wraps them in a new delegate, while the static
 * newInstance builds one from values the caller already has.
 */
package com.torvolio.android.navigation.home.adapters;

import com.squareup.picasso.Picasso;

public final class ShortLaunchProductDelegateFactory implements dagger.internal.Factory {
  private javax.inject.Provider<ProductClickListener> listenerProvider;

  private javax.inject.Provider<Picasso> picassoProvider;

  public ShortLaunchProductDelegateFactory(javax.inject.Provider<ProductClickListener> listenerProvider,
      javax.inject.Provider<Picasso> picassoProvider) {
    this.listenerProvider = listenerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public ShortLaunchProductDelegate createInstance() {
    return newInstance(listenerProvider.get(), picassoProvider.get());
  }

  public static ShortLaunchProductDelegate newInstance(ProductClickListener listener, Picasso picasso) {
    return new ShortLaunchProductDelegate(listener, picasso);
  }
}
