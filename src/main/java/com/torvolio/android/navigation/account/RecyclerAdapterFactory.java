/*
 * Each get() asks hostProvider for the fragment and builds a new decoration from its activity
 * through the static AccountModule method. No result is cached, and create() is a static shorthand
 * for the constructor.
 */
package com.torvolio.android.navigation.account;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the RecyclerView.ItemDecoration binding, which AccountModule fills with a
 * DividerDecoration.
 */
public final class RecyclerAdapterFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<AccountFragment> hostProvider;

  @Override
  public RecyclerView.ItemDecoration get() {
    return createRecyclerAdapter();
  }

  public RecyclerAdapterFactory(Provider<AccountFragment> hostProvider) {
    this.hostProvider = hostProvider;
  }

  public RecyclerView.ItemDecoration createRecyclerAdapter() {
    return provideRecyclerViewAdapter(hostProvider.get());
  }

  public static RecyclerAdapterFactory create(Provider<AccountFragment> hostProvider) {
    return new RecyclerAdapterFactory(hostProvider);
  }

  /**
   * Needs the fragment to be attached, because the decoration is built from getActivity(), which
   * Android returns as null while detached. A null return from the module fails Dagger's not-null
   * check.
   */
  public static RecyclerView.ItemDecoration provideRecyclerViewAdapter(AccountFragment host) {
    return Preconditions.checkNotNullFromProvides(AccountModule.provideRecyclerViewAdapter(host));
  }
}
