/*
 * Supplies a ColorClickListener. get() fetches a ProductDetailFragment from the provider, and the
 * static proxy passes it to ProductFragmentModule.provideListener, which returns the fragment
 * itself. The null check throws a NullPointerException if the result is null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.product.a.ColorClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideListenerFactory
    implements Factory<ColorClickListener> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideListenerFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ColorClickListener get() {
    return proxyProvideListener(fragmentProvider.get());
  }

  public static ColorClickListener proxyProvideListener(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideListener(fragment));
  }
}
