package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static provideCoreConfig, which returns
 * ApiModule.createEnvironmentConfig's result.
 */
public final class ApiServerUrlFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return provideCoreConfig();
  }

  public static ApiServerUrlFactory getInstance() {
    return ApiServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider provideCoreConfig() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createEnvironmentConfig());
  }

  /**
   * The holder class loads on the first getInstance call, so the one instance is created lazily
   * and only once.
   */
  private static final class SingletonHolder {
    private static final ApiServerUrlFactory INSTANCE = new ApiServerUrlFactory();
  }
}
