/*
 * Builds the SessionInterceptor for Dagger. The constructor or create stores a ServiceModule and
 * five providers. Each get() resolves the five in field order and passes them, after the module,
 * to the static provideSessionInterceptor. That method forwards them to the module and throws
 * NullPointerException on a null result.
 */
package com.torvolio.android.di;

import com.google.gson.Gson;
import com.torvolio.android.api.SessionAuthenticator;
import com.torvolio.android.api.interceptors.SessionInterceptor;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unlike the other factories, this one keeps a ServiceModule instance, because
 * provideSessionInterceptor is called on the module instead of statically.
 */
public final class SessionInterceptorFactory implements Factory<SessionInterceptor> {
  private final ServiceModule serviceModule;

  private final Provider<Gson> gsonProvider;

  /**
   * Named repositoryProvider but supplies the UserDataStore, the interceptor's second dependency
   * after Gson.
   */
  private final Provider<UserDataStore> repositoryProvider;

  private final Provider<SessionManager> storeProvider;

  private final Provider<SessionTokenStore> helperProvider;

  /**
   * Named settingsProvider but supplies the SessionAuthenticator, which is passed last.
   */
  private final Provider<SessionAuthenticator> settingsProvider;

  public SessionInterceptorFactory(ServiceModule serviceModule, Provider<Gson> gsonProvider, Provider<UserDataStore> repositoryProvider,
      Provider<SessionManager> storeProvider, Provider<SessionTokenStore> helperProvider,
      Provider<SessionAuthenticator> settingsProvider) {
    this.serviceModule = serviceModule;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SessionInterceptor get() {
    // All five providers are resolved on every call, so whether the interceptor shares a Gson,
    // store or authenticator with other objects depends on each provider's own scoping. An
    // exception from any of them stops the call before the module runs.
    return provideSessionInterceptor(serviceModule, gsonProvider.get(), repositoryProvider.get(), storeProvider.get(), helperProvider.get(), settingsProvider.get());
  }

  public static SessionInterceptorFactory create(
      ServiceModule module, Provider<Gson> gsonProvider, Provider<UserDataStore> repositoryProvider,
      Provider<SessionManager> storeProvider, Provider<SessionTokenStore> helperProvider,
      Provider<SessionAuthenticator> settingsProvider) {
    // Does no null checks, so a null module or provider only fails with NullPointerException when
    // get() runs.
    return new SessionInterceptorFactory(module, gsonProvider, repositoryProvider, storeProvider, helperProvider,
        settingsProvider);
  }

  /**
   * The five dependencies are passed positionally to provideSessionInterceptor. Match them by type,
   * not by parameter name: store is the SessionManager and helper is the SessionTokenStore.
   */
  public static SessionInterceptor provideSessionInterceptor(
      ServiceModule module, Gson gson,
      UserDataStore repository, SessionManager store,
      SessionTokenStore helper, SessionAuthenticator settings) {
    return Preconditions.checkNotNullFromProvides(module.provideSessionInterceptor(gson, repository, store, helper, settings));
  }
}
