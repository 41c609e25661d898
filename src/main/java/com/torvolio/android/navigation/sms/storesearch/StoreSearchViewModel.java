/*
 * Runs store searches against storeApi, starting from either a picked Place or a device Location,
 * with or without a search term, and publishes the results as LiveData for the view to observe.
 * All four searches share searchDisposable, and each one disposes the previous search before
 * starting. Each search sets loading to true, and clears it from a doOnEvent callback on success
 * or error. Place searches fill placeStores, location searches fill locationStores, and every
 * failure goes to errors. Saving a token and updating the user's store are handed to
 * userRepository.
 */
package com.torvolio.android.navigation.sms.storesearch;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.libraries.places.compat.Place;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.List;

import io.reactivex.disposables.Disposable;

public final class StoreSearchViewModel extends ViewModel {

    private final TorvolioApi storeApi;

    private final CartViewModel userRepository;

    //Behavior stuff
    private final MutableLiveData<List<TorvolioStore>> placeStores = new MutableLiveData<>();
    /**
     * Filled only by the two location-based searches; place-based results go to placeStores
     * instead.
     */
    private final MutableLiveData<List<TorvolioStore>> locationStores = new MutableLiveData<>();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Shared by all four searches, so an error published here does not say which search failed.
     */
    private final SingleErrorLiveEvent errors = new SingleErrorLiveEvent();

    // Updating
    private final MutableLiveData<Boolean> updating = new MutableLiveData<>();
    /**
     * This class never writes this value itself; it is handed to userRepository.updateUser
     * together with loading and updating.
     */
    private final SingleLiveEvent<Boolean> updateResult = new SingleLiveEvent<>();

    /**
     * Holds only the latest search, and it is disposed through RxUtils.dispose before the next
     * search starts, so a slower earlier request cannot replace newer results.
     */
    private Disposable searchDisposable;

    // region Lifecycle

    StoreSearchViewModel(TorvolioApi storeApi, CartViewModel userRepository) {
        this.storeApi = storeApi;
        this.userRepository = userRepository;
    }

    @Override
    protected void onCleared() {
        // Ends any search still in flight, so its callbacks cannot write to LiveData after the
        // ViewModel is cleared.
        RxUtils.dispose(searchDisposable);
        super.onCleared();
    }

    // endregion

    // region Accessors

    LiveData<List<TorvolioStore>> getPlaceStores() {
        return placeStores;
    }

    LiveData<List<TorvolioStore>> getLocationStores() {
        return locationStores;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Boolean> getUpdateResult() {
        return updateResult;
    }

    LiveData<Throwable> getErrors() {
        return errors;
    }

    // endregion

    // region Actions

    /**
     * Instigates the search process.
     */
    void searchByPlace(final Place place) {
        // The previous search is dropped first. loading uses setValue here, and LiveData only
        // allows setValue on the main thread, so this must be called from there.
        RxUtils.dispose(searchDisposable);
        loading.setValue(true);

        // Coordinates are sent as decimal strings; for example, latitude 51.5 becomes "51.5".
        final String lat = String.valueOf(place.getLatLng().latitude);
        final String lng = String.valueOf(place.getLatLng().longitude);

        // doOnEvent fires once for either outcome, so loading is cleared whether the search
        // succeeds or fails; the list then goes to placeStores, or the Throwable goes to errors.
        searchDisposable = storeApi.searchStores(lat, lng)
                .doOnEvent((stores, error) -> StoreSearchViewModel.this.onPlaceSearchFinished(stores, error))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(placeStores::setValue, errors::setValue);
    }

    /**
     * Attached before the scheduler transformer, so it may not run on the main thread; postValue
     * can be called from any thread, unlike setValue. Both arguments are ignored.
     */
    private void onPlaceSearchFinished(List<TorvolioStore> s, Throwable e) throws Exception {
        loading.postValue(false);
    }

    void searchByLocation(final Location location) {
        RxUtils.dispose(searchDisposable);
        loading.setValue(true);

        final String lat = String.valueOf(location.getLatitude());
        final String lng = String.valueOf(location.getLongitude());

        // Same flow as searchByPlace, except that the results go to locationStores.
        searchDisposable = storeApi.searchStores(lat, lng)
                .doOnEvent((stores, error) -> StoreSearchViewModel.this.onLocationSearchFinished(stores, error))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(locationStores::setValue, errors::setValue);
    }

    private void onLocationSearchFinished(List<TorvolioStore> s, Throwable e) throws Exception {
        loading.postValue(false);
    }

    void saveToken(final String token) {
        // Passes the token straight to userRepository.loadPreferredStore; nothing is published
        // from here.
        userRepository.loadPreferredStore(token);
    }

    void searchByPlaceAndTerm(final Place place, final String term) {
        RxUtils.dispose(searchDisposable);
        loading.setValue(true);

        final String lat = String.valueOf(place.getLatLng().latitude);
        final String lng = String.valueOf(place.getLatLng().longitude);

        // getNearbyStores adds the term to the same coordinates, and a success reaches placeStores
        // through publishStores.
        searchDisposable = storeApi.getNearbyStores(lat, lng, term)
                .doOnEvent((stores, error) -> StoreSearchViewModel.this.onPlaceTermSearchFinished(stores, error))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(stores -> publishStores(stores), errors::setValue);
    }

    private void onPlaceTermSearchFinished(List<TorvolioStore> s, Throwable e) throws Exception {
        loading.postValue(false);
    }

    private void publishStores(List<TorvolioStore> stores) throws Exception {
        placeStores.setValue(stores);
    }

    void searchByLocationAndTerm(final Location location, final String term) {
        RxUtils.dispose(searchDisposable);
        loading.setValue(true);

        final String lat = String.valueOf(location.getLatitude());
        final String lng = String.valueOf(location.getLongitude());

        // A term search from a device location; like the plain location search, its results go to
        // locationStores.
        searchDisposable = storeApi.getNearbyStores(lat, lng, term)
                .doOnEvent((stores, error) -> StoreSearchViewModel.this.onLocationTermSearchFinished(stores, error))
                .compose(SingleSchedulers.AppSchedulers.getTransformer())
                .subscribe(locationStores::setValue, errors::setValue);
    }

    private void onLocationTermSearchFinished(List<TorvolioStore> s, Throwable e) throws Exception {
        loading.postValue(false);
    }

    void updateUser (String storeId) {
        // Unlike the searches, this does not touch searchDisposable; the request runs inside
        // userRepository, which is given loading, updating and updateResult.
        final UpdateUserRequest request = buildUserRequest(storeId);

        userRepository.updateUser(request, loading, updating, updateResult, null, false);
    }

    private UpdateUserRequest buildUserRequest(String storeId) {
        // Only the store id carries data; the other three fields are passed as empty strings.
        return new UpdateUserRequest(
                storeId,
                "",
                "",
                ""
        );
    }

    // endregion
}
