package com.torvolio.android.navigation.home.search.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.navigation.home.search.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the vertical LinearLayoutManager. get() goes through provideLayoutManager to
 * the static newInstance, which has HomeFragmentModule build the manager for the fragment's
 * activity. The static create wraps the module and provider in a new factory.
 */
public final class HomeFragmentModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final HomeFragmentModule module;

  private final Provider<SearchFragment> fragmentProvider;

  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager();
  }

  public HomeFragmentModule_ProvideLayoutManagerFactory(HomeFragmentModule module,
      Provider<SearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public LinearLayoutManager provideLayoutManager() {
    // Each call returns a fresh manager, which matters because a layout manager can be attached to
    // only one RecyclerView.
    return newInstance(module, fragmentProvider.get());
  }

  public static HomeFragmentModule_ProvideLayoutManagerFactory create(HomeFragmentModule module,
      Provider<SearchFragment> fragmentProvider) {
    // Static entry that builds the factory from the module and the fragment provider.
    return new HomeFragmentModule_ProvideLayoutManagerFactory(module, fragmentProvider);
  }

  public static LinearLayoutManager newInstance(HomeFragmentModule instance,
      SearchFragment fragment) {
    // Rejects a null manager from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutManager(fragment));
  }
}
