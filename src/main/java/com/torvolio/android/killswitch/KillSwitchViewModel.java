/*
 * Holds the kill switch status and polls the API for new values for as long as the view model
 * lives. scheduleCheck starts a timer-driven loop that fetches the status and routes each reply:
 * an error body converted into a status goes to the status stream, anything else signals a retry,
 * and a non-network failure goes to the error stream and stops the loop. onCleared disposes the
 * subscription so polling ends with the owning screen.
 */
package com.torvolio.android.killswitch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.SchedulingKillSwitchApi;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.SingleSource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class KillSwitchViewModel extends ViewModel {

    private final MutableLiveData<KillSwitchStatus> kStatusData = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> kRetryData = new SingleLiveEvent<>();
    private final SingleErrorLiveEvent kErrorData = new SingleErrorLiveEvent();
    private final SchedulingKillSwitchApi kApiService;
    private final Converter<ResponseBody, KillSwitchStatus> kResponseConverter;
    private Disposable kDisposable;

    KillSwitchViewModel(SchedulingKillSwitchApi apiService, Converter<ResponseBody, KillSwitchStatus> responseConverter) {
        kApiService = apiService;
        kResponseConverter = responseConverter;
    }

    @Override
    protected void onCleared() {
        // Stops the polling subscription; without it the repeat loop would keep calling the API
        // after the screen is gone.
        RxUtils.dispose(kDisposable);
        super.onCleared();
    }

    LiveData<KillSwitchStatus> getStatus() {
        return kStatusData;
    }

    LiveData<Boolean> getRetry() {
        return kRetryData;
    }

    LiveData<Throwable> getError() {
        return kErrorData;
    }

    void scheduleCheck(int retryInterval) {
        // Polling starts only when RxUtils.isNotDisposed reports false for the held subscription,
        // so a recreated activity calling this again does not add a second loop.
        if(!RxUtils.isNotDisposed(kDisposable)) {
            // Each cycle waits retryInterval seconds, fetches once and emits the reply; repeat
            // resubscribes after the cycle completes, so with 30 the API is called about every 30
            // seconds. An IOException resubscribes too, restarting the wait, while any other error
            // ends the chain and reaches handleFailure.
            kDisposable = Observable.timer(retryInterval, TimeUnit.SECONDS)
                    .flatMapSingle(this::fetchStatus)
                    .compose(ObservableSchedulers.INSTANCE.getScheduler())
                    .retry(throwable -> throwable instanceof IOException)
                    .repeat()
                    .subscribe(this::handleResponse, this::handleFailure);
        }
    }

    private SingleSource<Response<KillSwitchStatus>> fetchStatus(Long aLong) throws Exception {
        return kApiService.getKillSwitchStatus();
    }

    // An unsuccessful response carries the kill switch status in its error body.
    private void handleResponse(Response<KillSwitchStatus> response) {
        if(response != null && !response.isSuccessful()) {
            final ResponseBody body = response.errorBody();
            if (body != null) {
                try {
                    // A body that fails to convert is handled like a successful reply and posts
                    // retry.
                    kStatusData.setValue(kResponseConverter.convert(body));
                } catch (IOException io) {
                    kRetryData.setValue(true);
                }
            } else {
                kRetryData.setValue(true);
            }
        } else {
            // A successful reply, or a null one, carries no status here and posts retry, which the
            // activity treats as the signal to go home.
            kRetryData.setValue(true);
        }
    }

    private void handleFailure(Throwable throwable) {
        // Only non-IOException errors arrive here, and the stream has ended by then; polling
        // resumes only if scheduleCheck is called again.
        kErrorData.setValue(throwable);
    }

    public void setStatus(KillSwitchStatus status) {
        // The activity uses this to seed the first status; observers are notified as with any set
        // value.
        kStatusData.setValue(status);
    }
}
