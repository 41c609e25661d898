/*
 * Exposes user info, loading state, phone verification results and errors as LiveData, and passes
 * the actual work to a CartViewModel repository. refresh hands the user-info, loading and complete
 * holders to the repository to fill. verifyPhone runs one Rx verification at a time and sets
 * loading to true; on success or error it clears loading and posts either the result or the
 * Throwable. The held Disposable marks a verification as in flight and is disposed in onCleared.
 */
package com.torvolio.android.raffle.registration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.user.PhoneVerified;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

public final class RegistrationViewModel extends ViewModel {
  private final CartViewModel repository;

  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  private final MutableLiveData<Boolean> complete = new MutableLiveData<>();

  private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

  private final SingleLiveEvent<Boolean> progress = new SingleLiveEvent<>();

  private final SingleErrorLiveEvent errors = new SingleErrorLiveEvent();

  public MutableLiveData<PhoneVerified> phoneVerified = new MutableLiveData<>();

  private Disposable disposable;

  RegistrationViewModel(CartViewModel repository) {
    this.repository = repository;
  }

  @Override
  protected void onCleared() {
    // Disposing here stops a pending verification from calling back and writing LiveData after the
    // ViewModel is cleared.
    RxUtils.dispose(disposable);
    super.onCleared();
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  public LiveData<UserInfo> getUserInfo() {
    return userInfo;
  }

  public LiveData<PhoneVerified> getPhoneVerified() {
    return phoneVerified;
  }

  public LiveData<Throwable> getErrors() {
    return errors;
  }

  void refresh() {
    repository.loadUserInfo(userInfo, loading, complete);
  }

  public void verifyPhone(String phone) {
    // Ignore the request while a verification is still running.
    if (RxUtils.isNotDisposed(disposable)) {
      return;
    }
    // Loading is raised before subscribing so the UI shows progress at once; both callbacks lower
    // it again.
    loading.setValue(true);
    disposable = repository.verifyPhone(phone)
        .compose(SingleSchedulers.INSTANCE.applySchedulers())
        .subscribe(this::onPhoneVerified, this::onPhoneError);
  }

  /**
   * LiveData.setValue must run on the main thread, so these callbacks depend on the
   * SingleSchedulers transformer delivering results there.
   */
  private void onPhoneVerified(PhoneVerified verified) throws Exception {
    loading.setValue(false);
    phoneVerified.setValue(verified);
  }

  private void onPhoneError(Throwable t) throws Exception {
    loading.setValue(false);
    errors.setValue(t);
  }

  String getFirstName() {
    return repository.getFirstName();
  }

  String getLastName() {
    return repository.getLastName();
  }
}
