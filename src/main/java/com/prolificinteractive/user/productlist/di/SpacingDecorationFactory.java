/*
 * Dagger factory that fetches the fragment on each get call and returns the SpacingDecoration that
 * RecyclerViewProviders builds from its item spacing dimension.
 */
package com.prolificinteractive.user.productlist.di;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.quantity.InjectableQuantityFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpacingDecorationFactory implements Factory {
  private Provider<InjectableQuantityFragment> fragmentProvider;

  public SpacingDecorationFactory(Provider<InjectableQuantityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return getSpacingDecoration();
  }

  public SpacingDecoration getSpacingDecoration() {
    // Each call builds a new decoration; none is cached.
    return proxyProvideSpacingDecoration(fragmentProvider.get());
  }

  /**
   * Proxies {@link RecyclerViewProviders#provideSpacingDecoration(InjectableQuantityFragment)}.
   */
  public static SpacingDecoration proxyProvideSpacingDecoration(InjectableQuantityFragment fragment) {
    // A null result fails fast here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(RecyclerViewProviders.provideSpacingDecoration(fragment));
  }
}
