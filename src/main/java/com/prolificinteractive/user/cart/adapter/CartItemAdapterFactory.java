/*
 * Builds CartItemAdapter instances for Dagger, either by pulling the delegate from a provider or
 * by using a delegate passed in directly.
 */
package com.prolificinteractive.user.cart.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CartItemAdapterFactory implements Factory {
  private Provider<CartItemDelegate> delegateProvider;

  public CartItemAdapterFactory(Provider<CartItemDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public Object get() {
    return provideAdapter();
  }

  public CartItemAdapter provideAdapter() {
    return create(delegateProvider.get());
  }

  /**
   * Skips the provider and wraps the given delegate; provideAdapter calls this after it has
   * fetched the delegate.
   */
  public static CartItemAdapter create(CartItemDelegate delegate) {
    return new CartItemAdapter(delegate);
  }
}
