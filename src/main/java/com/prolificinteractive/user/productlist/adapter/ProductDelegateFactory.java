/*
 * Dagger factory for ProductDelegate: each get call takes a click listener and a Picasso instance
 * from its providers and builds a new delegate. The static method builds one from values the
 * caller already holds.
 */
package com.prolificinteractive.user.productlist.adapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDelegateFactory implements Factory {
  private Provider<ItemClickListener<TorvolioShortProduct>> clickListenerProvider;

  private Provider<Picasso> picassoProvider;

  public ProductDelegateFactory(Provider<ItemClickListener<TorvolioShortProduct>> clickListenerProvider,
      Provider<Picasso> picassoProvider) {
    this.clickListenerProvider = clickListenerProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public Object get() {
    return getProductDelegate();
  }

  public ProductDelegate getProductDelegate() {
    // Both providers are queried on every call; nothing is cached here.
    return proxyProvideProductDelegate(clickListenerProvider.get(), picassoProvider.get());
  }

  public static ProductDelegate proxyProvideProductDelegate(
      ItemClickListener<TorvolioShortProduct> itemClickListener, Picasso picasso) {
    return new ProductDelegate(itemClickListener, picasso);
  }
}
