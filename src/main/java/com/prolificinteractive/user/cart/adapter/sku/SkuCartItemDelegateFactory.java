/*
 * Builds SkuCartItemDelegate objects for Dagger. provide() pulls the listener, lifecycle
 * component, Picasso instance and Resources from their providers and hands them to create.
 */
package com.prolificinteractive.user.cart.adapter.sku;

import android.content.res.Resources;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SkuCartItemDelegateFactory implements Factory {
  /**
   * The factory keeps the providers instead of their values, so each provide() call queries all
   * four again.
   */
  private Provider<SkuCartItemListener> listenerProvider;

  private Provider<LifecycleComponent> lifecycleProvider;

  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  private Provider<Resources> resourcesProvider;

  public SkuCartItemDelegateFactory(Provider<SkuCartItemListener> listenerProvider,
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
   * Each call builds a new delegate from what the providers return at that moment.
   */
  public SkuCartItemDelegate provide() {
    return create(
        listenerProvider.get(),
        lifecycleProvider.get(),
        picassoProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Builds the delegate directly from ready values. A null listener yields rows with no quantity,
   * remove, save or row tap handlers.
   */
  public static SkuCartItemDelegate create(
      SkuCartItemListener listener,
      LifecycleComponent lifecycleComponent,
      Picasso picasso,
      Resources resources) {
    return new SkuCartItemDelegate(listener, lifecycleComponent, picasso, resources);
  }
}
