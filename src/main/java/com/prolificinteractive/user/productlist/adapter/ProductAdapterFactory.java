/*
 * Dagger factory for ProductAdapter: each get call takes one delegate from each provider and
 * builds a new adapter with them.
 */
package com.prolificinteractive.user.productlist.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAdapterFactory implements Factory {
  private Provider<ProductDelegate> productDelegateProvider;

  private Provider<PlaceholderDelegate> placeholderDelegateProvider;

  public ProductAdapterFactory(Provider<ProductDelegate> productDelegateProvider,
      Provider<PlaceholderDelegate> placeholderDelegateProvider) {
    this.productDelegateProvider = productDelegateProvider;
    this.placeholderDelegateProvider = placeholderDelegateProvider;
  }

  @Override
  public Object get() {
    return getProductAdapter();
  }

  public ProductAdapter getProductAdapter() {
    // Both providers are queried on every call; this factory caches nothing.
    return proxyProvideProductAdapter(productDelegateProvider.get(), placeholderDelegateProvider.get());
  }

  public static ProductAdapter proxyProvideProductAdapter(
      ProductDelegate productDelegate, PlaceholderDelegate placeholderDelegate) {
    // The static form lets callers build an adapter from delegates they already hold.
    return new ProductAdapter(productDelegate, placeholderDelegate);
  }
}
