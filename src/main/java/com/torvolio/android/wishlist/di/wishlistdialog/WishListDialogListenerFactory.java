package com.torvolio.android.wishlist.di.wishlistdialog;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.wishlist.addto.WishListDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that yields the dialog as its wish list click listener.
 */
public final class WishListDialogListenerFactory
  implements Factory
{
  private WishListDialogModule module;
  private Provider<WishListDialog> provider;
  
  public WishListDialogListenerFactory(WishListDialogModule paramWishListDialogModule, Provider<WishListDialog> paramProvider)
  {
    this.module = paramWishListDialogModule;
    this.provider = paramProvider;
  }
  
  @Override
  public Object get()
  {
    return provideListener();
  }
  
  /**
   * Static path so callers can build the listener without a factory instance.
   */
  public static ItemClickListener2<WishList> createListener(WishListDialogModule paramWishListDialogModule, WishListDialog paramWishListDialog)
  {
    return Preconditions.checkNotNullFromProvides((ItemClickListener2)paramWishListDialogModule.provideListener(paramWishListDialog));
  }
  
  public ItemClickListener2<WishList> provideListener()
  {
    // The dialog is fetched from the provider on every call.
    return createListener(this.module, this.provider.get());
  }
}
