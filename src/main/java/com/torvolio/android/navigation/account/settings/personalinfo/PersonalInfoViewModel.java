/*
 * Holds the personal info screen's state as LiveData that the repository fills. Constructing it
 * starts loading the user info straight away. Both save and the load pass their own streams to the
 * repository, which reports progress, success, saved and error through them. saved and error use
 * event types rather than plain MutableLiveData.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;

public final class PersonalInfoViewModel extends ViewModel {
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    private final MutableLiveData<Boolean> success = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> saved = new SingleLiveEvent<>();
    private final SingleErrorLiveEvent error = new SingleErrorLiveEvent();

    private final CartViewModel repository;

    PersonalInfoViewModel(CartViewModel cartRepository) {
        this.repository = cartRepository;
        // Loading starts in the constructor. Because LiveData keeps its latest value, the
        // observers added in the activity's onCreate still receive the user info, even if the load
        // finished before they subscribed.
        loadUserInfo();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    LiveData<Boolean> getProgress() {
        return progress;
    }

    LiveData<Boolean> getSuccess() {
        return success;
    }

    LiveData<Boolean> getSaved() {
        return saved;
    }

    LiveData<Throwable> getError() {
        return error;
    }

    void save(UpdateUserRequest request, boolean skipValidation) {
        // skipValidation is passed through unchanged. The activity sets it to true only when
        // resubmitting from a soft dialog.
        repository.updateUser(request, progress, success, saved, error, skipValidation);
    }

    void reset() {
        repository.clearUserUpdate();
    }

    private void loadUserInfo() {
        repository.loadUserInfo(userInfo, progress, success);
    }
}
