/*
 * Supplies a GridLayoutManager for the launches grid. get takes the Activity from its provider,
 * and ActivityModule sets the number of columns from resources.
 */
package com.torvolio.android.mylaunches.di.activity;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<GridLayoutManager> {
  private final Provider<Activity> activityProvider;

  public LayoutManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GridLayoutManager get() {
    // A new layout manager is built on each call, because a RecyclerView cannot share its layout
    // manager with another list.
    return provideLayoutManager(activityProvider.get());
  }

  public static GridLayoutManager provideLayoutManager(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.provideLayoutManager(activity));
  }
}
