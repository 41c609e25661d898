/*
 * Dagger factory that fetches the fragment on each get call and supplies it as an
 * ItemClickListener2<Integer> through RecyclerViewProviders.provideSpanCount.
 */
package com.prolificinteractive.user.productlist.di;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.prolificinteractive.user.quantity.InjectableQuantityFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpanCountFactory implements Factory {
  private Provider<InjectableQuantityFragment> fragmentProvider;

  public SpanCountFactory(Provider<InjectableQuantityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return getClickListener();
  }

  public ItemClickListener2<Integer> getClickListener() {
    return proxyProvideSpanCount(fragmentProvider.get());
  }

  /** Proxies {@link RecyclerViewProviders#provideSpanCount(InjectableQuantityFragment)}. */
  public static ItemClickListener2<Integer> proxyProvideSpanCount(InjectableQuantityFragment fragment) {
    // checkNotNull throws a NullPointerException if the provider method returns null, so null is
    // never injected.
    return Preconditions.checkNotNull(RecyclerViewProviders.provideSpanCount(fragment));
  }
}
