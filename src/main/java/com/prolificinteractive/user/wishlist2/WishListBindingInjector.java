/*
 * Writes the package-private viewModel field after construction; this must happen before the
 * binding subscribes.
 */
package com.prolificinteractive.user.wishlist2;

import com.torvolio.android.base.repository.CartViewModel;

public final class WishListBindingInjector {

    public static void setViewModel(WishListBinding instance, CartViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
