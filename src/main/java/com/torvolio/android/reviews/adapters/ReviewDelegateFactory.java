/*
 * Dagger factory for ReviewDelegate. Each get() pulls a LifecycleComponent from its provider and
 * wraps it in a new delegate.
 */
package com.torvolio.android.reviews.adapters;

import com.torvolio.android.base.bindings.LifecycleComponent;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewDelegateFactory implements Factory<ReviewDelegate> {
  /**
   * Called once per delegate created.
   */
  private final Provider<LifecycleComponent> lifecycleProvider;

  public ReviewDelegateFactory(Provider<LifecycleComponent> lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ReviewDelegate get() {
    return createDelegate();
  }

  public ReviewDelegate createDelegate() {
    return newInstance(lifecycleProvider.get());
  }

  public static ReviewDelegateFactory create(Provider<LifecycleComponent> lifecycleProvider) {
    return new ReviewDelegateFactory(lifecycleProvider);
  }

  /**
   * Static path for callers that already hold a LifecycleComponent, bypassing the provider.
   */
  public static ReviewDelegate newInstance(LifecycleComponent lifecycle) {
    return new ReviewDelegate(lifecycle);
  }
}
