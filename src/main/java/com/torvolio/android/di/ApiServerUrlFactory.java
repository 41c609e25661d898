/*
 * Hands the API ServerUrlProvider from ApiModule to the Dagger graph, throwing a
 * NullPointerException if ApiModule yields null.
 */
package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static provideApiServerUrl, which returns
 * ApiModule.createApiServerUrl's result.
 */
public final class ApiServerUrlFactory implements Factory {
  /**
   * Raw Factory type, so get returns Object and callers cast it to ServerUrlProvider.
   */
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return provideApiServerUrl();
  }

  /**
   * INSTANCE lives in a nested holder class, so it is created once, on the first call here, and
   * then shared.
   */
  public static ApiServerUrlFactory getInstance() {
    return ApiServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider provideApiServerUrl() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createApiServerUrl());
  }

  private static final class SingletonHolder {
    private static final ApiServerUrlFactory INSTANCE = new ApiServerUrlFactory();
  }
}
