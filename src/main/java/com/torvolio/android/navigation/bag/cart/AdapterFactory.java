package com.torvolio.android.navigation.bag.cart;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdapterFactory implements Factory<RecyclerView.h> {
  private final Provider<CartFragment> fragmentProvider;

  public AdapterFactory(Provider<CartFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecyclerView.h get() {
    return provideAdapter(fragmentProvider.get());
  }

  public static AdapterFactory create(Provider<CartFragment> fragmentProvider) {
    return new AdapterFactory(fragmentProvider);
  }

  public static RecyclerView.h provideAdapter(CartFragment fragment) {
    return Preconditions.b(BagTabsModule.provideAdapter(fragment));
  }
}
