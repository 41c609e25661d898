/*
 * Runs the sign-up request for SignUpActivity and publishes its outcome through three LiveData
 * objects: error, loading and user. Each getter creates its LiveData on first use, and register
 * writes to loadingLiveData and errorLiveData without null checks, so the getters must be called
 * before register. register builds a UserRequest, calls api.createUser on the io scheduler and
 * delivers the result on the main thread. It starts a new call only when no earlier one is still
 * running.
 */
package com.torvolio.android.auth.signup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.UserRequest;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Handles signing up a user
 */
public final class SignUpViewModel extends ViewModel {

  /*
  State management
   */

  private MutableLiveData<Throwable> errorLiveData;
  private MutableLiveData<Boolean> loadingLiveData;
  private MutableLiveData<User> userLiveData;

  /*
  Backend dependencies
   */

  private final TorvolioApi api;

  /**
   * The in-flight createUser subscription. register skips while it is not disposed, and onCleared
   * disposes it.
   */
  private Disposable disposable;

  /**
   * Set by setEmail and passed to SdkInitializer.syncUser after a successful sign-up.
   */
  private String email;

  /**
   * Built through SignUpViewModel_Factory with the injected api.
   */
  SignUpViewModel(TorvolioApi api) {
    this.api = api;
  }

  @Override
  protected void onCleared() {
    // Dispose our service when the view model is destroyed
    RxUtils.dispose(disposable);

    super.onCleared();
  }

  /*
  Setters
   */

  public void setEmail(String email) {
    this.email = email;
  }

  /*
  Getters
   */

  LiveData<Throwable> getError() {
    if (errorLiveData == null) {
      errorLiveData = new MutableLiveData<>();
    }

    return errorLiveData;
  }

  LiveData<Boolean> getLoading() {
    if (loadingLiveData == null) {
      loadingLiveData = new MutableLiveData<>();
    }

    return loadingLiveData;
  }

  LiveData<User> getUser() {
    if (userLiveData == null) {
      userLiveData = new MutableLiveData<>();
    }

    return userLiveData;
  }

  /*
  Service methods
   */

  void register(
      String password,
      String confirm,
      String email,
      String newEmail,
      String phone,
      boolean remember,
      UserInfo info,
      boolean override
  ) {
    if (!RxUtils.isNotDisposed(disposable)) {
      loadingLiveData.setValue(true);

      // The email argument fills both of the first two slots, the fixed true comes before
      // remember, and the customer id and MVP number come from info.
      UserRequest request = new UserRequest(
          email,
          email,
          newEmail,
          password,
          confirm,
          true,
          remember,
          info.getCustomerId(),
          phone,
          info.getMvpNumber()
      );

      // doOnEvent fires on both success and error, so loading is always reset before subscribe
      // sends the user or the error on to its LiveData.
      disposable = api.createUser(request, override)
          .doOnEvent(this::onRegisterError)
          .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
          .subscribe(this::onRegisterSuccess, errorLiveData::setValue);
    }
  }

  /**
   * Despite its name, this runs for every outcome and only clears the loading flag.
   */
  private void onRegisterError(User user, Throwable throwable)
      throws Exception {
    loadingLiveData.setValue(false);
  }

  private void onRegisterSuccess(User user) throws Exception {
    userLiveData.setValue(user);

    SdkInitializer.syncUser(user, email);
  }
}
