/*
 * Member-injection helper that writes a WishListViewModel into a WishListActionsDialog's public
 * interactor field.
 */
package com.torvolio.android.wishlist.dialog2;

import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

public final class WishListActionsDialogInjector {
    public static void injectInteractor(WishListActionsDialog t, WishListViewModel interactor) {
        t.interactor = interactor;
    }
}
