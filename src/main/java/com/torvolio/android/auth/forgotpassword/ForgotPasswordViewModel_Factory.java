package com.torvolio.android.auth.forgotpassword;

import com.torvolio.android.api.TorvolioApi;

import dagger.a.e_2;
import javax.a.a_2;

public final class ForgotPasswordViewModel_Factory implements e_2<ForgotPasswordViewModel> {
  private final a_2<TorvolioApi> apiServiceProvider;
  
  @Override
  public ForgotPasswordViewModel get() {
    return createViewModel();
  }
  
  public ForgotPasswordViewModel_Factory(a_2<TorvolioApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * The provider is queried on every call rather than at construction, so each call builds a new
   * ViewModel with whatever TorvolioApi it returns.
   */
  public ForgotPasswordViewModel createViewModel() {
    return newInstance(this.apiServiceProvider.get());
  }
  
  public static ForgotPasswordViewModel_Factory createFactory(a_2<TorvolioApi> apiServiceProvider) {
    return new ForgotPasswordViewModel_Factory(apiServiceProvider);
  }
  
  public static ForgotPasswordViewModel newInstance(TorvolioApi apiService) {
    return new ForgotPasswordViewModel(apiService);
  }
}
