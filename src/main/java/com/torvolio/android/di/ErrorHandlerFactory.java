/*
 * Supplies the ErrorLogger from NetworkModule, which logs each reported Throwable through Timber
 * at error level with the Throwable's own message.
 */
package com.torvolio.android.di;

import com.torvolio.android.core.ErrorLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorHandlerFactory implements Factory {
  @Override
  public Object get() {
    return provide();
  }

  public ErrorLogger provide() {
    return provideErrorHandler();
  }

  /**
   * The shared instance sits in a nested holder class and is built when this method first runs.
   */
  public static ErrorHandlerFactory getInstance() {
    return ErrorHandlerFactory.SingletonHolder.INSTANCE;
  }

  public static ErrorLogger provideErrorHandler() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideErrorHandler());
  }

  private static final class SingletonHolder {
    private static final ErrorHandlerFactory INSTANCE = new ErrorHandlerFactory();
  }
}
