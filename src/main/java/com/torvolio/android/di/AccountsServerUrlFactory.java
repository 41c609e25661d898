package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static provideCoreStore, which returns
 * ApiModule.createStoreConfig's result.
 */
public final class AccountsServerUrlFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return provideCoreStore();
  }

  public static AccountsServerUrlFactory getInstance() {
    return AccountsServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider provideCoreStore() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createStoreConfig());
  }

  /**
   * The holder class loads on the first getInstance call, so the one instance is created lazily
   * and only once.
   */
  private static final class SingletonHolder {
    private static final AccountsServerUrlFactory INSTANCE = new AccountsServerUrlFactory();
  }
}
