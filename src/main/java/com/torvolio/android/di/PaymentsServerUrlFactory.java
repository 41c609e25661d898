package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static provideCoreSession, which returns
 * ApiModule.createCatalogConfig's result.
 */
public final class PaymentsServerUrlFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return provideCoreSession();
  }

  public static PaymentsServerUrlFactory getInstance() {
    return PaymentsServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider provideCoreSession() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createCatalogConfig());
  }

  /**
   * The holder class loads on the first getInstance call, so the one instance is created lazily
   * and only once.
   */
  private static final class SingletonHolder {
    private static final PaymentsServerUrlFactory INSTANCE = new PaymentsServerUrlFactory();
  }
}
