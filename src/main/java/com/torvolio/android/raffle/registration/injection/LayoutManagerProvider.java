/*
 * Dagger factory for LinearLayoutManager: each get fetches the Activity and has
 * RegistrationProvidesModule build a new horizontal manager. A fresh instance per call matters
 * because one layout manager can attach to only one RecyclerView.
 */
package com.torvolio.android.raffle.registration.injection;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerProvider implements Factory<LinearLayoutManager> {
  private Provider<Activity> provider;

  public LayoutManagerProvider(Provider<Activity> provider) {
    this.provider = provider;
  }

  @Override
  public LinearLayoutManager get() {
    return getLayoutManager();
  }

  public LinearLayoutManager getLayoutManager() {
    return provideLayoutManager(provider.get());
  }

  public static LinearLayoutManager provideLayoutManager(Activity activity) {
    return Preconditions.checkNotNullFromProvides(RegistrationProvidesModule.provideLayoutManager(activity));
  }
}
