/*
 * Supplies the OkHttpClient built by NetworkModule, which has a 50 MiB disk cache under the app
 * cache folder and 30-second timeouts.
 */
package com.torvolio.android.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {
  private final Provider<Application> applicationProvider;

  @Override
  public Object get() {
    return provide();
  }

  public OkHttpClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public OkHttpClient provide() {
    // Every call gets the Application again and builds a new client, so sharing one client depends
    // on how this factory is held.
    return provideOkHttpClient(applicationProvider.get());
  }

  public static OkHttpClientFactory create(Provider<Application> applicationProvider) {
    return new OkHttpClientFactory(applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(Application application) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(application));
  }
}
