/*
 * Gives Dagger the OptionSelectListener for the attributes screen; the result is the
 * ProductAttributesArgsFragment that the provider returns.
 */
package com.prolificinteractive.user.cart.di.providers;

import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerFactory implements Factory {
  private Provider<ProductAttributesArgsFragment> fragmentProvider;

  public ListenerFactory(Provider<ProductAttributesArgsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provideListener();
  }

  /**
   * Asks the provider for the fragment on every call and returns that fragment as the listener.
   */
  public OptionSelectListener provideListener() {
    return provideListener(fragmentProvider.get());
  }

  /**
   * Routes through CartModule.provideCartListener, and checkNotNull throws if the result is null.
   */
  public static OptionSelectListener provideListener(ProductAttributesArgsFragment fragment) {
    return Preconditions.checkNotNull(CartModule.provideCartListener(fragment));
  }
}
