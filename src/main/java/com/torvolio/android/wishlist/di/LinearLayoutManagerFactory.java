/*
 * Dagger factory for the fragment's LinearLayoutManager. It takes the WishListFragment from a
 * provider and hands it to ControllerModule.provideLayoutManager, which builds the manager from
 * the fragment's activity.
 */
package com.torvolio.android.wishlist.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.wishlist.WishListFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LinearLayoutManager provided by {@link ControllerModule}.
 */
public final class LinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private ControllerModule module;

  private Provider<WishListFragment> controllerProvider;

  public LinearLayoutManagerFactory(ControllerModule module,
      Provider<WishListFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Each call builds a new LinearLayoutManager, since the module creates one per call and
    // nothing here caches it.
    return createLayoutManager();
  }

  /**
   * Proxies {@link ControllerModule#provideLayoutManager(WishListFragment)}.
   */
  public LinearLayoutManager createLayoutManager() {
    return createLayoutManager(module, controllerProvider.get());
  }

  public static LinearLayoutManager createLayoutManager(ControllerModule instance,
      WishListFragment controller) {
    // A null return from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(controller));
  }
}
