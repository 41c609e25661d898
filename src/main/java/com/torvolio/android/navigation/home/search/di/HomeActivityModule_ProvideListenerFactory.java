package com.torvolio.android.navigation.home.search.di;

import com.torvolio.android.navigation.home.categories.CategoryPickerAdapter;
import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the CategoryPickListener. Each get() fetches the current SearchFragment and
 * passes it to HomeActivityModule.provideListener, which returns the fragment as the listener.
 */
public final class HomeActivityModule_ProvideListenerFactory implements Factory<CategoryPickerAdapter.CategoryPickListener> {
  private HomeActivityModule module;

  private Provider<SearchFragment> activityProvider;

  public HomeActivityModule_ProvideListenerFactory(HomeActivityModule module, Provider<SearchFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CategoryPickerAdapter.CategoryPickListener get() {
    return provideListener();
  }

  public CategoryPickerAdapter.CategoryPickListener provideListener() {
    // The provider is asked on every call, so the listener is whatever fragment it supplies at
    // that moment.
    return proxyProvideListener(module, activityProvider.get());
  }

  public static CategoryPickerAdapter.CategoryPickListener proxyProvideListener(HomeActivityModule instance,
      SearchFragment activity) {
    // A null listener throws a NullPointerException at injection instead of failing later on a
    // pick.
    return Preconditions.checkNotNullFromProvides(instance.provideListener(activity));
  }
}
