/*
 * Declares the dagger-android subcomponent and its AndroidInjector.Factory that inject members
 * into a WishListDialogWithArgs.
 */
package com.torvolio.android.wishlist.di.activity;

import com.torvolio.android.wishlist.dialog.WishListDialogWithArgs;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder {

    public interface Subcomponent extends AndroidInjector<WishListDialogWithArgs> {
        interface Builder extends AndroidInjector.Factory<WishListDialogWithArgs> {}
    }
}
