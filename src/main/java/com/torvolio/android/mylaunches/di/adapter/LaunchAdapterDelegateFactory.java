/*
 * Builds LaunchAdapterDelegate instances for Dagger: get takes a listener and a Picasso from their
 * providers on each call and passes them through newInstance to the package-level constructor.
 */
package com.torvolio.android.mylaunches.di.adapter;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchAdapterDelegateFactory implements Factory<LaunchAdapterDelegate> {
  private final Provider<ItemClickListener2<ShortMyLaunchProduct>> listenerProvider;
  private final Provider<Picasso> picassoProvider;

  public LaunchAdapterDelegateFactory(Provider<ItemClickListener2<ShortMyLaunchProduct>> listenerProvider, Provider<Picasso> picassoProvider) {
    this.listenerProvider = listenerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public LaunchAdapterDelegate get() {
    // Each call asks both providers again; whether that yields shared objects depends on how they
    // are scoped.
    return newInstance(listenerProvider.get(), picassoProvider.get());
  }

  public static LaunchAdapterDelegateFactory create(Provider<ItemClickListener2<ShortMyLaunchProduct>> listenerProvider, Provider<Picasso> picassoProvider) {
    return new LaunchAdapterDelegateFactory(listenerProvider, picassoProvider);
  }

  public static LaunchAdapterDelegate newInstance(ItemClickListener2<ShortMyLaunchProduct> listener, Picasso picasso) {
    return new LaunchAdapterDelegate(listener, picasso);
  }
}
