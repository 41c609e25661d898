/*
 * Hands the payments ServerUrlProvider from ApiModule to the Dagger graph, and a null result fails
 * at once with a NullPointerException.
 */
package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static providePaymentsServerUrl, which returns
 * ApiModule.createPaymentsServerUrl's result.
 */
public final class PaymentsServerUrlFactory implements Factory {
  /**
   * Raw Factory type, so get returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return providePaymentsServerUrl();
  }

  /**
   * INSTANCE is in a nested holder class, so it is created once when this method first runs and
   * then reused.
   */
  public static PaymentsServerUrlFactory getInstance() {
    return PaymentsServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider providePaymentsServerUrl() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createPaymentsServerUrl());
  }

  private static final class SingletonHolder {
    private static final PaymentsServerUrlFactory INSTANCE = new PaymentsServerUrlFactory();
  }
}
