/*
 * Supplies an ItemClickListener2<Integer>. get() fetches a ProductDetailFragment from the provider
 * and hands it to the static proxy, which calls ProductFragmentModule.provideSpanCountObservable.
 * That method returns the fragment itself, and the result is checked for null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.product.ProductDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSpanCountFactory
    implements Factory<ItemClickListener2<Integer>> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideSpanCountFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ItemClickListener2<Integer> get() {
    return proxyProvideSpanCount(fragmentProvider.get());
  }

  public static ItemClickListener2<Integer> proxyProvideSpanCount(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideSpanCountObservable(fragment));
  }
}
