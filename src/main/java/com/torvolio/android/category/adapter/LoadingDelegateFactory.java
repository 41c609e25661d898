/*
 * Dagger factory for LoadingDelegate: create() returns one shared factory, built lazily through
 * the holder class on first use, while get() and newDelegate() return a new delegate on each call.
 */
package com.torvolio.android.category.adapter;

import dagger.internal.Factory;

public final class LoadingDelegateFactory implements Factory<LoadingDelegate> {
  public LoadingDelegateFactory() {
  }

  @Override
  public LoadingDelegate get() {
    return provideDelegate();
  }

  public LoadingDelegate provideDelegate() {
    return newDelegate();
  }

  public static LoadingDelegateFactory create() {
    return LoadingDelegateFactory.InstanceHolder.INSTANCE;
  }

  public static LoadingDelegate newDelegate() {
    return new LoadingDelegate();
  }

  private static final class InstanceHolder {
    private static final LoadingDelegateFactory INSTANCE = new LoadingDelegateFactory();
  }
}
