/*
 * Supplies WishListDialog as its own ItemClickListener2. The cast throws ClassCastException if the
 * dialog does not implement that interface.
 */
package com.torvolio.android.wishlist.di.wishlistdialog;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.wishlist.addto.WishListDialog;

/** Module for dependency injection in WishListDialog. */
public final class WishListDialogModule
{
  public final ItemClickListener2<WishList> provideListener(WishListDialog paramWishListDialog)
  {
    return (ItemClickListener2)paramWishListDialog;
  }
}
