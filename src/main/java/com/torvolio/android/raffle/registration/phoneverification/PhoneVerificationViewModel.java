/*
 * Sends a phone number and code to the verify-phone API and reports the outcome through LiveData.
 * verifyPhone wraps the two strings in a VerifyPhoneRequest. sendVerification starts the call only
 * when no earlier subscription is live, sets loading, and subscribes through
 * SingleSchedulers.singleIoMainTransformer. A success goes to verifiedResult; a failure goes to
 * handleError, which turns codes 11060 and 12039 in the error body into verificationFailed and
 * sends everything else to genericErrors. errorConverter is set after construction by
 * PhoneVerificationViewModel_MembersInjector.
 */
package com.torvolio.android.raffle.registration.phoneverification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.api.entities.requests.VerifyPhoneRequest;
import com.torvolio.android.api.entities.user.PhoneVerified;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Converter;

public class PhoneVerificationViewModel extends ViewModel {

    /**
     * Set after construction by PhoneVerificationViewModel_MembersInjector; handleError needs it
     * for every HTTP error that has a body.
     */
    Converter<ResponseBody, ApiError> errorConverter;
    private final TorvolioApi api;
    private final UserDataStore authProvider;

    PhoneVerificationViewModel(TorvolioApi api, UserDataStore authProvider) {
        this.api = api;
        this.authProvider = authProvider;
    }

    /**
     * Subscription of the current request, kept so that onCleared can dispose it and
     * sendVerification can refuse to start a second one.
     */
    private Disposable disposable;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> verificationFailed = new MutableLiveData<>();
    private final MutableLiveData<Throwable> apiErrors = new MutableLiveData<>();
    private final MutableLiveData<PhoneVerified> verifiedResult = new MutableLiveData<>();
    private final SingleErrorLiveEvent genericErrors = new SingleErrorLiveEvent();


    @Override protected void onCleared() {
        // Disposes any pending request through RxUtils when the view model is cleared.
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    /**
     * @return {@link LiveData} that emits a {@link PhoneVerified} if call is successful
     */
    public LiveData<PhoneVerified> getVerifiedResult() {
        return verifiedResult;
    }

    /**
     * @return {@link LiveData} that emits a {@link Boolean} indicating a loading state.
     */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Emits true for each code the API rejects, as decided in handleError.
     */
    public LiveData<Boolean> getVerificationFailed() {
        return verificationFailed;
    }

    /**
     * @return {@link LiveData} that emits {@link Throwable throwables} not handled as specific API errors
     */
    public LiveData<Throwable> getGenericErrors() {
        return genericErrors;
    }

    /**
     * @return {@link LiveData} that emits an {@link ApiException} when the API reports error code 11060
     */
    public LiveData<Throwable> getApiErrors() {
        return apiErrors;
    }

    void verifyPhone(final String phone, final String code) {
        sendVerification(VerifyPhoneRequest
                                 .create(
                                         phone,
                                         code
                                 ));
    }

    void sendVerification(final VerifyPhoneRequest request) {
        // A new request starts only when RxUtils.isNotDisposed reports false for the previous
        // disposable; otherwise the call is ignored, including the loading update.
        if (!RxUtils.isNotDisposed(disposable)) {
            loading.setValue(true);
            disposable = api
                    .verifyPhone(authProvider.getAccessTokenOrEmpty(), request)
                    .doOnEvent(this::onVerifyResult)
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe(verifiedResult::setValue, this::handleError);
        }
    }


    /**
     * Both arguments are ignored; the method only ends the loading state.
     */
    private void onVerifyResult(PhoneVerified verified, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    /**
     * Example: an HttpException whose body converts to code 12039 posts true to verificationFailed
     * and returns. Code 11060 also sends the ApiException to apiErrors. Any other code, a null
     * body, a null conversion or a throwable that is not an HttpException reaches genericErrors.
     */
    private void handleError(final Throwable throwable) {
        try {
            if (throwable instanceof HttpException) {
                final ResponseBody body = ((HttpException) throwable).response().errorBody();
                if (body != null) {
                    final ApiError apiError = errorConverter.convert(body);
                    if (apiError != null) {
                        final int code = apiError.getCode();
                        final ApiException apiException = new ApiException(code, apiError);
                        // Both codes count as a rejected code; 11060 is also reported as an API error.
                        if (code == 11060) {
                            apiErrors.setValue(apiException);
                            verificationFailed.postValue(true);
                            return;
                        } else if (code == 12039) {
                            verificationFailed.postValue(true);
                            return;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A failed conversion is logged and the original throwable still falls through to
            // genericErrors, so the screen is told of it.
            timber.log.Timber.e(ex, "Error converting response.");
        }
        genericErrors.setValue(throwable);
    }
}
