/*
 * Dagger factory that supplies the host Activity of the ReleasesFragment taken from its provider,
 * through the module's provideActivity.
 */
package com.torvolio.android.navigation.content.list.adapter;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all") public final class ReleasesFragmentActivityFactory implements Factory<Activity> {
  private javax.inject.Provider<ReleasesFragment> fragmentProvider;

  public ReleasesFragmentActivityFactory(javax.inject.Provider<ReleasesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override public Activity get() {
    return createActivity();
  }

  public Activity createActivity() {
    return ReleasesFragmentActivityFactory.provideActivity(fragmentProvider.get());
  }

  public static Activity provideActivity(ReleasesFragment fragment) {
    // checkNotNullFromProvides throws if getActivity() returns null, so this must not run before
    // the fragment has an activity.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideActivity(fragment));
  }
}
