/*
 * Supplies an ItemClickListener<TorvolioShortProduct>. get() fetches a ProductDetailFragment from
 * the provider and delegates to the static proxy, which calls
 * ProductFragmentModule.provideProductsObservable and checks the result for null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener;
import com.torvolio.android.product.ProductDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns the fragment typed as ItemClickListener<TorvolioShortProduct>. While the provider returns
 * the same fragment, repeated get() calls yield the same object.
 */
public final class ProvideProductsFactory
    implements Factory<ItemClickListener<TorvolioShortProduct>> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideProductsFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static ProvideProductsFactory create(Provider<ProductDetailFragment> fragmentProvider) {
    return new ProvideProductsFactory(fragmentProvider);
  }

  @Override
  public ItemClickListener<TorvolioShortProduct> get() {
    return proxyProvideProducts(fragmentProvider.get());
  }

  /**
   * The module returns the fragment's similarProductListener field, not the fragment itself. If
   * repeated calls see the same fragment and the field has not changed, they return the same
   * listener; if the field is null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static ItemClickListener<TorvolioShortProduct> proxyProvideProducts(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideProductsObservable(fragment));
  }
}
