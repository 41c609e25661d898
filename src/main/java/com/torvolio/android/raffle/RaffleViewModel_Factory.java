/*
 * Dagger factory for RaffleViewModel. It keeps one Provider per constructor argument, and get
 * pulls a value from each provider and passes them to newInstance in constructor order, so the
 * SessionTokenStore from authProvider becomes tokenStore. create and the constructor only store
 * the providers, so nothing is resolved until get runs.
 */
package com.torvolio.android.raffle;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.FollowRepository;
import com.torvolio.android.raffle.timeline.RaffleTimelineBuilder;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class RaffleViewModel_Factory
    implements Factory<RaffleViewModel> {
  /**
   * Held unresolved; each get call asks every provider again, so whether view models share
   * dependencies depends on how those providers are scoped.
   */
  private final Provider<UserDataStore> apiProvider;
  private final Provider<
          Store<LaunchProduct, BarCode>>
      productStoreProvider;
  private final Provider<FollowRepository>
      repositoryProvider;
  private final Provider<
          RaffleTimelineBuilder>
      timelineBuilderProvider;
  private final Provider<
          Converter<ResponseBody, ApiError>>
      errorConverterProvider;
  private final Provider<CartViewModel>
      userPrefsProvider;
  private final Provider<SessionTokenStore>
      authProvider;

  /**
   * Arguments are stored without null checks; a null provider fails only when get is called.
   */
  public RaffleViewModel_Factory(
      Provider<UserDataStore> apiProvider,
      Provider<
              Store<LaunchProduct, BarCode>>
          productStoreProvider,
      Provider<FollowRepository> repositoryProvider,
      Provider<RaffleTimelineBuilder>
          timelineBuilderProvider,
      Provider<
              Converter<ResponseBody, ApiError>>
          errorConverterProvider,
      Provider<CartViewModel> userPrefsProvider,
      Provider<SessionTokenStore> authProvider) {
    this.apiProvider = apiProvider;
    this.productStoreProvider = productStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.timelineBuilderProvider = timelineBuilderProvider;
    this.errorConverterProvider = errorConverterProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.authProvider = authProvider;
  }

  /**
   * Builds a new RaffleViewModel on every call; since its constructor subscribes to two login
   * streams, each instance holds those subscriptions until its onCleared runs.
   */
  @Override
  public RaffleViewModel get() {
    return newInstance(
        apiProvider.get(),
        productStoreProvider.get(),
        repositoryProvider.get(),
        timelineBuilderProvider.get(),
        errorConverterProvider.get(),
        userPrefsProvider.get(),
        authProvider.get());
  }

  /**
   * Static entry that only calls the constructor; no provider is called here.
   */
  public static RaffleViewModel_Factory create(
      Provider<UserDataStore> apiProvider,
      Provider<
              Store<LaunchProduct, BarCode>>
          productStoreProvider,
      Provider<FollowRepository> repositoryProvider,
      Provider<RaffleTimelineBuilder>
          timelineBuilderProvider,
      Provider<
              Converter<ResponseBody, ApiError>>
          errorConverterProvider,
      Provider<CartViewModel> userPrefsProvider,
      Provider<SessionTokenStore> authProvider) {
    return new RaffleViewModel_Factory(
        apiProvider,
        productStoreProvider,
        repositoryProvider,
        timelineBuilderProvider,
        errorConverterProvider,
        userPrefsProvider,
        authProvider);
  }

  /**
   * Sits in the same package as RaffleViewModel, which lets it call the package-private
   * constructor directly without going through any provider.
   */
  public static RaffleViewModel newInstance(
      UserDataStore raffleApi,
      Store<LaunchProduct, BarCode> productStore,
      FollowRepository followRepository,
      RaffleTimelineBuilder timelineBuilder,
      Converter<ResponseBody, ApiError>
          errorConverter,
      CartViewModel userPrefs,
      SessionTokenStore tokenStore) {
    return new RaffleViewModel(
        raffleApi,
        productStore,
        followRepository,
        timelineBuilder,
        errorConverter,
        userPrefs,
        tokenStore);
  }
}
