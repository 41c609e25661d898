/*
 * Supplies the SitevibesApi for Dagger: get() forwards to provide(), which resolves Retrofit and
 * hands it to the static provideSitevibesApi.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.SitevibesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Calls retrofitProvider.get on every provide, so whether the Retrofit is shared is up to that
 * provider. Returns ApiModule.createSitevibesApi's SitevibesApi.
 */
public final class SitevibesApiFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Factory is used raw here, so get() returns Object; callers wanting the typed result use
   * provide().
   */
  @Override
  public Object get() {
    return provide();
  }

  public SitevibesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public SitevibesApi provide() {
    return provideSitevibesApi(retrofitProvider.get());
  }

  public static SitevibesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SitevibesApiFactory(retrofitProvider);
  }

  public static SitevibesApi provideSitevibesApi(Retrofit retrofit) {
    // A null SitevibesApi from ApiModule throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.createSitevibesApi(retrofit));
  }
}
