/*
 * Loads a raffle launch product for a receipt and exposes it, together with the raffle outcome's
 * online-win flag and order, as LiveData for a screen to observe. fetchOrder starts one request
 * through TorvolioApi with the session token and runs it through the IO-to-main transformer.
 * Success goes to onProductLoaded and failure goes to the single error event. The one subscription
 * is kept in a field so that a new fetch and onCleared can dispose it.
 */
package com.torvolio.android.checkout.orderdetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.RaffleOrder;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

public final class RaffleOrderViewModel extends ViewModel {

    private final TorvolioApi repository;

    private final UserDataStore session;

    private final MutableLiveData<LaunchProduct> product = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final SingleErrorLiveEvent errorConsumer = new SingleErrorLiveEvent();

    private final MutableLiveData<RaffleOrder> order = new MutableLiveData<>();

    /**
     * Holds the current fetch. It is replaced on each fetchOrder and disposed in onCleared.
     */
    private io.reactivex.disposables.Disposable disposable;

    private final MutableLiveData<Boolean> onlineWin = new MutableLiveData<>();

    RaffleOrderViewModel(TorvolioApi repository, UserDataStore session) {
        this.repository = repository;
        this.session = session;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    LiveData<RaffleOrder> getOrder() {
        RaffleOrderViewModel raffleOrderViewModel = this;
        return raffleOrderViewModel.order;
    }

    LiveData<Boolean> getOnlineWin() {
        return onlineWin;
    }

    LiveData<LaunchProduct> getProduct() {
        return product;
    }

    SingleErrorLiveEvent getErrorConsumer() {
        return errorConsumer;
    }

    LiveData<Boolean> getLoadingStatus() {
        RaffleOrderViewModel raffleOrderViewModel = this;
        return raffleOrderViewModel.loading;
    }

    public void fetchOrder(String receiptId) {
        // The previous fetch is disposed first so that its late result cannot overwrite the
        // LiveData of the new one.
        RxUtils.dispose(disposable);

        // The double negation reduces to RxUtils.isNotDisposed(disposable). The call is skipped
        // when the previous subscription is still reported live or when there is no receipt id.
        if (!(!RxUtils.isNotDisposed(disposable)) || receiptId == null) {
            return;
        }

        this.loading.setValue(true);
        disposable = repository.getRaffleProduct(receiptId, session.getAccessTokenOrEmpty())
                .doOnEvent((product, throwable) -> RaffleOrderViewModel.this.onFetchFailed(product, throwable))
                .compose(SingleSchedulers.INSTANCE.getSingleIoMainTransformer())
                .subscribe(product -> {
                    RaffleOrderViewModel.this.onProductLoaded(product);
                }, this.errorConsumer::setValue);
    }

    /**
     * Attached with doOnEvent, so it runs after both success and error, which clears the loading
     * flag in either case. postValue is used because it may run before the hop to the main thread.
     */
    private void onFetchFailed(LaunchProduct product, Throwable error) throws Exception {
        loading.postValue(false);
    }

    private void onProductLoaded(LaunchProduct launchProduct) {
        this.product.setValue(launchProduct);
        // Without an outcome only product changes, and onlineWin and order keep whatever values
        // they held before.
        if (launchProduct.getOutcome() != null) {
            onlineWin.setValue(launchProduct.getOutcome().isOnlineWin());
            order.setValue(launchProduct.getOutcome().getOrder());
        }
    }
}
