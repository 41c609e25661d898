/*
 * Dagger factory that builds a Retrofit through ServiceModule.provideRetrofit from a resolved
 * Gson, ServerUrlProvider and OkHttpClient.
 */
package com.torvolio.android.di;

import com.google.gson.Gson;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Delegates to ServiceModule.provideRetrofit. Its constructor, create and provide signatures match
 * the other Retrofit factories, so swapping one for another compiles. The delegated method is the
 * only difference.
 */
public final class SecondaryRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ServerUrlProvider> pcfProvider;

  private final Provider<OkHttpClient> clientProvider;

  public SecondaryRetrofitFactory(Provider<Gson> gsonProvider,
                                  Provider<ServerUrlProvider> pcfProvider,
                                  Provider<OkHttpClient> clientProvider) {
    this.gsonProvider = gsonProvider;
    this.pcfProvider = pcfProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved on every get, and a new Retrofit is built each time; nothing here
    // caches the result.
    return provideSecondaryRetrofit(gsonProvider.get(), pcfProvider.get(), clientProvider.get());
  }

  public static SecondaryRetrofitFactory create(Provider<Gson> gsonProvider,
                                                Provider<ServerUrlProvider> pcfProvider,
                                                Provider<OkHttpClient> clientProvider) {
    return new SecondaryRetrofitFactory(gsonProvider, pcfProvider, clientProvider);
  }

  public static Retrofit provideSecondaryRetrofit(
      Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient client) {
    // provideRetrofit sets the given client, the base URL current in serverUrlProvider, a Gson
    // converter and an RxJava2 call adapter. A base URL that Retrofit cannot use throws
    // IllegalArgumentException from the builder, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideRetrofit(gson, serverUrlProvider, client));
  }
}
