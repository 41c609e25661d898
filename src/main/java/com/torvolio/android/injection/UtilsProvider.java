/*
 * Dagger Factory for ActivityKeyListener whose get() returns UtilsModule's EMPTY_LISTENER after a
 * null check. create() shares one instance that the holder class creates, since the factory holds
 * no state.
 */
package com.torvolio.android.injection;

import com.torvolio.android.base.utils.ActivityKeyListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsProvider implements Factory<ActivityKeyListener> {
  @Override
  public ActivityKeyListener get() {
    return provideUtils();
  }

  public static UtilsProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityKeyListener provideUtils() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.provideUtils());
  }

  private static final class InstanceHolder {
    private static final UtilsProvider INSTANCE = new UtilsProvider();
  }
}
