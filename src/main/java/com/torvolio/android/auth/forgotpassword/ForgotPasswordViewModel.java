package com.torvolio.android.auth.forgotpassword;

import androidx.lifecycle.ac;
import androidx.lifecycle.u;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;

import io.reactivex.b.c_2;

public final class ForgotPasswordViewModel extends ac {
  private final TorvolioApi apiService;
  
  private final SingleLiveEvent<Boolean> emailSent = new SingleLiveEvent<>();
  
  private c_2 disposable;
  
  private final u<Boolean> loading = new u<>();
  
  private final u<Throwable> error = new u<>();
  
  ForgotPasswordViewModel(TorvolioApi apiService) {
    this.apiService = apiService;
  }
  
  /**
   * emailSent receives true only when RxUtils.isNotDisposed reports false for disposable;
   * otherwise the call has no effect.
   */
  void requestReset(String email) {
    if (!RxUtils.isNotDisposed(this.disposable)) {
      this.emailSent.b(Boolean.valueOf(true));
      return;
    } 
  }
  
  @Override
  protected void f_() {
    // Releases disposable before the superclass version runs.
    RxUtils.dispose(this.disposable);
    super.f_();
  }
}
