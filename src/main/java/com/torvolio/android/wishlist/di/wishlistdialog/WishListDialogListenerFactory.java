/*
 * Dagger factory for the ItemClickListener2<WishList> that WishListDelegate takes. get fetches the
 * dialog from the provider and the module casts it, so clicks reach the dialog itself.
 * createListener throws NullPointerException if the module yields null.
 */
package com.torvolio.android.wishlist.di.wishlistdialog;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.wishlist.addto.WishListDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListDialogListenerFactory
  implements Factory
{
  private WishListDialogModule module;
  private Provider<WishListDialog> provider;
  
  public WishListDialogListenerFactory(WishListDialogModule module, Provider<WishListDialog> provider)
  {
    this.module = module;
    this.provider = provider;
  }
  
  @Override
  public Object get()
  {
    return provideListener();
  }
  
  public static ItemClickListener2<WishList> createListener(WishListDialogModule module, WishListDialog dialog)
  {
    return Preconditions.checkNotNullFromProvides((ItemClickListener2)module.provideListener(dialog));
  }
  
  public ItemClickListener2<WishList> provideListener()
  {
    return createListener(this.module, this.provider.get());
  }
}
