package com.torvolio.android.product.injection;

import com.torvolio.android.product.ProductDetailFragment;
import com.prolificinteractive.user.attributes.OptionSelectListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the fragment as an OptionSelectListener via provideWishlistObservable; the fragment is
 * resolved again on every get().
 */
public final class ProvideWishlistFactory
    implements Factory<OptionSelectListener> {

  private Provider<ProductDetailFragment> fragmentProvider;

  @Override
  public OptionSelectListener get() {
    return proxyProvideWishlist(fragmentProvider.get());
  }

  public static OptionSelectListener proxyProvideWishlist(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideWishlistObservable(fragment));
  }
}
