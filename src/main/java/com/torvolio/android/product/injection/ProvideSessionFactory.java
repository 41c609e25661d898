/*
 * Supplies a SizeSelectionListener. get() fetches a ProductDetailFragment from the provider and
 * routes it through the static proxy to ProductFragmentModule.provideSessionStore. That method
 * returns the fragment itself, and checkNotNullFromProvides throws if the result is null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;
import com.prolificinteractive.user.sizepicker.SizeSelectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionFactory
    implements Factory<SizeSelectionListener> {

  private Provider<ProductDetailFragment> fragmentProvider;

  public ProvideSessionFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SizeSelectionListener get() {
    return proxyProvideSession(fragmentProvider.get());
  }

  public static SizeSelectionListener proxyProvideSession(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideSessionStore(fragment));
  }
}
