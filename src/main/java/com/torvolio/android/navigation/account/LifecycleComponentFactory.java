/*
 * Factory for LifecycleComponent. Each get() resolves the fragment and calls the static
 * AccountModule method, which wraps the fragment's Lifecycle in a new component, so no module
 * instance is stored.
 */
package com.torvolio.android.navigation.account;

import com.torvolio.android.base.bindings.LifecycleComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
  private Provider<AccountFragment> hostProvider;

  public LifecycleComponentFactory(Provider<AccountFragment> hostProvider) {
    this.hostProvider = hostProvider;
  }

  @Override
  public LifecycleComponent get() {
    return createLifecycleComponent();
  }

  public LifecycleComponent createLifecycleComponent() {
    return provideLifecycleComponent(hostProvider.get());
  }

  /**
   * A null result from the module is rejected by Dagger's not-null check.
   */
  public static LifecycleComponent provideLifecycleComponent(AccountFragment host) {
    return Preconditions.checkNotNullFromProvides(AccountModule.provideLifecycleComponent(host));
  }
}
