/*
 * Hands the accounts ServerUrlProvider from ApiModule to the Dagger graph, and a null result fails
 * at once with a NullPointerException from Dagger's check.
 */
package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get and provide both go through the static provideAccountsServerUrl, which returns
 * ApiModule.createAccountsServerUrl's result.
 */
public final class AccountsServerUrlFactory implements Factory {
  /**
   * Factory is used as a raw type, so get returns Object and callers must cast it to
   * ServerUrlProvider.
   */
  @Override
  public Object get() {
    return provide();
  }

  public ServerUrlProvider provide() {
    return provideAccountsServerUrl();
  }

  /**
   * The nested holder class is loaded on this first call, so INSTANCE is built once and then
   * reused.
   */
  public static AccountsServerUrlFactory getInstance() {
    return AccountsServerUrlFactory.SingletonHolder.INSTANCE;
  }

  public static ServerUrlProvider provideAccountsServerUrl() {
    return Preconditions.checkNotNullFromProvides(ApiModule.createAccountsServerUrl());
  }

  private static final class SingletonHolder {
    private static final AccountsServerUrlFactory INSTANCE = new AccountsServerUrlFactory();
  }
}
