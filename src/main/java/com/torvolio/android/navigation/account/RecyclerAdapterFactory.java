package com.torvolio.android.navigation.account;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the RecyclerView.h binding, which AccountModule fills with a
 * DividerDecoration.
 */
public final class RecyclerAdapterFactory implements Factory<RecyclerView.h> {
  private final Provider<AccountFragment> hostProvider;

  @Override
  public RecyclerView.h get() {
    return createRecyclerAdapter();
  }

  public RecyclerAdapterFactory(Provider<AccountFragment> hostProvider) {
    this.hostProvider = hostProvider;
  }

  /**
   * The host is fetched on every call, so each get() yields a new decoration instance.
   */
  public RecyclerView.h createRecyclerAdapter() {
    return provideRecyclerViewAdapter(hostProvider.get());
  }

  public static RecyclerAdapterFactory create(Provider<AccountFragment> hostProvider) {
    return new RecyclerAdapterFactory(hostProvider);
  }

  public static RecyclerView.h provideRecyclerViewAdapter(AccountFragment host) {
    return Preconditions.b(AccountModule.provideRecyclerViewAdapter(host));
  }
}
