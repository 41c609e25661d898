/*
 * Dagger Factory for ItemSelectedListener of WishListItem. The given BagTabsModule instance binds
 * the CartFragment from the provider as that listener.
 */
package com.torvolio.android.navigation.bag.cart;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemSelectedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("cast")
public final class WishListItemProviderFactory implements Factory<ItemSelectedListener<WishListItem>> {
  private BagTabsModule module;

  private Provider<CartFragment> fragmentProvider;

  public WishListItemProviderFactory(BagTabsModule module, Provider<CartFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ItemSelectedListener<WishListItem> get() {
    return provideWishListItems(module, fragmentProvider.get());
  }

  /**
   * checkNotNullFromProvides throws if the module yields null, so the result is never null.
   */
  public static ItemSelectedListener<WishListItem> provideWishListItems(BagTabsModule instance, CartFragment cartFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishListItems(cartFragment));
  }
}
