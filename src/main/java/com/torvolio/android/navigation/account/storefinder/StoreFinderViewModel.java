/*
 * Holds the store finder screen's state: search results, the preferred-store flag on each result,
 * and which row is expanded. Search results arrive from the API as an Rx single, are marked
 * against the preferred store from UserDataStore, and are published to the stores LiveData.
 * updateStores and selectStore republish a list the caller supplies. Preferred-store changes go
 * through the CartViewModel interactor, which is handed the loading, updating and success holders.
 */
package com.torvolio.android.navigation.account.storefinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreFinderViewModel
    extends ViewModel
{

    private final TorvolioApi storeApi;
    /**
     * Holds only the latest search subscription; loadStores replaces it and onCleared disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;
    private final UserDataStore userManager;
    private final CartViewModel userInteractor;
    private final MutableLiveData<List<TorvolioStore>> stores;
    private final MutableLiveData<List<TorvolioStore>> nearbyStores;
    private final MutableLiveData<Boolean> loading;
    private final SingleErrorLiveEvent error;
    private final MutableLiveData<Boolean> updating;
    private final SingleLiveEvent<Boolean> success;

    public StoreFinderViewModel(TorvolioApi api, UserDataStore userManager, CartViewModel userInteractor)
    {
        storeApi = api;
        this.userManager = userManager;
        this.userInteractor = userInteractor;
        stores = new MutableLiveData();
        nearbyStores = new MutableLiveData();
        loading = new MutableLiveData();
        error = new SingleErrorLiveEvent();
        updating = new MutableLiveData();
        success = new SingleLiveEvent();
    }

    @Override
    protected void onCleared()
    {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    public final LiveData<List<TorvolioStore>> stores()
    {
        return stores;
    }

    public final LiveData<List<TorvolioStore>> refreshedStores()
    {
        return nearbyStores;
    }

    public final LiveData<Boolean> locationEnabled()
    {
        return loading;
    }

    public final LiveData<Boolean> preferredStoreSet()
    {
        return success;
    }

    public final LiveData<Throwable> errors()
    {
        return error;
    }

    public final void loadStores(String lat, String lon)
    {
        // Dropping the earlier search keeps an older, slower response from overwriting newer
        // results.
        RxUtils.dispose(disposable);
        loading.setValue(Boolean.valueOf(true));
        // doOnEvent runs on both success and error, so loading is reset either way. postValue is
        // used because this callback may run off the main thread.
        disposable = storeApi.searchStores(lat, lon).doOnEvent((list, error) -> {
            loading.postValue(Boolean.valueOf(false));
        }).compose(SingleSchedulers.singleIoMainTransformer.getTransformer()).subscribe((io.reactivex.functions.Consumer<List>) stores -> {
            markMyStore(stores);
            this.stores.setValue(stores);
        }, (error) -> {
            this.error.postValue(error);
        });
    }

    public final void updateMyStore(String storeId)
    {
        // The interactor receives the same loading and success holders that locationEnabled() and
        // preferredStoreSet() expose, so anything it writes there reaches this view model's
        // observers.
        userInteractor.updateUser(buildUpdateRequest(storeId), loading, updating, success, null, false);
    }

    public final void updatePreferredStore(TorvolioStore store)
    {
        // A null store clears the preference instead of storing null.
        if(store != null)
            userInteractor.setPreferredStore(store);
        else
            userInteractor.clearPreferredStore();
    }

    private final UpdateUserRequest buildUpdateRequest(String storeId)
    {
        return new UpdateUserRequest(storeId);
    }

    public final void updateStores(List<TorvolioStore> stores)
    {
        markMyStore(stores);
        this.stores.setValue(stores);
    }

    // Clears every flag, then flags the entry whose id matches the user's preferred store.
    private final void markMyStore(List<TorvolioStore> stores)
    {
        TorvolioStore torvolioStore;
        // The clearing happens in the loop's update clause: each store is fetched, and then
        // setMyStore(false) runs on it.
        for(Iterator iterator = stores.iterator(); iterator.hasNext(); torvolioStore.setMyStore(false))
            torvolioStore = (TorvolioStore)iterator.next();

        TorvolioStore myStore = userManager.getPreferredStore();
        if(myStore != null)
        {
            Iterator iterator = stores.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Object next = iterator.next();
                // areEqual treats two null ids as equal. The break means only the first matching
                // entry is flagged, even if the id appears more than once.
                if(Intrinsics.areEqual(((TorvolioStore)next).getId(), myStore.getId()))
                {
                    TorvolioStore store = (TorvolioStore)next;
                    if(store != null)
                        store.setMyStore(true);
                    break;
                }
            } while(true);
        }
    }

    public final void selectStore(List<TorvolioStore> stores, TorvolioStore tappedStore)
    {
        TorvolioStore torvolioStore;
        // A store expands only if its id matches the tapped store and the tapped store was
        // collapsed, so every other store collapses. Example: with A expanded, tapping B gives A
        // false and B true, and tapping B again gives all false. Reading getExpand on every pass
        // still works when tappedStore is itself in the list, because later entries with other ids
        // become false regardless.
        for(Iterator iterator = stores.iterator(); iterator.hasNext(); torvolioStore.setExpand(Intrinsics.areEqual(torvolioStore.getId(), tappedStore.getId()) && !tappedStore.getExpand()))
            torvolioStore = (TorvolioStore)iterator.next();

        this.stores.setValue(stores);
    }
}
