/*
 * Dagger factory for LifecycleComponent. Each get() pulls the activity from its provider and calls
 * ReviewsModule, which wraps the activity's lifecycle. checkNotNullFromProvides throws if the
 * module returns null, so callers never receive null.
 */
package com.torvolio.android.reviews.modules;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.reviews.ReviewsActivity_;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LifecycleComponentFactory implements Factory<LifecycleComponent> {
  private final Provider<ReviewsActivity_> activityProvider;

  public LifecycleComponentFactory(Provider<ReviewsActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleComponent get() {
    return createComponent();
  }

  public LifecycleComponent createComponent() {
    return provideLifecycleComponent(activityProvider.get());
  }

  public static LifecycleComponentFactory create(
      Provider<ReviewsActivity_> activityProvider) {
    return new LifecycleComponentFactory(activityProvider);
  }

  /**
   * Static path for callers that already hold the activity, bypassing the provider.
   */
  public static LifecycleComponent provideLifecycleComponent(ReviewsActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(ReviewsModule.provideLifecycleComponent(activity));
  }
}
