/*
 * Supplies a Picasso image loader built by NetworkModule from the Application and the
 * OkHttpClient, so images go through that client's cache and timeouts.
 */
package com.torvolio.android.di;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class PicassoFactory implements Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> clientProvider;

  @Override
  public Object get() {
    return provide();
  }

  public PicassoFactory(Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  public Picasso provide() {
    // Both providers are asked on each call; if the client provider builds a new client each time,
    // as OkHttpClientFactory does, each Picasso gets its own client.
    return providePicasso(applicationProvider.get(), clientProvider.get());
  }

  public static PicassoFactory create(Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    return new PicassoFactory(applicationProvider, clientProvider);
  }

  public static Picasso providePicasso(Application application, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePicasso(application, client));
  }
}
