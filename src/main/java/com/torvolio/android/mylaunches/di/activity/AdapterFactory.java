/*
 * Builds the list adapter on demand. Each get call pulls a LaunchAdapterDelegate and a
 * LoadingDelegate from their providers and hands them to ActivityModule, which wraps them in a
 * LaunchListAdapter.
 */
package com.torvolio.android.mylaunches.di.activity;

import com.torvolio.android.mylaunches.adapter.BaseLaunchesAdapter;
import com.torvolio.android.mylaunches.adapter.LoadingDelegate;
import com.torvolio.android.mylaunches.di.adapter.LaunchAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<BaseLaunchesAdapter> {
  private final Provider<LaunchAdapterDelegate> presenterProvider;

  private final Provider<LoadingDelegate> itemsProvider;

  public AdapterFactory(Provider<LaunchAdapterDelegate> presenterProvider,
      Provider<LoadingDelegate> itemsProvider) {
    this.presenterProvider = presenterProvider;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public BaseLaunchesAdapter get() {
    // No caching happens here, so every get call constructs a new adapter.
    return provideAdapter(presenterProvider.get(), itemsProvider.get());
  }

  public static AdapterFactory create(Provider<LaunchAdapterDelegate> presenterProvider,
      Provider<LoadingDelegate> itemsProvider) {
    return new AdapterFactory(presenterProvider, itemsProvider);
  }

  public static BaseLaunchesAdapter provideAdapter(LaunchAdapterDelegate presenter,
      LoadingDelegate items) {
    // Dagger's null check fails at once if the module method returns null, so null is never passed
    // on to callers.
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideAdapter(presenter, items));
  }
}
