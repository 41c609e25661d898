/*
 * Dagger factory for LoadingDelegate. create() always returns the one shared factory, but every
 * get() builds a new delegate.
 */
package com.torvolio.android.reviews.adapters;

import dagger.internal.Factory;

public final class LoadingDelegateFactory implements Factory<LoadingDelegate> {

  @Override
  public LoadingDelegate get() {
    return createDelegate();
  }

  public LoadingDelegate createDelegate() {
    return newInstance();
  }

  /**
   * The holder class defers building the shared factory until create() first runs, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LoadingDelegateFactory INSTANCE = new LoadingDelegateFactory();
  }

  public static LoadingDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingDelegate newInstance() {
    return new LoadingDelegate();
  }
}
