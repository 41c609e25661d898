/*
 * Dagger Factory for the RecyclerView item decoration. Each get takes a CartFragment from the
 * provider and returns the DividerDecoration that BagTabsModule.provideAdapter builds from that
 * fragment's activity.
 */
package com.torvolio.android.navigation.bag.cart;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdapterFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<CartFragment> fragmentProvider;

  public AdapterFactory(Provider<CartFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideAdapter(fragmentProvider.get());
  }

  public static AdapterFactory create(Provider<CartFragment> fragmentProvider) {
    return new AdapterFactory(fragmentProvider);
  }

  // checkNotNullFromProvides throws if the module returns null, so a missing decoration fails here
  // instead of where it is used.
  public static RecyclerView.ItemDecoration provideAdapter(CartFragment fragment) {
    return Preconditions.checkNotNullFromProvides(BagTabsModule.provideAdapter(fragment));
  }
}
