/*
 * Dagger factory that builds a LinearLayoutManager for the reviews activity through ReviewsModule,
 * one per get(). checkNotNullFromProvides rejects a null result from the module.
 */
package com.torvolio.android.reviews.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.reviews.ReviewsActivity_;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * Assigned only in the constructor.
   */
  private Provider<ReviewsActivity_> activityProvider;

  public LinearLayoutManagerFactory(Provider<ReviewsActivity_> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return createLayoutManager();
  }

  public LinearLayoutManager createLayoutManager() {
    return provideLayoutManager(activityProvider.get());
  }

  /**
   * Static path for callers that already hold the activity.
   */
  public static LinearLayoutManager provideLayoutManager(ReviewsActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(ReviewsModule.provideLinearLayoutManager(activity));
  }
}
