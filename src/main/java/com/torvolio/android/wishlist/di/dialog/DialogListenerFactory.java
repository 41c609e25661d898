/*
 * Dagger factory for the move dialog's ItemClickListener2. It reads the
 * InjectedMoveToWishListDialog from a provider and passes it to DialogModule.provideListener,
 * which returns the dialog itself cast to that interface.
 */
package com.torvolio.android.wishlist.di.dialog;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.wishlist.move.InjectedMoveToWishListDialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogListenerFactory implements Factory<ItemClickListener2<WishList>> {
  private DialogModule module;

  private Provider<InjectedMoveToWishListDialog> dialogProvider;

  public DialogListenerFactory(DialogModule module,
      Provider<InjectedMoveToWishListDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public ItemClickListener2<WishList> get() {
    // The provider and the module are consulted on every call, and nothing is cached.
    return createListener();
  }

  /**
   * Proxies {@link DialogModule#provideListener(InjectedMoveToWishListDialog)}.
   */
  public ItemClickListener2<WishList> createListener() {
    return createListener(module, dialogProvider.get());
  }

  public static ItemClickListener2<WishList> createListener(DialogModule instance,
      InjectedMoveToWishListDialog dialog) {
    // A dialog that does not implement ItemClickListener2 throws ClassCastException in the module,
    // and a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideListener(dialog));
  }
}
