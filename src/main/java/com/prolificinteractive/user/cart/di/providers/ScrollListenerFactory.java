/*
 * Gives Dagger the ButtonSelectListener for the attributes screen by returning the
 * ProductAttributesArgsFragment taken from its provider.
 */
package com.prolificinteractive.user.cart.di.providers;

import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScrollListenerFactory implements Factory {
  private Provider<ProductAttributesArgsFragment> fragmentProvider;

  public ScrollListenerFactory(Provider<ProductAttributesArgsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provideScrollListener();
  }

  /**
   * Queries the provider on every call, so the result is whatever fragment the provider currently
   * returns.
   */
  public ButtonSelectListener provideScrollListener() {
    return provideScrollListener(fragmentProvider.get());
  }

  /**
   * Routes through CartModule.provideScrollListener, and checkNotNull throws if the result is
   * null.
   */
  public static ButtonSelectListener provideScrollListener(ProductAttributesArgsFragment fragment) {
    return Preconditions.checkNotNull(CartModule.provideScrollListener(fragment));
  }
}
