package com.torvolio.android.di;

import android.app.Application;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.session.UserDataStore;
import com.prolificinteractive.prefs.BooleanPreference;

public class ServiceModule {
  /**
   * Both b_2 arguments share a type and are passed through in order, privateAd then publicAd.
   * Swapping them would still compile.
   */
  SdkInitializer provideRepository(final BooleanPreference privateAd,
                                           final BooleanPreference publicAd,
                                           final UserDataStore repository) {
    return new SdkInitializer(privateAd, publicAd, repository);
  }

  SyteSearchTracker provideCacheHelper(Application application) {
    return new SyteSearchTracker(application.getApplicationContext());
  }
}
