/*
 * Dagger factory that wraps the delegate from its provider in a new CartItemListAdapter on each
 * get(); newInstance builds one from a delegate that is already available.
 */
package com.prolificinteractive.user.cart.adapter2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartItemListAdapter_Factory implements Factory<CartItemListAdapter> {
  private Provider<CartItemAdapter> adapterProvider;

  public CartItemListAdapter_Factory(Provider<CartItemAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CartItemListAdapter get() {
    return newInstance(adapterProvider.get());
  }

  public static CartItemListAdapter newInstance(CartItemAdapter adapter) {
    return new CartItemListAdapter(adapter);
  }
}
