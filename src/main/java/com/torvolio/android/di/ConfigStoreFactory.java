/*
 * Supplies SingleSchedulers to the Dagger graph; NetworkModule.provideConfigStore returns
 * SingleSchedulers.INSTANCE, so every call yields that same object.
 */
package com.torvolio.android.di;

import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStoreFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public SingleSchedulers provide() {
    return provideConfigStore();
  }

  /**
   * One shared factory, created the first time this method loads the nested holder class.
   */
  public static ConfigStoreFactory getInstance() {
    return ConfigStoreFactory.SingletonHolder.INSTANCE;
  }

  public static SingleSchedulers provideConfigStore() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideConfigStore());
  }

  private static final class SingletonHolder {
    private static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();
  }
}
