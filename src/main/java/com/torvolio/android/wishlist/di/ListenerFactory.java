/*
 * Dagger factory for the wish list click listener. Each request takes the WishListFragment from
 * its provider and passes it through ControllerModule.provideListener, which returns the fragment
 * itself cast to ItemClickListener.
 */
package com.torvolio.android.wishlist.di;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.wishlist.WishListFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ItemClickListener<WishList> provided by {@link ControllerModule}, which the
 * WishListDelegate adapter delegate notifies of clicks.
 */
public final class ListenerFactory implements Factory<ItemClickListener<WishList>> {
  private ControllerModule module;

  private Provider<WishListFragment> controllerProvider;

  public ListenerFactory(ControllerModule module,
      Provider<WishListFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ItemClickListener<WishList> get() {
    // Nothing is cached, so every call reads the provider again and the listener is whatever
    // fragment the provider yields at that moment.
    return createListener();
  }

  /**
   * Proxies {@link ControllerModule#provideListener(WishListFragment)}.
   */
  public ItemClickListener<WishList> createListener() {
    return createListener(module, controllerProvider.get());
  }

  public static ItemClickListener<WishList> createListener(ControllerModule instance,
      WishListFragment controller) {
    // The static form lets callers supply the module and fragment directly, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListener(controller));
  }
}
