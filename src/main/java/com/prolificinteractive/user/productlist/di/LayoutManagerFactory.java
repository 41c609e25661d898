/*
 * Dagger factory that asks the fragment provider for the fragment on each get call and returns the
 * horizontal LinearLayoutManager that RecyclerViewProviders builds for it.
 */
package com.prolificinteractive.user.productlist.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.user.quantity.InjectableQuantityFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory {
  private Provider<InjectableQuantityFragment> fragmentProvider;

  public LayoutManagerFactory(Provider<InjectableQuantityFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return getLayoutManager();
  }

  public LinearLayoutManager getLayoutManager() {
    return proxyProvideLayoutManager(fragmentProvider.get());
  }

  /**
   * Proxies {@link RecyclerViewProviders#provideLayoutManager(InjectableQuantityFragment)}.
   */
  public static LinearLayoutManager proxyProvideLayoutManager(InjectableQuantityFragment fragment) {
    // checkNotNull turns a null result from the provider method into a NullPointerException rather
    // than injecting null.
    return Preconditions.checkNotNull(RecyclerViewProviders.provideLayoutManager(fragment));
  }
}
