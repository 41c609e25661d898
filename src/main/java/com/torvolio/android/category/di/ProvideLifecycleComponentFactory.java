/*
 * Dagger factory that wraps the fragment's Lifecycle in a new LifecycleComponent on every get().
 * Each call reads the fragment from the provider again, so each result follows that fragment's
 * lifecycle.
 */
package com.torvolio.android.category.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideLifecycleComponentFactory implements dagger.internal.Factory<LifecycleComponent> {
  private final javax.inject.Provider<CategoryDetailsFragment> fragmentProvider;

  public ProvideLifecycleComponentFactory(javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleComponent get() {
    return provideLifecycleComponent(fragmentProvider.get());
  }

  public static ProvideLifecycleComponentFactory create(
      javax.inject.Provider<CategoryDetailsFragment> fragmentProvider) {
    return new ProvideLifecycleComponentFactory(fragmentProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result from CategoryModule into an immediate
   * NullPointerException at injection time, instead of a failure wherever the component is used.
   */
  public static LifecycleComponent provideLifecycleComponent(CategoryDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryModule.provideLifecycleComponent(fragment));
  }
}
