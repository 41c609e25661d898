package com.torvolio.android.di;

import android.app.Application;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.session.UserDataStore;
import com.prolificinteractive.a.b_2;

public class ServiceModule {
  /**
   * Both b_2 arguments share a type and are passed through in order, privateAd then publicAd.
   * Swapping them would still compile.
   */
  SdkInitializer provideRepository(final b_2 privateAd,
                                           final b_2 publicAd,
                                           final UserDataStore repository) {
    return new SdkInitializer(privateAd, publicAd, repository);
  }

  SyteSearchTracker provideCacheHelper(Application application) {
    return new SyteSearchTracker(application.getApplicationContext());
  }
}
