/*
 * Gives Dagger the SpacingDecoration for a ProductAttributesArgsFragment by taking the fragment
 * from its provider and delegating to CartModule.provideItemDecoration.
 */
package com.prolificinteractive.user.cart.di.providers;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemDecorationFactory implements Factory {
  private final Provider<ProductAttributesArgsFragment> fragmentProvider;

  public ItemDecorationFactory(Provider<ProductAttributesArgsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provideDecoration();
  }

  /**
   * Each call asks the provider for the fragment and builds a new decoration.
   */
  public SpacingDecoration provideDecoration() {
    return provideDecoration(fragmentProvider.get());
  }

  /**
   * Unlike create in the adapter factories, this returns the factory itself, not a decoration.
   */
  public static ItemDecorationFactory create(
      Provider<ProductAttributesArgsFragment> fragmentProvider) {
    return new ItemDecorationFactory(fragmentProvider);
  }

  /**
   * Proxies {@link CartModule#provideItemDecoration(ProductAttributesArgsFragment)}.
   */
  public static SpacingDecoration provideDecoration(ProductAttributesArgsFragment host) {
    // checkNotNull turns a null module result into an exception here, so null never reaches the
    // caller.
    return Preconditions.checkNotNull(CartModule.provideItemDecoration(host));
  }
}
