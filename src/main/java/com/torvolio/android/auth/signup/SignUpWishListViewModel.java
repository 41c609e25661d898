/*
 * Does the same sign-up work as SignUpViewModel, with a shorter request and access to the wish
 * list. register builds a UserRequest from name, password and phone values, sends it with
 * api.createUser on the io scheduler and publishes loading, error and user through LiveData that
 * the getters create lazily, so those getters must be called before register. On success it calls
 * SdkInitializer.signUp with the stored email. getWishList passes through to the repository.
 */
package com.torvolio.android.auth.signup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.UserRequest;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.List;

/**
 * Handles signing up a user
 */
public final class SignUpWishListViewModel extends ViewModel {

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
   * Used only by getWishList.
   */
  private final CartViewModel wishListRepository;

  /**
   * The running createUser call. It blocks a second register while active and is disposed in
   * onCleared.
   */
  private Disposable disposable;

  private String email;

  SignUpWishListViewModel(
      TorvolioApi api,
      CartViewModel wishListRepository
  ) {
    this.api = api;
    this.wishListRepository = wishListRepository;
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
      String firstName,
      String lastName,
      String password,
      String confirm,
      String phone,
      boolean remember,
      boolean override
  ) {
    // A call that is still running makes this a no-op, so repeated submits do not send duplicate
    // requests.
    if (!RxUtils.isNotDisposed(disposable)) {
      loadingLiveData.setValue(true);

      // The password argument fills both the first and third slots, followed by phone, first and
      // last name, the fixed true and remember.
      UserRequest request = new UserRequest(
          password,
          confirm,
          password,
          phone,
          firstName,
          lastName,
          true,
          remember
      );

      // doOnEvent clears loading for both outcomes before the result reaches the user or error
      // LiveData on the main thread.
      disposable = api.createUser(request, override)
          .doOnEvent(this::onRegisterError)
          .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
          .subscribe(this::onRegisterSuccess, errorLiveData::setValue);
    }
  }

  private void onRegisterError(User user, Throwable throwable)
      throws Exception {
    loadingLiveData.setValue(false);
  }

  private void onRegisterSuccess(User user) throws Exception {
    userLiveData.setValue(user);

    // Unlike SignUpViewModel, which calls syncUser, this reports the sign-up through signUp with
    // the email set earlier.
    SdkInitializer.signUp(user, email);
  }

  /**
   * Returns the repository's Single with no scheduler applied, so the subscriber picks the
   * threads.
   */
  Single<List<WishListItem>> getWishList() {
    return wishListRepository.loadWishListItems();
  }
}
