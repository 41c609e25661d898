/*
 * Dagger factory for an OutfitClickListener<TorvolioStyliticsOutfit>. Each provide call fetches
 * the fragment from its provider, and HomeModule.provideOutfitsStore returns it unchanged, so the
 * listener is the fragment itself.
 */
package com.torvolio.android.navigation.home;

import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;
import com.torvolio.android.navigation.home.adapters.outfits.OutfitClickListener;

public final class HomeStyliticsOutfitsFactory implements dagger.internal.Factory {
  private HomeModule module;

  private javax.inject.Provider<HomeFragment> fragmentProvider;

  public HomeStyliticsOutfitsFactory(HomeModule module, javax.inject.Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OutfitClickListener<TorvolioStyliticsOutfit> provide() {
    // The fragment is requested anew on every call; nothing is cached.
    return provide(module, fragmentProvider.get());
  }

  public static OutfitClickListener<TorvolioStyliticsOutfit> provide(HomeModule instance,
      HomeFragment fragment) {
    // A null from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOutfitsStore(fragment));
  }
}
