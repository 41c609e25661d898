/*
 * Gives Dagger the LinearLayoutManager for a ProductAttributesArgsFragment by taking the fragment
 * from its provider and delegating to CartModule.provideLayoutManager.
 */
package com.prolificinteractive.user.cart.di.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory {
  private final Provider<ProductAttributesArgsFragment> fragmentProvider;

  public LayoutManagerFactory(Provider<ProductAttributesArgsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provideLayoutManager();
  }

  /**
   * Each call asks the provider for the fragment and returns a new horizontal layout manager.
   */
  public LinearLayoutManager provideLayoutManager() {
    return provideLayoutManager(fragmentProvider.get());
  }

  /**
   * Returns a factory wrapping the provider, not a layout manager; use provideLayoutManager to get
   * one.
   */
  public static LayoutManagerFactory create(
      Provider<ProductAttributesArgsFragment> fragmentProvider) {
    return new LayoutManagerFactory(fragmentProvider);
  }

  /**
   * Proxies {@link CartModule#provideLayoutManager(ProductAttributesArgsFragment)}.
   */
  public static LinearLayoutManager provideLayoutManager(ProductAttributesArgsFragment fragment) {
    // checkNotNull makes a null module result fail at this point instead of reaching the caller.
    return Preconditions.checkNotNull(CartModule.provideLayoutManager(fragment));
  }
}
