/*
 * Hands Dagger a CreditCardApi that ApiModule.createCreditCardApi builds from the Retrofit its
 * provider returns. get, provide and the static provideCreditCardApi form one chain, and the
 * static method can be called without a factory.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.CreditCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Calls retrofitProvider.get on every provide, so whether the Retrofit is shared is up to that
 * provider. Returns ApiModule.createCreditCardApi's CreditCardApi.
 */
public final class CreditCardApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provide();
  }

  public CreditCardApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public CreditCardApi provide() {
    return provideCreditCardApi(retrofitProvider.get());
  }

  public static CreditCardApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new CreditCardApiFactory(retrofitProvider);
  }

  public static CreditCardApi provideCreditCardApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if ApiModule returns null, so no null
    // API is injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.createCreditCardApi(retrofit));
  }
}
