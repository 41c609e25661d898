/*
 * Dagger factory that supplies the fragment as the product click listener that ProductItemDelegate
 * reports clicks to. get() reads the fragment from its provider each time.
 * checkNotNullFromProvides throws a NullPointerException if CategoryModule returns null.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideItemClickListenerFactory implements dagger.internal.Factory<ItemClickListener2<TorvolioShortProduct>> {
  private final javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideItemClickListenerFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ItemClickListener2<TorvolioShortProduct> get() {
    return provideItemClickListener(fragmentProvider.get());
  }

  /**
   * Static entry point for wiring; it stores the provider without reading it, so the fragment is
   * first fetched on get().
   */
  public static ProvideItemClickListenerFactory create(
      javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    return new ProvideItemClickListenerFactory(fragmentProvider);
  }

  public static ItemClickListener2<TorvolioShortProduct> provideItemClickListener(
      CategoryDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideItemClickListener(fragment));
  }
}
