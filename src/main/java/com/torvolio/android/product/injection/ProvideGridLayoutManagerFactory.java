/*
 * Supplies a GridLayoutManager by fetching the fragment from the provider and calling
 * ProductFragmentModule.provideGridLayoutManager through the static proxy, which throws if the
 * result is null.
 */
package com.torvolio.android.product.injection;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.product.ProductDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideGridLayoutManagerFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GridLayoutManager get() {
    // The fragment is fetched on each get() rather than at construction, and each call yields a
    // new manager.
    return proxyProvideGridLayoutManager(fragmentProvider.get());
  }

  public static GridLayoutManager proxyProvideGridLayoutManager(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideGridLayoutManager(fragment));
  }
}
