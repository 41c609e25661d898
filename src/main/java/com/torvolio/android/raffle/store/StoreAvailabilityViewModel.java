/*
 * Runs store lookups for the store-selection screen and publishes results through LiveData. Each
 * fetch sends a latitude and longitude, as strings, to the store API and first cancels any request
 * still running, so only the newest result is published. Place lookups publish to the raffle
 * stream and device-location lookups to the first-come stream. Both set loading to true when they
 * start and post false when the request finishes, whether it succeeds or fails, and errors go to a
 * single-event error stream. The last request is disposed when the view model is cleared.
 */
package com.torvolio.android.raffle.store;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.places.compat.Place;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.stores.TorvolioStores;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class StoreAvailabilityViewModel extends ViewModel {
    private final TorvolioApi storeApi;

    private final MutableLiveData<TorvolioStores> raffleStoresLiveData;
    private final MutableLiveData<TorvolioStores> fcfsStoresLiveData;
    private final MutableLiveData<Boolean> loadingLiveData;
    private final SingleErrorLiveEvent errorLiveData;
    /**
     * Holds only the newest request; each fetch disposes the previous one before replacing it.
     */
    private Disposable disposable;

    StoreAvailabilityViewModel(TorvolioApi storeApi) {
        this.raffleStoresLiveData = new MutableLiveData<>();
        this.fcfsStoresLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.errorLiveData = new SingleErrorLiveEvent();
        this.storeApi = storeApi;
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    LiveData<TorvolioStores> getRaffleStoresData() {
        return raffleStoresLiveData;
    }

    LiveData<TorvolioStores> getFcfsStoresData() {
        return fcfsStoresLiveData;
    }

    LiveData<Boolean> getLoadingState() {
        return loadingLiveData;
    }

    LiveData<Throwable> getErrorState() {
        return errorLiveData;
    }

    void fetchStoresByPlace(Place place, String styleId) {
        RxUtils.dispose(disposable);
        // setValue requires the main thread, so these fetch methods must be called from it.
        loadingLiveData.setValue(true);

        final String latitude = String.valueOf(place.getLatLng().latitude);
        final String longitude = String.valueOf(place.getLatLng().longitude);

        disposable =
                storeApi.getStores(styleId, latitude, longitude)
                        .doOnEvent((torvolioStores, throwable) ->
                                onPlaceStoresFetched(torvolioStores, throwable))
                        .compose(SingleSchedulers.AppSchedulers.getTransformer())
                        .subscribe((Consumer<TorvolioStores>) raffleStoresLiveData::setValue, errorLiveData::setValue);
    }

    private void onPlaceStoresFetched(TorvolioStores torvolioStores, Throwable throwable) throws Exception {
        loadingLiveData.postValue(false);
    }

    /**
     * Same flow as the place fetch, but the coordinates come from a device fix and the result goes
     * to the first-come stream.
     */
    void fetchStoresByLocation(Location location, String styleId) {
        RxUtils.dispose(disposable);
        loadingLiveData.setValue(true);

        final String latitude = String.valueOf(location.getLatitude());
        final String longitude = String.valueOf(location.getLongitude());

        disposable =
                storeApi.getStores(styleId, latitude, longitude)
                        .doOnEvent((torvolioStores, throwable) ->
                                onLocationStoresFetched(torvolioStores, throwable))
                        .compose(SingleSchedulers.AppSchedulers.getTransformer())
                        .subscribe((Consumer<TorvolioStores>) fcfsStoresLiveData::setValue, errorLiveData::setValue);
    }

    private void onLocationStoresFetched(TorvolioStores torvolioStores, Throwable throwable) throws Exception {
        loadingLiveData.postValue(false);
    }
}
