package com.torvolio.android.navigation.content.list.adapter;

import android.app.Activity;

import dagger.a.e_2;
import dagger.a.h;

@SuppressWarnings("all") public final class ReleasesFragmentActivityFactory implements e_2<Activity> {
  private javax.a.a_2<ReleasesFragment> fragmentProvider;

  /**
   * Every call builds the Activity through the module again.
   */
  @Override public Activity get() {
    return createActivity();
  }

  public Activity createActivity() {
    return ReleasesFragmentActivityFactory.provideActivity(fragmentProvider.get());
  }

  public static Activity provideActivity(ReleasesFragment fragment) {
    return h.b(ReleasesFragmentModule.provideActivity(fragment));
  }
}
