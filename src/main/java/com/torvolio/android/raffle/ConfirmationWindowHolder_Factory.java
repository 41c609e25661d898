/*
 * Dagger factory for ConfirmationWindowHolder; create returns one shared factory, built on first
 * use of the nested holder class, and every get call constructs a new ConfirmationWindowHolder.
 */
package com.torvolio.android.raffle;

import dagger.internal.Factory;

public final class ConfirmationWindowHolder_Factory
    implements Factory<ConfirmationWindowHolder> {

  @Override
  public ConfirmationWindowHolder get() {
    return newInstance();
  }

  public static ConfirmationWindowHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmationWindowHolder newInstance() {
    return new ConfirmationWindowHolder();
  }

  private static final class InstanceHolder {
    private static final ConfirmationWindowHolder_Factory
        INSTANCE = new ConfirmationWindowHolder_Factory();
  }
}
