/*
 * Sends a change-password request for the session's user and exposes its progress as loading,
 * success and error LiveData. changePassword starts at most one request at a time and sets loading
 * to true on the caller's thread. The flag is cleared when the request ends, whether it succeeds
 * or fails. onCleared disposes any pending request.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.ChangePasswordRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public final class ChangePasswordViewModel extends ViewModel {
  private final UserDataStore session;
  private final TorvolioApi accountApi;
  private Disposable disposable;
  private final SingleLiveEvent<Boolean> successEvent = new SingleLiveEvent<>();
  private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
  private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();

  ChangePasswordViewModel(UserDataStore session, TorvolioApi accountApi) {
    this.session = session;
    this.accountApi = accountApi;
  }

  @Override
  protected void onCleared() {
    RxUtils.disposeAll(disposable);
    super.onCleared();
  }

  LiveData<Boolean> getSuccessEvent() { return successEvent; }
  LiveData<Boolean> getLoadingState() { return loadingState; }
  LiveData<Throwable> getErrorEvent() { return errorEvent; }

  public void changePassword(String oldPassword, String newPassword) {
    // While the previous subscription is still live, a repeat call is ignored instead of sending a
    // second request.
    if (RxUtils.isNotDisposed(disposable)) return;

    // setValue needs a main-thread caller, which the activity's click handler is.
    loadingState.setValue(true);
    ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword);
    // doOnEvent fires on both success and failure, and it sits before the scheduler transformer,
    // so it may run off the main thread. That is why onChangeError uses postValue.
    disposable = accountApi.changePassword(session.getUserId(), request)
      .doOnEvent(this::onChangeError)
      .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
      .subscribe(this::onChangeSuccess, errorEvent::setValue);
  }

  /**
   * Runs after a successful response as well as after an error, and only clears the loading flag.
   */
  private void onChangeError(ResponseBody x, Throwable e) throws Exception {
    loadingState.postValue(false);
  }

  private void onChangeSuccess(ResponseBody c) throws Exception {
    // The response body is not read, so any successful response counts as success.
    successEvent.setValue(true);
  }
}
