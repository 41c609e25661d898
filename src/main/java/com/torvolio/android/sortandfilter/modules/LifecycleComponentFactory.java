/*
 * Supplies a LifecycleComponent built from the fragment's lifecycle. Each get call takes the
 * fragment from its provider and returns a new component wrapping that fragment's Lifecycle, which
 * the row bindings receive when they are inflated.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.sortandfilter.SortAndFilterFragment;

public final class LifecycleComponentFactory implements dagger.internal.Factory {
  private javax.inject.Provider<SortAndFilterFragment> viewProvider;

  public LifecycleComponentFactory(javax.inject.Provider<SortAndFilterFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return createLifecycleComponent();
  }

  public LifecycleComponent createLifecycleComponent() {
    return provideLifecycleComponent(viewProvider.get());
  }

  public static LifecycleComponent provideLifecycleComponent(SortAndFilterFragment view) {
    // Throws if the provider method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SortAndFilterProviders.provideLifecycleComponent(view));
  }
}
