/*
 * Loads the user's payment methods and deletes single methods, exposing the list, a loading flag
 * and the last error as LiveData. Loading and deleting each keep their own Disposable, so one
 * request of each kind can be in flight at once while repeats of the same kind are ignored. A
 * successful delete triggers a fresh load, and onCleared disposes both subscriptions.
 */
package com.torvolio.android.navigation.account.settings.payments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

public final class PaymentBookViewModel extends ViewModel {
  private TorvolioApi accountApi;
  private UserDataStore session;
  private Disposable disposable;
  private Disposable deleteDisposable;
  private final MutableLiveData<List<TorvolioPaymentMethod>> paymentMethods = new MutableLiveData<>();
  private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
  private final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();

  public PaymentBookViewModel(TorvolioApi accountApi, UserDataStore session) {
    this.accountApi = accountApi;
    this.session = session;
    // The first load starts during construction. Because loadPaymentMethods calls setValue, the
    // view model must be built on the main thread, as it is in onCreate.
    loadPaymentMethods();
  }

  @Override
  protected void onCleared() {
    RxUtils.disposeAll(disposable, deleteDisposable);
    super.onCleared();
  }

  LiveData<List<TorvolioPaymentMethod>> getPaymentMethods() { return paymentMethods; }
  LiveData<Boolean> getLoadingState() { return loadingState; }
  LiveData<Throwable> getErrorEvent() { return errorEvent; }

  void loadPaymentMethods() {
    // A load still in progress turns this call into a no-op, and that includes the reload that
    // follows a delete.
    if (RxUtils.isNotDisposed(disposable)) return;

    loadingState.setValue(true);
    // doOnEvent fires on both outcomes before the scheduler transformer, so the loading flag is
    // cleared with postValue. The list or the error is set after the transformer with setValue.
    disposable = accountApi.listPaymentMethods(session.getUserId())
      .doOnEvent(this::onLoadError)
      .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
      .subscribe(paymentMethods::setValue, errorEvent::setValue);
  }

  private void onLoadError(List x, Throwable e) throws Exception {
    loadingState.postValue(false);
  }

  void deletePaymentMethod(TorvolioPaymentMethod method) {
    if (RxUtils.isNotDisposed(deleteDisposable)) return;

    loadingState.setValue(true);
    // Sends the method's id for the session's user. The response body is not read.
    deleteDisposable = accountApi.deleteCartItem(session.getUserId(), method.getId())
      .doOnEvent(this::onDeleteError)
      .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
      .subscribe(this::onDeleteSuccess, errorEvent::setValue);
  }

  private void onDeleteError(ResponseBody x, Throwable e) throws Exception {
    loadingState.postValue(false);
  }

  private void onDeleteSuccess(ResponseBody c) throws Exception {
    // Fetches the list again from the server instead of removing the item locally, so the list
    // shown after a delete comes from the server's answer.
    loadPaymentMethods();
  }
}
