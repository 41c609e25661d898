/*
 * Dagger factory that gets an Activity from its provider on each get() call and turns it into a
 * GridLayoutManager.
 */
package com.torvolio.android.navigation.content.list.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GridLayoutManagerFactory implements Factory<GridLayoutManager> {
  /**
   * Set only in the constructor; get() reads it for each new layout manager.
   */
  private Provider<Activity> activityProvider;

  public GridLayoutManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static GridLayoutManagerFactory create(Provider<Activity> activityProvider) {
    return new GridLayoutManagerFactory(activityProvider);
  }

  @Override
  public GridLayoutManager get() {
    return provideLayoutManager(activityProvider.get());
  }

  /**
   * Builds the layout manager for the given activity through ReleasesFragmentModule.provideLayoutManager.
   */
  public static GridLayoutManager provideLayoutManager(Activity activity) {
    // The null check throws if the module returns null, so get() never yields a null layout
    // manager.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideLayoutManager(activity));
  }
}
