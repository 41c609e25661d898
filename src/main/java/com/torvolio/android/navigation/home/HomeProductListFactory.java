/*
 * Keeps only a fragment provider because the HomeModule binding it calls is static; each provide
 * call asks the provider for the fragment again.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemLongClickListener2;

/**
 * Despite its name, this supplies the long-click listener for TorvolioShortProduct items, which is
 * the fragment.
 */
public final class HomeProductListFactory implements dagger.internal.Factory {
  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeProductListFactory(javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point; it simply delegates to provide.
    return provide();
  }

  public ItemLongClickListener2<TorvolioShortProduct> provide() {
    return provide(fragmentProvider.get());
  }

  public static ItemLongClickListener2<TorvolioShortProduct> provide(HomeFragment fragment) {
    // A null from the module binding is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeModule.provideShortProductStore(fragment));
  }
}
