/*
 * The nested AndroidInjector injects one WishListDialog, and its AndroidInjector.Factory builds
 * such an injector from the dialog instance passed in.
 */
package com.torvolio.android.wishlist.di.wishlistdialog;

import com.torvolio.android.wishlist.addto.WishListDialog;

import dagger.android.AndroidInjector;

/** Holds the subcomponent for dependency injection in WishListDialog. */
public abstract class WishListDialogBindings
{
  public static abstract interface WishListDialogSubcomponent
    extends AndroidInjector<WishListDialog>
  {
    public static abstract interface WishListDialogSubcomponentBuilder
      extends AndroidInjector.Factory<WishListDialog> {}
  }
}
