/*
 * Runs three independent network calls for the raffle results screen and exposes their outcomes as
 * LiveData: the pick-up store, a confirm that fetches the product for the signed-in user, and a
 * product refresh. Each call is tracked by its own Disposable and guarded by
 * RxUtils.isNotDisposed, and onCleared disposes all three. A successful confirm clears the cached
 * product and the "wins" list in the two Store caches, then emits confirmSuccess. Confirm and
 * refresh errors go to errorHandler, while store errors are only logged.
 */
package com.torvolio.android.raffle.result;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.Store;

import java.util.List;

/** ViewModel for raffle results: loads the pick-up store, confirms the raffle and refreshes the product. */
public final class RaffleResultsViewModel extends ViewModel {
  private final TorvolioApi apiService;
  /**
   * Stays empty until loadStore succeeds. The activity reads its current value for calendar
   * events, so a skipped or failed store load leaves the location out.
   */
  private final MutableLiveData<TorvolioStore> storeLiveData = new MutableLiveData<>();
  private final SingleLiveEvent<Boolean> confirmSuccess =
      new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> productUpdateSuccess =
      new SingleLiveEvent<>();
  private final MutableLiveData<Boolean> storeLoading = new MutableLiveData<>();
  private final MutableLiveData<Boolean> confirming = new MutableLiveData<>();
  private final MutableLiveData<Boolean> updating = new MutableLiveData<>();
  private final MutableLiveData<LaunchProduct> productLiveData = new MutableLiveData<>();
  private final Store<LaunchProduct,
      com.nytimes.android.external.store3.base.impl.BarCode> productStore;
  private final Store<List<ShortMyLaunchProduct>,
      com.nytimes.android.external.store3.base.impl.BarCode> myLaunchProductsStore;
  private final UserDataStore keyFactory;
  private final SingleErrorLiveEvent errorHandler =
      new SingleErrorLiveEvent();
  /**
   * A request of each kind starts only when RxUtils.isNotDisposed is false for its previous
   * Disposable.
   */
  private io.reactivex.disposables.Disposable storeDisposable;
  private io.reactivex.disposables.Disposable confirmDisposable;
  private io.reactivex.disposables.Disposable productDisposable;

  RaffleResultsViewModel(TorvolioApi apiService, UserDataStore keyFactory,
      Store<LaunchProduct,
          com.nytimes.android.external.store3.base.impl.BarCode> productStore, Store<List<ShortMyLaunchProduct>,
      com.nytimes.android.external.store3.base.impl.BarCode> myLaunchProductsStore) {
    this.apiService = apiService;
    this.productStore = productStore;
    this.myLaunchProductsStore = myLaunchProductsStore;
    this.keyFactory = keyFactory;
  }

  @Override
  protected void onCleared() {
    RxUtils.disposeAll(confirmDisposable, storeDisposable, productDisposable);
    super.onCleared();
  }

  LiveData<TorvolioStore> getStoreLiveData() {
    return storeLiveData;
  }

  LiveData<Boolean> getConfirmSuccess() {
    return confirmSuccess;
  }

  LiveData<Boolean> getProductUpdateSuccess() {
    return productUpdateSuccess;
  }

  LiveData<Boolean> getConfirming() {
    return confirming;
  }

  public SingleErrorLiveEvent getErrorHandler() {
    return errorHandler;
  }

  public LiveData<LaunchProduct> getProductLiveData() {
    return productLiveData;
  }

  /** Confirm raffle. */
  void confirmRaffle(String productId) {
    if (!RxUtils.isNotDisposed(confirmDisposable)) {
      // confirming drives the activity's highlighted binding. It is set here on the calling thread
      // and cleared by onConfirmFinished.
      confirming.setValue(true);
      confirmDisposable =
          apiService
              .getLaunchProductForUser(productId, keyFactory.getAccessToken())
              .doOnEvent(
                  (product, error) -> {
                    onConfirmFinished(product, error);
                  })
              .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
              .subscribe(
                  (io.reactivex.functions.Consumer<LaunchProduct>) product -> {
                    // The fetched product itself is not used; success only clears the caches and
                    // emits confirmSuccess.
                    onConfirmSuccess(productId, product);
                  },
                  errorHandler::setValue);
    }
  }

  private void onConfirmFinished(LaunchProduct launchProduct, Throwable throwable) throws Exception {
    confirming.postValue(false);
  }

  private void onConfirmSuccess(String productId, LaunchProduct launchProduct) throws Exception {
    refreshCaches(productId);
  }

  /** Fetch the store if it is needed. */
  void loadStore(String launchProductId, RaffleOutcome outcome) {
    // Entries with no outcome or no store id never set storeLiveData.
    if (null != outcome && null != outcome.getStoreId()) {
      if (!RxUtils.isNotDisposed(storeDisposable)) {
        storeDisposable =
            apiService
                .getStore(launchProductId, outcome.getStoreId())
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe(
                    (io.reactivex.functions.Consumer<TorvolioStore>) store -> {
                      storeLiveData.setValue(store);
                    },
                    (Throwable e) -> {
                      logStoreError(e);
                    });
      }
    }
  }

  private static void logStoreError(Throwable e) throws Exception {
    timber.log.Timber.e(e, "Error showing store");
  }

  /** Fetch the launch product. */
  void refreshProduct(String launchProductId, boolean checkCache) {
    // A null id is ignored, as is a call while the previous refresh is still live.
    if (!RxUtils.isNotDisposed(productDisposable) && launchProductId != null) {
      updating.setValue(true);
      productDisposable =
          apiService
              .getLaunchProduct(
                  launchProductId, keyFactory.getAccessTokenOrEmpty(), checkCache)
              .doOnEvent(
                  (product, error) -> {
                    onRefreshFinished(product, error);
                  })
              .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
              .subscribe((io.reactivex.functions.Consumer<LaunchProduct>) productLiveData::setValue, errorHandler::setValue);
    }
  }

  private void onRefreshFinished(LaunchProduct launchProduct, Throwable throwable) throws Exception {
    updating.postValue(false);
  }

  private void refreshCaches(String productId) {
    // Keys pair the product id, or the literal "wins", with getAccessTokenOrEmpty(). A clear only
    // affects entries stored under exactly these keys.
    productStore.clear(
        new com.nytimes.android.external.store3.base.impl.BarCode(productId, keyFactory.getAccessTokenOrEmpty()));
    myLaunchProductsStore.clear(
        new com.nytimes.android.external.store3.base.impl.BarCode("wins",
            keyFactory.getAccessTokenOrEmpty()));
    // Emitted only after both clears have been requested, and never on a failed confirm.
    confirmSuccess.setValue(true);
  }
}
