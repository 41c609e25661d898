/*
 * Builds SkuCartItemAdapter instances for Dagger, from a provider of the delegate or from a
 * delegate passed in.
 */
package com.prolificinteractive.user.cart.adapter.sku;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SkuCartItemAdapterFactory implements Factory {
  private final Provider<SkuCartItemDelegate> delegateProvider;

  public SkuCartItemAdapterFactory(Provider<SkuCartItemDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public Object get() {
    return provideAdapter();
  }

  public SkuCartItemAdapter provideAdapter() {
    return create(delegateProvider.get());
  }

  /**
   * Skips the provider and wraps the given delegate; provideAdapter uses this after fetching the
   * delegate.
   */
  public static SkuCartItemAdapter create(SkuCartItemDelegate delegate) {
    return new SkuCartItemAdapter(delegate);
  }
}
