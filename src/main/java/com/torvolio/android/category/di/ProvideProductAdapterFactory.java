/*
 * Dagger factory that supplies the fragment as the FilterClickListener, read from the provider on
 * every get(). checkNotNullFromProvides throws at injection time if CategoryModule returns null,
 * so consumers can rely on a non-null listener.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.category.adapter.FilterClickListener;

public final class ProvideProductAdapterFactory implements dagger.internal.Factory<FilterClickListener> {
  private javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideProductAdapterFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilterClickListener get() {
    return provideProductAdapter(fragmentProvider.get());
  }

  public static FilterClickListener provideProductAdapter(CategoryDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideProductAdapter(fragment));
  }
}
