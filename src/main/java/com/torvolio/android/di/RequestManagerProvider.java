/*
 * Supplies the ShopViewSource built by ApiModule.createShopViewSource, which wraps a Retrofit
 * endpoint proxy in SchedulingShopApi. Both inputs come from providers resolved on each get(),
 * Retrofit first and then SingleSchedulers. Because createShopViewSource constructs a new
 * SchedulingShopApi each time, every get() yields a new source, and this class keeps none of them.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.ShopViewSource;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RequestManagerProvider implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the SingleSchedulers that end up inside the SchedulingShopApi. It is resolved after
   * the Retrofit provider on each call.
   */
  private final Provider<SingleSchedulers> sessionProvider;

  public RequestManagerProvider(Provider<Retrofit> retrofitProvider,
      Provider<SingleSchedulers> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    return provideShopViewSource();
  }

  public ShopViewSource provideShopViewSource() {
    return provideShopViewSource(retrofitProvider.get(), sessionProvider.get());
  }

  public static RequestManagerProvider create(Provider<Retrofit> retrofitProvider,
      Provider<SingleSchedulers> sessionProvider) {
    return new RequestManagerProvider(retrofitProvider, sessionProvider);
  }

  /**
   * Throws NullPointerException if createShopViewSource returns null, so no null source is injected.
   */
  public static ShopViewSource provideShopViewSource(Retrofit retrofit, SingleSchedulers session) {
    return Preconditions.checkNotNullFromProvides(ApiModule.createShopViewSource(retrofit, session));
  }
}
