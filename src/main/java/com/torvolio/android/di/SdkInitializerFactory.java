package com.torvolio.android.di;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.session.UserDataStore;
import com.prolificinteractive.prefs.BooleanPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module instance is held directly, not through a Provider. Every get() therefore calls
 * provideSdkInitializer on the same module object, while the three other dependencies are fetched
 * again on each call.
 */
public final class SdkInitializerFactory implements Factory<SdkInitializer> {
  private final ServiceModule serviceModule;

  private final Provider<BooleanPreference> firstLaunchProvider;

  private final Provider<BooleanPreference> oneTapProvider;

  private final Provider<UserDataStore> apiProvider;

  /**
   * firstLaunchProvider and oneTapProvider share one type. Swapping them still compiles but hands
   * each flag to the other parameter, so keep this order matching provideSdkInitializer's
   * (firstLaunch, oneTap, api).
   */
  public SdkInitializerFactory(ServiceModule serviceModule,
      Provider<BooleanPreference> firstLaunchProvider,
      Provider<BooleanPreference> oneTapProvider, Provider<UserDataStore> apiProvider) {
    this.serviceModule = serviceModule;
    this.firstLaunchProvider = firstLaunchProvider;
    this.oneTapProvider = oneTapProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SdkInitializer get() {
    return provideSdkInitializer(serviceModule, firstLaunchProvider.get(), oneTapProvider.get(), apiProvider.get());
  }

  public static SdkInitializerFactory create(ServiceModule serviceModule,
      Provider<BooleanPreference> firstLaunchProvider,
      Provider<BooleanPreference> oneTapProvider, Provider<UserDataStore> apiProvider) {
    return new SdkInitializerFactory(serviceModule, firstLaunchProvider, oneTapProvider, apiProvider);
  }

  public static SdkInitializer provideSdkInitializer(ServiceModule instance,
      BooleanPreference firstLaunch, BooleanPreference oneTap, UserDataStore api) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkInitializer(firstLaunch, oneTap, api));
  }
}
