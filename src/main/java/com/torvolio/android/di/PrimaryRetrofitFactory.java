/*
 * Dagger factory that builds a Retrofit from a Gson, a ServerUrlProvider and an OkHttpClient
 * through ServiceModule.provideRetrofitForUser. get resolves all three providers on each call and
 * builds a new Retrofit.
 */
package com.torvolio.android.di;

import com.google.gson.Gson;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class PrimaryRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;
  private final Provider<ServerUrlProvider> pcfProvider;
  private final Provider<OkHttpClient> clientProvider;

  public PrimaryRetrofitFactory(Provider<Gson> gsonProvider, Provider<ServerUrlProvider> pcfProvider, Provider<OkHttpClient> clientProvider) {
    this.gsonProvider = gsonProvider;
    this.pcfProvider = pcfProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return providePrimaryRetrofit(gsonProvider.get(), pcfProvider.get(), clientProvider.get());
  }

  public static PrimaryRetrofitFactory create(Provider<Gson> gsonProvider, Provider<ServerUrlProvider> pcfProvider, Provider<OkHttpClient> clientProvider) {
    return new PrimaryRetrofitFactory(gsonProvider, pcfProvider, clientProvider);
  }

  public static Retrofit providePrimaryRetrofit(
      Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient client) {
    // The base URL is read from serverUrlProvider while this runs, so a Retrofit from an earlier
    // get keeps the URL it was built with. Retrofit.Builder.baseUrl throws
    // IllegalArgumentException for a URL it cannot use.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideRetrofitForUser(gson, serverUrlProvider, client));
  }
}
