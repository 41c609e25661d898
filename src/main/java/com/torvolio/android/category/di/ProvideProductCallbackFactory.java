/*
 * Dagger factory that supplies the fragment as the product event listener, read from the provider
 * on every get(). CategoryModule returns the fragment as this type, so the fragment must implement
 * ItemEventListener. checkNotNullFromProvides throws if the result is null.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemEventListener;
import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideProductCallbackFactory implements dagger.internal.Factory<ItemEventListener<TorvolioShortProduct>> {
  private final javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideProductCallbackFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ItemEventListener<TorvolioShortProduct> get() {
    return provideProductCallback(fragmentProvider.get());
  }

  /**
   * Static entry point that only stores the provider and reads nothing from it.
   */
  public static ProvideProductCallbackFactory create(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    return new ProvideProductCallbackFactory(fragmentProvider);
  }

  public static ItemEventListener<TorvolioShortProduct> provideProductCallback(
      CategoryDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideProductCallback(fragment));
  }
}
