/*
 * Supplies a SpacingDecoration for a ProductDetailFragment. get() fetches the fragment from the
 * provider on each call and passes it through the static proxy, which calls the module method and
 * rejects null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.product.ProductDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSpacingDecorationFactory
    implements Factory<SpacingDecoration> {

  private final Provider<ProductDetailFragment> fragmentProvider;

  public ProvideSpacingDecorationFactory(Provider<ProductDetailFragment> provider) {
    this.fragmentProvider = provider;
  }

  @Override
  public SpacingDecoration get() {
    return proxyProvideSpacingDecoration(fragmentProvider.get());
  }

  public static ProvideSpacingDecorationFactory create(Provider<ProductDetailFragment> provider) {
    return new ProvideSpacingDecorationFactory(provider);
  }

  /**
   * The module resolves the spacing dimension from the fragment's resources, so this call needs
   * the fragment to be attached. Each call returns a new decoration.
   */
  public static SpacingDecoration proxyProvideSpacingDecoration(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideSpacingDecoration(fragment));
  }
}
