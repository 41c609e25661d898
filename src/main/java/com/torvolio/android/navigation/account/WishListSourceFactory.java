/*
 * Factory for the ItemSelectedListener<WishListItem> binding. Each get() resolves the fragment and
 * passes it, with the stored AccountModule, to the static provideWishListSource, which returns the
 * fragment itself as the listener after a not-null check.
 */
package com.torvolio.android.navigation.account;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemSelectedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WishListSourceFactory implements Factory<ItemSelectedListener<WishListItem>> {
  private AccountModule accountModule;

  private Provider<AccountFragment> hostProvider;

  public WishListSourceFactory(AccountModule accountModule,
      Provider<AccountFragment> hostProvider) {
    this.accountModule = accountModule;
    this.hostProvider = hostProvider;
  }

  /**
   * Static alternative to the constructor that stores both arguments as given.
   */
  public static WishListSourceFactory create(AccountModule accountModule,
      Provider<AccountFragment> hostProvider) {
    return new WishListSourceFactory(accountModule, hostProvider);
  }

  @Override
  public ItemSelectedListener<WishListItem> get() {
    return createWishListSource();
  }

  /**
   * The host is resolved again on every call; nothing is cached here.
   */
  public ItemSelectedListener<WishListItem> createWishListSource() {
    return provideWishListSource(accountModule, hostProvider.get());
  }

  /**
   * Static, so the module call can be made with any module instance and host directly, without
   * providers.
   */
  public static ItemSelectedListener<WishListItem> provideWishListSource(
      AccountModule instance, AccountFragment host) {
    return Preconditions.checkNotNullFromProvides(instance.provideWishListSource(host));
  }
}
