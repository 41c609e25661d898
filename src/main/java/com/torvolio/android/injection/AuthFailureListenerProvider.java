/*
 * Dagger factory that supplies the listener TokenRefreshInterceptor calls on authentication
 * failure, by delegating to AppModule. get() resolves the application from its provider and passes
 * it, with the module, to the public static helper. That helper can also be called directly
 * without a factory instance.
 */
package com.torvolio.android.injection;

import com.torvolio.android.TorvolioBaseApplication;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds an AppModule instance because provideAuthFailureListener is an instance method. The application is
 * fetched on each get().
 */
public final class AuthFailureListenerProvider implements Factory<TokenRefreshInterceptor.AuthFailureListener> {
  private final AppModule module;

  private final Provider<TorvolioBaseApplication> applicationProvider;

  public AuthFailureListenerProvider(AppModule module,
      Provider<TorvolioBaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TokenRefreshInterceptor.AuthFailureListener get() {
    // Nothing is cached here, so whether each call yields a new listener is up to
    // AppModule.provideAuthFailureListener.
    return provideAuthFailureListener(module, applicationProvider.get());
  }

  /**
   * Same as the constructor: the factory only stores the two references and does no work until
   * get().
   */
  public static AuthFailureListenerProvider create(AppModule module,
      Provider<TorvolioBaseApplication> applicationProvider) {
    return new AuthFailureListenerProvider(module, applicationProvider);
  }

  public static TokenRefreshInterceptor.AuthFailureListener provideAuthFailureListener(AppModule instance,
      TorvolioBaseApplication application) {
    // A null result throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFailureListener(application));
  }
}
