/*
 * Sends the Nike id and refresh tokens to the backend along with the stored user access token, and
 * reports the outcome as LiveData. loading covers the call, connected becomes true on success, and
 * a failure is delivered once through errorEvent. The upload subscription is held so onCleared can
 * release it.
 */
package com.torvolio.android.nikeconnect.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.UpdateUserNikeTokensRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;

import javax.inject.Inject;

public final class NikeAuthViewModel extends ViewModel {
  @Inject public TorvolioApi api;
  @Inject public UserDataStore userManager;
  /**
   * Holds only the latest upload subscription, which is the one onCleared disposes.
   */
  private io.reactivex.disposables.Disposable disposable;
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private final MutableLiveData<Boolean> connected = new MutableLiveData<>();
  private final SingleErrorLiveEvent errorEvent = new SingleErrorLiveEvent();

  public TorvolioApi getApi() {
    return this.api;
  }

  public UserDataStore getUserManager() {
    return this.userManager;
  }

  public LiveData<Boolean> getLoading() {
    return (LiveData) this.loading;
  }

  public LiveData<Boolean> getConnected() {
    return (LiveData) this.connected;
  }

  public SingleErrorLiveEvent getErrorEvent() {
    return this.errorEvent;
  }

  public void updateNikeTokens(String idToken, String refreshToken) {
    this.loading.setValue(true);
    // doOnEvent fires on both success and error, so loading is cleared on either outcome before
    // connected or errorEvent is set.
    this.disposable = this.getApi()
        .updateUserNikeTokens(this.getUserManager().getAccessToken(),
            new UpdateUserNikeTokensRequest(idToken, refreshToken))
        .doOnEvent((userInfo, throwable) -> loading.postValue(false))
        .subscribe(userInfo -> connected.setValue(true),
            throwable -> errorEvent.setValue(throwable));
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Stops a pending upload when the view model is cleared first.
    RxUtils.dispose(this.disposable);
  }
}
