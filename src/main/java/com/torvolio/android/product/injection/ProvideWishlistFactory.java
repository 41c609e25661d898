/*
 * Supplies an OptionSelectListener, which the module resolves to the ProductDetailFragment itself.
 * get() fetches the fragment from the provider on each call and delegates to the static proxy,
 * which throws a NullPointerException if the module returns null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;
import com.prolificinteractive.user.attributes.OptionSelectListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWishlistFactory
    implements Factory<OptionSelectListener> {

  private final Provider<ProductDetailFragment> fragmentProvider;

  public ProvideWishlistFactory(Provider<ProductDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Equivalent to calling the constructor. The provider is stored in a final field and is not
   * called until get().
   */
  public static ProvideWishlistFactory create(Provider<ProductDetailFragment> fragmentProvider) {
    return new ProvideWishlistFactory(fragmentProvider);
  }

  @Override
  public OptionSelectListener get() {
    return proxyProvideWishlist(fragmentProvider.get());
  }

  public static OptionSelectListener proxyProvideWishlist(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideWishlistObservable(fragment));
  }
}
