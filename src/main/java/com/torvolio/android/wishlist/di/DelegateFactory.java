/*
 * Dagger factory that yields the WishListActionListener by taking the WishListFragment from a
 * provider and passing it to ControllerModule.provideDelegate.
 */
package com.torvolio.android.wishlist.di;

import com.torvolio.android.wishlist.WishListActionListener;
import com.torvolio.android.wishlist.WishListFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the WishListActionListener provided by {@link ControllerModule}.
 */
public final class DelegateFactory implements Factory<WishListActionListener> {
  private ControllerModule module;

  private Provider<WishListFragment> controllerProvider;

  public DelegateFactory(ControllerModule module, Provider<WishListFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public WishListActionListener get() {
    // Nothing is cached, so each call fetches the fragment from the provider again and runs the
    // module method anew.
    return createDelegate();
  }

  /**
   * Proxies {@link ControllerModule#provideDelegate(WishListFragment)}.
   */
  public WishListActionListener createDelegate() {
    return createDelegate(module, controllerProvider.get());
  }

  public static WishListActionListener createDelegate(ControllerModule instance,
      WishListFragment controller) {
    // The module casts the fragment, so a fragment that does not implement WishListActionListener
    // throws ClassCastException, and a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDelegate(controller));
  }
}
