/*
 * Runs the phone-and-PIN lookup for the sync rewards screen and reports its progress through three
 * LiveData streams, each created lazily by its getter. login sets loading to true and requests the
 * user info; when the request ends, loading is posted as false, then either the user or the error
 * is delivered. The single Rx subscription is kept so that a second login is ignored while one
 * runs, and so onCleared can dispose it.
 */
package com.torvolio.android.auth.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

public final class SyncRewardsViewModel extends androidx.lifecycle.ViewModel {

    private final TorvolioApi apiService;
    private io.reactivex.disposables.Disposable disposable;
    private MutableLiveData<UserInfo> userInfoData;
    private MutableLiveData<Throwable> errorData;
    private MutableLiveData<Boolean> loadingData;


    /**
     * Package-private; instances are built through SyncRewardsViewModelFactory.
     */
    SyncRewardsViewModel(TorvolioApi apiService) {
        this.apiService = apiService;
    }

    @Override
    protected void onCleared() {
        // Disposing here stops a running request from writing to LiveData after the screen is
        // gone.
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    LiveData<UserInfo> getUserInfoData() {
        if (userInfoData == null) {
            userInfoData = new MutableLiveData<>();
        }
        return userInfoData;
    }

    LiveData<Throwable> getErrorData() {
        if (errorData == null) {
            errorData = new MutableLiveData<>();
        }
        return errorData;
    }

    LiveData<Boolean> getLoadingData() {
        if (loadingData == null) {
            loadingData = new MutableLiveData<>();
        }
        return loadingData;
    }


    void login(String phone, String pin) {
        // Ignore the request while a previous one is still running
        if (!RxUtils.isNotDisposed(disposable)) {
            // Needs getLoadingData to have run first, since the field stays null until then;
            // setValue must also be called on the main thread.
            loadingData.setValue(true);

            // doOnEvent sits before the scheduler transformer, so onLoginFinished may run off the
            // main thread, which is why it uses postValue.
            disposable = apiService
                    .getUserInfoFor(phone, StringUtils.stripNonDigits(pin))
                    .doOnEvent(this::onLoginFinished)
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe(userInfoData::setValue, errorData::postValue);
        }

    }

    private void onLoginFinished(UserInfo userInfo, Throwable error) throws Exception {
        // doOnEvent fires on both success and error, so loading is cleared whichever way the
        // request ends.
        loadingData.postValue(false);
    }
}
