/*
 * Sends a raffle registration to the API and reports the outcome to the entry screen through
 * LiveData. register fetches user info with the session access token, then posts a
 * RaffleRegisterRequest built from that info and the form values. SingleSchedulers moves the work
 * to IO and the results to the main thread. Loading, success, the updated product and errors are
 * exposed as four LiveData streams that the activity observes. One Disposable holds the call in
 * flight; it blocks repeat calls and is disposed in onCleared.
 */
package com.torvolio.android.raffle.lightninground.registration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class LightningRaffleRegistrationViewModel extends ViewModel {
    private final TorvolioApi raffleApi;

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Only ever set to true in this class, after a successful registration.
     */
    private final SingleLiveEvent<Boolean> registrationSuccess = new SingleLiveEvent<>();
    private final MutableLiveData<LaunchProduct> launchProduct = new MutableLiveData<>();
    private final Store<LaunchProduct, BarCode> productStore;
    private final SingleErrorLiveEvent error = new SingleErrorLiveEvent();
    private final UserDataStore userSession;
    /**
     * Used only to stamp the time of a successful registration.
     */
    private final CartViewModel clock;

    private Disposable disposable;

    LightningRaffleRegistrationViewModel(final TorvolioApi api,
                                         final Store<LaunchProduct, BarCode> productStore,
                                         final UserDataStore userSession,
                                         final CartViewModel clock) {
        this.raffleApi = api;
        this.productStore = productStore;
        this.userSession = userSession;
        this.clock = clock;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getRegistrationSuccess() {
        return registrationSuccess;
    }

    public LiveData<LaunchProduct> getLaunchProduct() {
        return launchProduct;
    }

    public LiveData<Throwable> getError() {
        return error;
    }

    void register(final String productId, final String loc, final List<TorvolioStore> stores,
                  final boolean onlineFulfillment, final String referral, final boolean optIn,
                  final String deviceId, final String addressId, final String shippingId,
                  final String shippingName, final String paymentId, final String billingId, final String firstNameProxy,
                  final String lastNameProxy, final String phoneProxy, final String cvv, final boolean isRegisteredUser) {
        // A second register call is ignored while the previous subscription is still live, as
        // reported by RxUtils.isNotDisposed. This stops double taps from posting twice.
        if (!RxUtils.isNotDisposed(disposable)) {
            isLoading.setValue(true);
            final String accessToken = userSession.getAccessToken();
            disposable = raffleApi.getUserInfo(accessToken)
                .flatMap(info -> postRegistration(productId, accessToken, loc, stores, referral, onlineFulfillment, optIn, deviceId, addressId, shippingId, shippingName, paymentId, billingId, firstNameProxy, lastNameProxy, phoneProxy, cvv, isRegisteredUser, info))
                .doOnEvent(this::onRegistrationError)
                .compose(SingleSchedulers.INSTANCE.getIoMainTransformer())
                .doOnSuccess(this::recordRegistrationTime)
                .subscribe(product1 -> onRegistrationSuccess(productId, product1), error::setValue);
        }
    }

    /**
     * Built from the fetched UserInfo and every form value; any of the optional IDs, proxy fields
     * or the CVV may be null.
     */
    SingleSource<LaunchProduct> postRegistration(final String productId,
                                          final String accessToken,
                                          final String loc,
                                          final List<TorvolioStore> stores,
                                          final String referral,
                                          final boolean onlineFulfillment,
                                          final boolean optIn,
                                          final String deviceId,
                                          final String addressId,
                                          final String shippingId,
                                          final String shippingName,
                                          final String paymentId,
                                          final String billingId,
                                          final String firstNameProxy,
                                          final String lastNameProxy,
                                          final String phoneProxy,
                                          final String cvv,
                                          final boolean isRegisteredUser,
                                          final UserInfo userInfo) throws Exception {

        return raffleApi.registerRaffle(productId, accessToken, RaffleRegisterRequest
                .create(loc, stores, referral, userInfo, onlineFulfillment, optIn, deviceId, addressId,
                        shippingId, shippingName, paymentId, billingId, firstNameProxy, lastNameProxy, phoneProxy, cvv, isRegisteredUser));
    }

    // Runs before the scheduler switch, so the value is posted rather than set
    private void onRegistrationError(final LaunchProduct product, final Throwable throwable) throws Exception {
        isLoading.postValue(false);
    }

    private void recordRegistrationTime(final LaunchProduct product) throws Exception {
        // Records the current ZonedDateTime in the shared CartViewModel when registration
        // succeeds.
        clock.setRegistrationTime(ZonedDateTime.now());
    }

    private void onRegistrationSuccess(final String productId, final LaunchProduct product) throws Exception {
        // Removes the cached product for this product id and access token (or empty token), so the
        // next read fetches fresh registration data.
        productStore.clear(new BarCode(productId, userSession.getAccessTokenOrEmpty()));
        // The product must be set before the success flag. The activity's product observer then
        // updates its copy before the success handler reads the registration status.
        launchProduct.setValue(product);
        registrationSuccess.setValue(true);
    }
}
