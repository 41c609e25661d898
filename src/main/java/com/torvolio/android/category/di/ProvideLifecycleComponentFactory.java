package com.torvolio.android.category.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.category.CategoryDetailsFragment;

public final class ProvideLifecycleComponentFactory implements dagger.a.e_2<LifecycleComponent> {
  private final javax.a.a_2<CategoryDetailsFragment> fragmentProvider;

  public ProvideLifecycleComponentFactory(javax.a.a_2<CategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each get() creates a new LifecycleComponent over the fragment's lifecycle. Instances are not
   * shared between callers.
   */
  @Override
  public LifecycleComponent get() {
    return provideLifecycleComponent(fragmentProvider.get());
  }

  public static ProvideLifecycleComponentFactory create(
      javax.a.a_2<CategoryDetailsFragment> fragmentProvider) {
    return new ProvideLifecycleComponentFactory(fragmentProvider);
  }

  public static LifecycleComponent provideLifecycleComponent(CategoryDetailsFragment fragment) {
    return dagger.a.h.b(CategoryModule.provideLifecycleComponent(fragment));
  }
}
