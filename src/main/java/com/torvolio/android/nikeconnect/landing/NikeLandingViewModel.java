/*
 * Runs the unlink call for the current user and reports progress, result, completion and failure
 * through four LiveData streams that the screen observes. refresh starts a call and keeps its
 * Disposable, replacing any earlier call. onCleared disposes the last call when the view model
 * ends.
 */
package com.torvolio.android.nikeconnect.landing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.RxUtils;

import javax.inject.Inject;

public final class NikeLandingViewModel extends ViewModel {
  private final TorvolioApi api;
  private final UserDataStore userManager;
  private io.reactivex.disposables.Disposable disposable;
  private final MutableLiveData<Boolean> showProgress = new MutableLiveData<>();
  private final MutableLiveData<Boolean> unlinkSucceeded = new MutableLiveData<>();
  private final MutableLiveData<Boolean> unlinkCompleted = new MutableLiveData<>();
  private final MutableLiveData<Throwable> error = new MutableLiveData<>();

  @Inject
  public NikeLandingViewModel(TorvolioApi api, UserDataStore userManager) {
    this.api = api;
    this.userManager = userManager;
  }

  public LiveData<Boolean> getShowProgress() {
    return this.showProgress;
  }

  public LiveData<Boolean> getUnlinkSucceeded() {
    return this.unlinkSucceeded;
  }

  public LiveData<Boolean> getUnlinkCompleted() {
    return this.unlinkCompleted;
  }

  public LiveData<Throwable> getError() {
    return this.error;
  }

  /**
   * Unlinks the partner account: the backend clears the user's partner tokens and the returned
   * user's linked flag is stored. The unlink succeeded when that flag is off; completion follows
   * either way. A failed call goes to error.
   */
  public void refresh() {
    // setValue must run on the main thread, so refresh must be called from it.
    this.showProgress.setValue(true);
    // The earlier call is disposed first, so only the newest call's result reaches the streams.
    RxUtils.dispose(this.disposable);
    this.disposable = this.api.getUserInfoByUser(this.userManager.getUserId())
        .doOnEvent((userInfo, throwable) -> showProgress.postValue(false))
        .subscribe(userInfo -> {
              unlinkSucceeded.setValue(!userInfo.getCpLinked());
              unlinkCompleted.setValue(true);
            },
            throwable -> error.setValue(throwable));
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposing here stops a call still in flight from updating the streams after the view model
    // is cleared.
    RxUtils.dispose(this.disposable);
  }
}
