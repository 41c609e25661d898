/*
 * Holds a nested Builder interface extending AndroidInjector for WishListActionsDialogImpl, with a
 * nested Factory extending AndroidInjector.Factory for that same type.
 */
package com.torvolio.android.wishlist.injection.fragment;

import com.torvolio.android.wishlist.dialog2.WishListActionsDialogImpl;

import dagger.android.AndroidInjector;

public abstract class FragmentModule {

    // Injector subcomponent for WishListActionsDialogImpl.
    public interface Builder extends AndroidInjector<WishListActionsDialogImpl> {

        public interface Factory extends AndroidInjector.Factory<WishListActionsDialogImpl> {
        }

    }

}
