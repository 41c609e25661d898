package com.prolificinteractive.user.ropis.adapter;

import android.content.res.Resources;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that produces a RopisItemAdapter from four providers. get() pulls one value from
 * each provider per call, in constructor argument order, and forwards them to newInstance, so each
 * call yields a new adapter around whatever the providers return. newInstance builds an adapter
 * straight from values already in hand, using the package-private constructor from the same
 * package.
 */
public final class RopisItemAdapter_Factory implements Factory<RopisItemAdapter> {
  private Provider<RopisItemClickListener> listenerProvider;

  private Provider<LifecycleComponent> lifecycleProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Resources> resourcesProvider;

  public RopisItemAdapter_Factory(Provider<RopisItemClickListener> listenerProvider,
      Provider<LifecycleComponent> lifecycleProvider,
      Provider<Picasso> picassoProvider,
      Provider<Resources> resourcesProvider) {
    this.listenerProvider = listenerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RopisItemAdapter get() {
    return newInstance(
        listenerProvider.get(), lifecycleProvider.get(), picassoProvider.get(), resourcesProvider.get());
  }

  public static RopisItemAdapter newInstance(
      RopisItemClickListener listener, LifecycleComponent lifecycle, Picasso picasso,
      Resources resources) {
    return new RopisItemAdapter(listener, lifecycle, picasso, resources);
  }
}
