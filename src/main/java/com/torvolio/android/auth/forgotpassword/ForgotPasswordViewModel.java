/*
 * ViewModel for the reset request, holding a one-shot emailSent event and a Disposable that
 * onCleared releases through RxUtils.dispose. requestReset posts true to emailSent when
 * RxUtils.isNotDisposed reports the current disposable as not active, and otherwise returns
 * without effect.
 */
package com.torvolio.android.auth.forgotpassword;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;

import io.reactivex.disposables.Disposable;

public final class ForgotPasswordViewModel extends androidx.lifecycle.ViewModel {
  private final TorvolioApi apiService;
  
  private final SingleLiveEvent<Boolean> emailSent = new SingleLiveEvent<>();
  
  private Disposable disposable;
  
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  
  private final MutableLiveData<Throwable> error = new MutableLiveData<>();
  
  /**
   * Package-private, so instances come from ForgotPasswordViewModel_Factory in the same package.
   */
  ForgotPasswordViewModel(TorvolioApi apiService) {
    this.apiService = apiService;
  }
  
  void requestReset(String email) {
    if (!RxUtils.isNotDisposed(this.disposable)) {
      this.emailSent.setValue(Boolean.valueOf(true));
      return;
    } 
  }
  
  @Override
  protected void onCleared() {
    RxUtils.dispose(this.disposable);
    super.onCleared();
  }
}
