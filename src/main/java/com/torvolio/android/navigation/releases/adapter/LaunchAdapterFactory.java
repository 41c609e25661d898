/*
 * Dagger factory for LaunchProductAdapter, taking the image loader, click callbacks and lifecycle
 * wrapper from three providers. Each get() reads all three providers and calls the adapter's
 * constructor, so every call yields a new adapter.
 */
package com.torvolio.android.navigation.releases.adapter;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

@SuppressWarnings("all") public final class LaunchAdapterFactory implements Factory<LaunchProductAdapter> {
  private final javax.inject.Provider<Picasso> picassoProvider;

  private final javax.inject.Provider<ReleaseCallbacks> listenerProvider;

  private final javax.inject.Provider<LifecycleComponent> lifecycleProvider;

  public LaunchAdapterFactory(final javax.inject.Provider<Picasso> picassoProvider,
      final javax.inject.Provider<ReleaseCallbacks> listenerProvider,
      final javax.inject.Provider<LifecycleComponent> lifecycleProvider) {
    this.picassoProvider = picassoProvider;
    this.listenerProvider = listenerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override public LaunchProductAdapter get() {
    return createAdapter();
  }

  public LaunchProductAdapter createAdapter() {
    return newInstance(picassoProvider.get(), listenerProvider.get(), lifecycleProvider.get());
  }

  public static LaunchAdapterFactory create(final javax.inject.Provider<Picasso> picassoProvider,
      final javax.inject.Provider<ReleaseCallbacks> listenerProvider,
      final javax.inject.Provider<LifecycleComponent> lifecycleProvider) {
    return new LaunchAdapterFactory(picassoProvider, listenerProvider, lifecycleProvider);
  }

  /**
   * newInstance can call the adapter's package-private constructor because both classes share a
   * package.
   */
  public static LaunchProductAdapter newInstance(Picasso picasso, ReleaseCallbacks listener,
      LifecycleComponent lifecycleComponent) {
    return new LaunchProductAdapter(picasso, listener, lifecycleComponent);
  }
}
