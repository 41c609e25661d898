/*
 * Supplies an ItemActionListener<OutFit>, which the module resolves to the ProductDetailFragment
 * itself. get() fetches the fragment from the provider on each call and hands it to the static
 * proxy, which throws if the module returns null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.base.utils.ItemActionListener;
import com.torvolio.android.product.ProductDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOutfitFactory implements Factory<ItemActionListener<OutFit>> {

  private final Provider<ProductDetailFragment> fragmentProvider;

  public ProvideOutfitFactory(Provider<ProductDetailFragment> provider) {
    this.fragmentProvider = provider;
  }

  @Override
  public ItemActionListener<OutFit> get() {
    return proxyProvideOutfit(fragmentProvider.get());
  }

  /**
   * A static alternative to the constructor that wraps the given provider without calling it.
   */
  public static ProvideOutfitFactory create(Provider<ProductDetailFragment> provider) {
    return new ProvideOutfitFactory(provider);
  }

  public static ItemActionListener<OutFit> proxyProvideOutfit(ProductDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideOutfitObservable(fragment));
  }
}
