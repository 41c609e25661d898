/*
 * Supplies a Gson for JSON parsing; NetworkModule builds it lenient, so input such as unquoted
 * names is accepted rather than rejected.
 */
package com.torvolio.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; every provide builds a new Gson through NetworkModule.provideGson, with
 * TorvolioDateDeserializer registered.
 */
public final class GsonFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public Gson provide() {
    return provideGson();
  }

  /**
   * Returns the holder's single factory instance.
   */
  public static GsonFactory getInstance() {
    return GsonFactory.SingletonHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // Dagger's check throws a NullPointerException if NetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
  }

  private static final class SingletonHolder {
    private static final GsonFactory INSTANCE = new GsonFactory();
  }
}
