/*
 * Supplies a horizontal LinearLayoutManager for a ProductDetailFragment. get() fetches the
 * fragment from the provider and delegates to the static proxy, which calls the module method and
 * rejects a null result.
 */
package com.torvolio.android.product.injection;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.product.ProductDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHorizontalLayoutManagerFactory
    implements Factory<LinearLayoutManager> {

  private final Provider<ProductDetailFragment> fragmentProvider;

  public ProvideHorizontalLayoutManagerFactory(
      Provider<ProductDetailFragment> provider) {
    this.fragmentProvider = provider;
  }

  @Override
  public LinearLayoutManager get() {
    return proxyProvideHorizontalLayoutManager(fragmentProvider.get());
  }

  /**
   * A static alternative to the constructor with the same effect; it also keeps the provider in a
   * final field.
   */
  public static ProvideHorizontalLayoutManagerFactory create(
      Provider<ProductDetailFragment> provider) {
    return new ProvideHorizontalLayoutManagerFactory(provider);
  }

  public static LinearLayoutManager proxyProvideHorizontalLayoutManager(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideHorizontalLayoutManager(fragment));
  }
}
