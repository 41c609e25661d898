/*
 * Supplies the ApiModule.apiKey() string through a factory with one lazily created instance. Each
 * get() reads the key again and throws NullPointerException if it is null.
 */
package com.torvolio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyProvider implements Factory {
  @Override
  public Object get() {
    return provideKey();
  }

  public String provideKey() {
    return provideKeyValue();
  }

  public static ApiKeyProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static String provideKeyValue() {
    return Preconditions.checkNotNullFromProvides(ApiModule.apiKey());
  }

  // Holds the shared instance, created on first access.
  private static final class Holder {
    private static final ApiKeyProvider INSTANCE = new ApiKeyProvider();
  }
}
