package com.torvolio.android.auth.forgotpassword;

import com.torvolio.android.api.TorvolioApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<TorvolioApi> apiServiceProvider;
  
  @Override
  public ForgotPasswordViewModel get() {
    return createViewModel();
  }
  
  public ForgotPasswordViewModel_Factory(Provider<TorvolioApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * The provider is queried on every call rather than at construction, so each call builds a new
   * ViewModel with whatever TorvolioApi it returns.
   */
  public ForgotPasswordViewModel createViewModel() {
    return newInstance(this.apiServiceProvider.get());
  }
  
  public static ForgotPasswordViewModel_Factory createFactory(Provider<TorvolioApi> apiServiceProvider) {
    return new ForgotPasswordViewModel_Factory(apiServiceProvider);
  }
  
  public static ForgotPasswordViewModel newInstance(TorvolioApi apiService) {
    return new ForgotPasswordViewModel(apiService);
  }
}
