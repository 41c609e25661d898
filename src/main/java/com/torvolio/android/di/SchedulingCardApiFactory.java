/*
 * Supplies a SchedulingCardApi that ServiceModule.provideSchedulingCardApi builds from a
 * CreditCardApi and a SingleSchedulers. The API provider is usually CreditCardApiFactory's output,
 * and get resolves it before the schedulers.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.CreditCardApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Combines a CreditCardApi with SingleSchedulers into a SchedulingCardApi through
 * ServiceModule.provideSchedulingCardApi. Both providers are resolved on each get(), and this class adds no
 * scoping.
 */
public final class SchedulingCardApiFactory implements Factory<SchedulingCardApi> {
  private final Provider<CreditCardApi> apiProvider;

  private final Provider<SingleSchedulers> pcfProvider;

  public SchedulingCardApiFactory(Provider<CreditCardApi> apiProvider,
                                 Provider<SingleSchedulers> pcfProvider) {
    this.apiProvider = apiProvider;
    this.pcfProvider = pcfProvider;
  }

  @Override
  public SchedulingCardApi get() {
    return provideSchedulingCardApi(apiProvider.get(), pcfProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, API first.
   */
  public static SchedulingCardApiFactory create(
      Provider<CreditCardApi> apiProvider, Provider<SingleSchedulers> pcfProvider) {
    return new SchedulingCardApiFactory(apiProvider, pcfProvider);
  }

  /**
   * Static, so a caller that already holds both values can build one without a factory; a null
   * result from ServiceModule throws NullPointerException before it is injected.
   */
  public static SchedulingCardApi provideSchedulingCardApi(CreditCardApi api, SingleSchedulers pcf) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideSchedulingCardApi(api, pcf));
  }
}
