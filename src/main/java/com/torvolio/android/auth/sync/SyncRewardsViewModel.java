package com.torvolio.android.auth.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ac;
import androidx.lifecycle.u;

import com.torvolio.android.api.ApiService;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

/**
 * Looks up the user for a phone and PIN, and publishes user, error and loading state.
 */
public final class SyncRewardsViewModel extends ac {

    private final ApiService apiService;
    private io.reactivex.b.c_2 disposable;
    private u<UserInfo> userInfoData;
    private u<Throwable> errorData;
    private u<Boolean> loadingData;


    SyncRewardsViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    protected void f_() {
        // Cancels any pending lookup before the base cleanup.
        RxUtils.dispose(disposable);
        super.f_();
    }

    LiveData<UserInfo> getUserInfoData() {
        if (userInfoData == null) {
            userInfoData = new u<>();
        }
        return userInfoData;
    }

    LiveData<Throwable> getErrorData() {
        if (errorData == null) {
            errorData = new u<>();
        }
        return errorData;
    }

    LiveData<Boolean> getLoadingData() {
        if (loadingData == null) {
            loadingData = new u<>();
        }
        return loadingData;
    }


    /**
     * Precondition: the three getters must have been called first, since the fields they create
     * are used here without null checks.
     */
    void login(String phone, String pin) {
        // Ignore the request while a previous one is still running
        if (!RxUtils.isNotDisposed(disposable)) {
            loadingData.b(true);

            disposable = apiService
                    .getUserInfoFor(phone, StringUtils.stripNonDigits(pin))
                    .a(this::onLoginFinished)
                    .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .a(userInfoData::b, errorData::a);
        }

    }

    /**
     * Runs on both success and error, so loading always ends.
     */
    private void onLoginFinished(UserInfo userInfo, Throwable error) throws Exception {
        loadingData.a(false);
    }
}
