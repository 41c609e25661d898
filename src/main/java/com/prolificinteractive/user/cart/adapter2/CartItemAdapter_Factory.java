/*
 * Dagger factory that builds a CartItemAdapter from four providers. get() calls each provider once
 * per invocation, in constructor argument order, and hands the values to newInstance, so every
 * get() yields a new adapter holding whatever instances the providers return. newInstance is the
 * static path that builds an adapter directly from already resolved values, reaching the
 * package-private constructor from the same package.
 */
package com.prolificinteractive.user.cart.adapter2;

import android.content.res.Resources;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemAdapter_Factory implements Factory<CartItemAdapter> {
  private Provider<CartItemClickListener> listenerProvider;

  private Provider<LifecycleComponent> lifecycleProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Resources> resourcesProvider;

  public CartItemAdapter_Factory(Provider<CartItemClickListener> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider) {
    this.listenerProvider = listenerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CartItemAdapter get() {
    return newInstance(
        listenerProvider.get(), lifecycleProvider.get(), picassoProvider.get(), resourcesProvider.get());
  }

  public static CartItemAdapter newInstance(
      CartItemClickListener listener, LifecycleComponent lifecycle, Picasso picasso,
      Resources resources) {
    return new CartItemAdapter(listener, lifecycle, picasso, resources);
  }
}
