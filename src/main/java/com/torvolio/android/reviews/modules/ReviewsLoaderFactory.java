/*
 * Dagger factory for the DividerDecoration that ReviewsModule.provideLoader builds from the
 * activity. Each get() makes one, and checkNotNullFromProvides rejects a null result.
 */
package com.torvolio.android.reviews.modules;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.reviews.ReviewsActivity_;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReviewsLoaderFactory implements Factory<DividerDecoration> {
  private Provider<ReviewsActivity_> activityProvider;

  public ReviewsLoaderFactory(Provider<ReviewsActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DividerDecoration get() {
    return createLoader();
  }

  public DividerDecoration createLoader() {
    return provideLoader(activityProvider.get());
  }

  /**
   * Static path for callers that already hold the activity.
   */
  public static DividerDecoration provideLoader(ReviewsActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(ReviewsModule.provideLoader(activity));
  }
}
