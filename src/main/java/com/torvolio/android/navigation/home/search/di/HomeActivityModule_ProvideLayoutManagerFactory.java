/*
 * Dagger factory for the vertical LinearLayoutManager. get() goes through provideLayoutManager to
 * the static newInstance, which asks HomeActivityModule to build the manager for the fragment's
 * activity. The static create builds the factory itself.
 */
package com.torvolio.android.navigation.home.search.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.home.search2.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final HomeActivityModule module;

  private final Provider<SearchFragment> activityProvider;

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager();
  }

  public HomeActivityModule_ProvideLayoutManagerFactory(HomeActivityModule module,
      Provider<SearchFragment> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public LinearLayoutManager provideLayoutManager() {
    // Each call yields a new manager, which matters because a RecyclerView layout manager can be
    // attached to only one RecyclerView.
    return newInstance(module, activityProvider.get());
  }

  public static HomeActivityModule_ProvideLayoutManagerFactory create(HomeActivityModule module,
      Provider<SearchFragment> activityProvider) {
    // Static entry that wraps the module and fragment provider in a new factory.
    return new HomeActivityModule_ProvideLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager newInstance(HomeActivityModule instance,
      SearchFragment activity) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(activity));
  }
}
