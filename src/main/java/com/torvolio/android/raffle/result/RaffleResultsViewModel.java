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
import com.nytimes.android.external.store3.a.a.j;

import java.util.List;

/** ViewModel for raffle results: loads the pick-up store, confirms the raffle and refreshes the product. */
public final class RaffleResultsViewModel extends ViewModel {
  private final TorvolioApi apiService;
  private final MutableLiveData<TorvolioStore> storeLiveData = new MutableLiveData<>();
  private final SingleLiveEvent<Boolean> confirmSuccess =
      new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> productUpdateSuccess =
      new SingleLiveEvent<>();
  private final MutableLiveData<Boolean> storeLoading = new MutableLiveData<>();
  private final MutableLiveData<Boolean> confirming = new MutableLiveData<>();
  private final MutableLiveData<Boolean> updating = new MutableLiveData<>();
  private final MutableLiveData<LaunchProduct> productLiveData = new MutableLiveData<>();
  private final j<LaunchProduct,
      com.nytimes.android.external.store3.a.a.a_2> productStore;
  private final j<List<ShortMyLaunchProduct>,
      com.nytimes.android.external.store3.a.a.a_2> myLaunchProductsStore;
  private final UserDataStore keyFactory;
  private final SingleErrorLiveEvent errorHandler =
      new SingleErrorLiveEvent();
  private io.reactivex.b.c_2 storeDisposable;
  private io.reactivex.b.c_2 confirmDisposable;
  private io.reactivex.b.c_2 productDisposable;

  RaffleResultsViewModel(TorvolioApi apiService, UserDataStore keyFactory,
      j<LaunchProduct,
          com.nytimes.android.external.store3.a.a.a_2> productStore, j<List<ShortMyLaunchProduct>,
      com.nytimes.android.external.store3.a.a.a_2> myLaunchProductsStore) {
    this.apiService = apiService;
    this.productStore = productStore;
    this.myLaunchProductsStore = myLaunchProductsStore;
    this.keyFactory = keyFactory;
  }

  /**
   * Disposes all three requests so that their callbacks stop once the view model is cleared.
   */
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
    // Only one confirm runs at a time; calls made while confirmDisposable is still active are
    // ignored.
    if (!RxUtils.isNotDisposed(confirmDisposable)) {
      // confirming is raised for the request and lowered in onConfirmFinished. The callback for
      // onConfirmFinished receives both the product and the error.
      confirming.b(true);
      confirmDisposable =
          apiService
              .getLaunchProductForUser(productId, keyFactory.getAccessToken())
              .a(
                  (product, error) -> {
                    onConfirmFinished(product, error);
                  })
              .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
              .a(
                  (io.reactivex.c.f_2<LaunchProduct>) product -> {
                    // The fetched product is not published. A success only refreshes the caches
                    // and then signals confirmSuccess.
                    onConfirmSuccess(productId, product);
                  },
                  errorHandler::b);
    }
  }

  private void onConfirmFinished(LaunchProduct launchProduct, Throwable throwable) throws Exception {
    confirming.a(false);
  }

  private void onConfirmSuccess(String productId, LaunchProduct launchProduct) throws Exception {
    refreshCaches(productId);
  }

  /** Fetch the store if it is needed. */
  void loadStore(String launchProductId, RaffleOutcome outcome) {
    // The store is fetched only when the outcome names a store id; otherwise storeLiveData stays
    // empty. Store failures are logged only and never reach errorHandler.
    if (null != outcome && null != outcome.getStoreId()) {
      if (!RxUtils.isNotDisposed(storeDisposable)) {
        storeDisposable =
            apiService
                .getStore(launchProductId, outcome.getStoreId())
                .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .a(
                    (io.reactivex.c.f_2<TorvolioStore>) store -> {
                      storeLiveData.b(store);
                    },
                    (Throwable e) -> {
                      logStoreError(e);
                    });
      }
    }
  }

  private static void logStoreError(Throwable e) throws Exception {
    f.a.a_2.a(e, "Error showing store");
  }

  /** Fetch the launch product. */
  void refreshProduct(String launchProductId, boolean checkCache) {
    // A null product id is ignored, and only one refresh runs at a time.
    if (!RxUtils.isNotDisposed(productDisposable) && launchProductId != null) {
      updating.b(true);
      productDisposable =
          apiService
              .getLaunchProduct(
                  launchProductId, keyFactory.getAccessTokenOrEmpty(), checkCache)
              .a(
                  (product, error) -> {
                    onRefreshFinished(product, error);
                  })
              .a(SingleSchedulers.singleIoMainTransformer.getTransformer())
              .a((io.reactivex.c.f_2<LaunchProduct>) productLiveData::b, errorHandler::b);
    }
  }

  private void onRefreshFinished(LaunchProduct launchProduct, Throwable throwable) throws Exception {
    updating.a(false);
  }

  private void refreshCaches(String productId) {
    // Keys are built from the product id (or "wins") and the current access token, so they must
    // match the keys under which those entries were stored. confirmSuccess fires only after both
    // stores have been handled.
    productStore.j(
        new com.nytimes.android.external.store3.a.a.a_2(productId, keyFactory.getAccessTokenOrEmpty()));
    myLaunchProductsStore.j(
        new com.nytimes.android.external.store3.a.a.a_2("wins",
            keyFactory.getAccessTokenOrEmpty()));
    confirmSuccess.b(true);
  }
}
