/*
 * Builds CartItemDelegate objects for Dagger. provide() pulls a listener, lifecycle component,
 * Picasso instance and Resources from their providers and passes them to create.
 */
package com.prolificinteractive.user.cart.adapter;

import android.content.res.Resources;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CartItemDelegateFactory implements Factory {
  /**
   * The factory keeps the providers rather than their values, so every provide() call asks each
   * provider again.
   */
  private Provider<CartItemListener> listenerProvider;

  private Provider<LifecycleComponent> lifecycleProvider;

  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  private Provider<Resources> resourcesProvider;

  public CartItemDelegateFactory(
      Provider<CartItemListener> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<com.squareup.picasso.Picasso> picassoProvider,
      Provider<Resources> resourcesProvider) {
    this.listenerProvider = listenerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call builds a new delegate from whatever the four providers return at that moment.
   */
  public CartItemDelegate provide() {
    return create(
        listenerProvider.get(),
        lifecycleProvider.get(),
        picassoProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Builds the delegate from ready values without any provider. A null listener here gives rows
   * with no edit, remove or row tap handlers.
   */
  public static CartItemDelegate create(
      CartItemListener listener,
      LifecycleComponent lifecycleComponent,
      Picasso picasso,
      Resources resources) {
    return new CartItemDelegate(listener, lifecycleComponent, picasso, resources);
  }
}
