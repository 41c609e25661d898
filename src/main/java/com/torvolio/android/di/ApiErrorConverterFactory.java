/*
 * Supplies a Retrofit converter that turns an error ResponseBody into ApiError, built by
 * ServiceModule from the Retrofit the injected provider returns. Each provide call asks that
 * provider again and builds the converter again.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.entities.exceptions.ApiError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiErrorConverterFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ApiErrorConverterFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public Converter<ResponseBody, ApiError> provide() {
    return provideApiErrorConverter(retrofitProvider.get());
  }

  public static ApiErrorConverterFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiErrorConverterFactory(retrofitProvider);
  }

  public static Converter<ResponseBody, ApiError> provideApiErrorConverter(Retrofit retrofit) {
    // A null converter from ServiceModule makes Dagger's check throw a NullPointerException here
    // rather than later, when the converter is used.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideApiErrorConverter(retrofit));
  }
}
