/*
 * Dagger factory that builds a Retrofit through ServiceModule.provideRetrofitForReview from a
 * resolved Gson, ServerUrlProvider and OkHttpClient. Nothing is stored between calls.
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
 * RetrofitFactory, PrimaryRetrofitFactory and SecondaryRetrofitFactory take identical inputs, and
 * only the ServiceModule method differs; here it is provideRetrofitForReview. Types will not catch a
 * mix-up between them.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ServerUrlProvider> pcfProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(Provider<Gson> gsonProvider,
                         Provider<ServerUrlProvider> pcfProvider,
                         Provider<OkHttpClient> clientProvider) {
    this.gsonProvider = gsonProvider;
    this.pcfProvider = pcfProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all three providers again, so the result uses whatever client and server
    // URL they hand out at that moment.
    return provideRetrofit(gsonProvider.get(), pcfProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<ServerUrlProvider> pcfProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(gsonProvider, pcfProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(Gson gson,
      ServerUrlProvider pcf, OkHttpClient client) {
    // provideRetrofitForReview uses the same builder steps as the other provideRetrofit methods:
    // the given client, the provider's base URL, a Gson converter and an RxJava2 call adapter. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideRetrofitForReview(gson, pcf, client));
  }
}
