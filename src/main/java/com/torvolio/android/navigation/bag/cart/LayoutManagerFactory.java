/*
 * Dagger Factory that builds a new LinearLayoutManager on each get call. It uses the static
 * BagTabsModule method and the activity of the CartFragment from its provider.
 */
package com.torvolio.android.navigation.bag.cart;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<CartFragment> fragmentProvider;

  public LayoutManagerFactory(Provider<CartFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(fragmentProvider.get());
  }

  // Wraps the given provider in a new factory without calling it. The fragment is fetched only
  // when get runs.
  public static LayoutManagerFactory create(Provider<CartFragment> fragmentProvider) {
    return new LayoutManagerFactory(fragmentProvider);
  }

  // checkNotNullFromProvides throws instead of returning a null manager.
  public static LinearLayoutManager provideLayoutManager(CartFragment fragment) {
    return Preconditions.checkNotNullFromProvides(BagTabsModule.provideLayoutManager(fragment));
  }
}
