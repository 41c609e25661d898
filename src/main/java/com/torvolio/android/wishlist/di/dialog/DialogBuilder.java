/*
 * Declares the dagger-android subcomponent, with its AndroidInjector.Factory, that injects members
 * into an InjectedMoveToWishListDialog.
 */
package com.torvolio.android.wishlist.di.dialog;

import com.torvolio.android.wishlist.move.InjectedMoveToWishListDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBuilder {

    public interface Subcomponent extends AndroidInjector<InjectedMoveToWishListDialog> {
        interface Builder extends AndroidInjector.Factory<InjectedMoveToWishListDialog> {}
    }
}
