/*
 * Dagger factory for the move dialog's LinearLayoutManager. It takes the
 * InjectedMoveToWishListDialog from a provider and passes it to DialogModule.provideLayoutManager,
 * which builds the manager on the dialog's context.
 */
package com.torvolio.android.wishlist.di.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.wishlist.move.InjectedMoveToWishListDialog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private DialogModule module;

  private Provider<InjectedMoveToWishListDialog> dialogProvider;

  public DialogLayoutManagerFactory(DialogModule module,
      Provider<InjectedMoveToWishListDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Each call yields a new manager, because the provider is queried and the module is invoked
    // every time.
    return createLayoutManager();
  }

  /**
   * Proxies {@link DialogModule#provideLayoutManager(InjectedMoveToWishListDialog)}.
   */
  public LinearLayoutManager createLayoutManager() {
    return createLayoutManager(module, dialogProvider.get());
  }

  public static LinearLayoutManager createLayoutManager(DialogModule instance,
      InjectedMoveToWishListDialog dialog) {
    // A null result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(dialog));
  }
}
