/*
 * Keeps a live result count for the current filter selection. The constructor calls loadResults,
 * which subscribes to the shared filterRelay: each map is turned into request form, a launch or
 * product search runs depending on isRaffle, and its total goes to resultCount while loading is
 * switched on and off around it. The view model also remembers the filter opened in the
 * launch-date picker and turns picked values back into entries of that filter.
 */
package com.torvolio.android.sortandfilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.base.models.ProductSearch;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ViewModel for consuming search and filter state
 */

public final class SortAndFilterViewModel extends ViewModel {

    /**
     * Reset to initialTotal on each loadResults, then updated with the total from each search.
     */
    private final MutableLiveData<Integer> resultCount = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final TorvolioApi searchApi;
    private final com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> filterRelay;
    private final int initialTotal;
    private final String categoryId;
    private final String query;
    private final String sortOrder;
    private final boolean isRaffle;
    private final UserDataStore userDataStore;
    /**
     * Subscription from the latest loadResults; disposed on reload and in onCleared.
     */
    private io.reactivex.disposables.Disposable disposable;
    private TorvolioFilter selectedFilter;

    /**
     * Read by fetchFilteredResults for raffle searches; changed through setRaffleOnly, which
     * reloads.
     */
    boolean raffleOnly;

    public SortAndFilterViewModel(TorvolioApi searchApi,
                                  com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> filterRelay,
                                  int initialTotal,
                                  String categoryId, String query,
                                  String sortOrder, boolean isRaffle,
                                  boolean raffleOnly, UserDataStore userDataStore) {
        this.searchApi = searchApi;
        this.filterRelay = filterRelay;
        this.initialTotal = initialTotal;
        this.categoryId = categoryId;
        this.query = query;
        this.sortOrder = sortOrder;
        this.isRaffle = isRaffle;
        this.raffleOnly = raffleOnly;
        this.userDataStore = userDataStore;
        loadResults();
    }

    void loadResults() {
        // A call after the first replaces the earlier subscription.
        RxUtils.dispose(disposable);
        // Shows the passed-in total until the first search answers.
        resultCount.setValue(initialTotal);
        // The relay replays its current map at subscribe, so a search starts at once.
        // switchMapSingle drops a pending search when newer filters arrive, so a slow older answer
        // cannot overwrite a newer count; a failed search is logged and yields 0, keeping the
        // stream alive for later changes.
        this.disposable =
                filterRelay.map(this::prepareFilters)
                        .doOnNext(this::showLoading)
                        .switchMapSingle(filter -> Single.wrap(fetchFilteredResults(filter))
                                .map(SortAndFilterViewModel::extractTotalResults)
                                .doOnError(SortAndFilterViewModel::logFetchError)
                                .onErrorReturnItem(0))
                        .doOnEach(this::hideLoading)
                        .compose(ObservableSchedulers.INSTANCE.getIoMainTransformer())
                        .subscribe(resultCount::setValue, SortAndFilterViewModel::logFetchError);
    }

    /**
     * Raffle searches take the value-map form; product searches take query strings turned into a
     * refine map.
     */
    private Map prepareFilters(Map<TorvolioFilter, List<PCFFilterEntry>> filter) throws Exception {
        return isRaffle ? FilterUtils.toFilterValueMap(filter) :
                FilterUtils.toRefineMap(FilterUtils.toFilterQueryStrings(filter));
    }

    private void showLoading(Map filter) throws Exception {
        // postValue can be called from any thread, unlike setValue.
        loading.postValue(true);
    }

    /**
     * Always asks for the first page of 24 items; only the total is read from the answer, so the
     * page size does not change the count.
     */
    private SingleSource<?> fetchFilteredResults(Map filter) throws Exception {
        return isRaffle ? searchApi.searchLaunchProducts("current",
                         Integer.toString(0),
                         Integer.toString(24),
                         filter,
                         raffleOnly) :
                searchApi.searchProducts(query, categoryId, filter, null, null,
                        Integer.toString(0),
                        Integer.toString(24),
                        sortOrder, userDataStore.getAccessToken());
    }

    /**
     * Both searches must answer with a ProductSearch; any other type fails the cast, which is
     * logged and counted as 0.
     */
    private static Integer extractTotalResults(Object product) throws Exception {
        return ((ProductSearch)product).getTotalResults();
    }

    /**
     * Runs for every notification, so loading is turned off after each count and on error.
     */
    private void hideLoading(Notification total) throws Exception {
        loading.postValue(false);
    }

    private static void logFetchError(Throwable t) throws Exception {
        timber.log.Timber.e(t, "Error getting filtered results");
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

    /**
     * Reloading restarts the search so the count follows the raffle toggle.
     */
    void setRaffleOnly(boolean raffleOnly) {
        this.raffleOnly = raffleOnly;
        loadResults();
    }

    LiveData<Integer> getResultCount() {
        return resultCount;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    public boolean isRaffleOnly() {
        return raffleOnly;
    }

    public TorvolioFilter getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(TorvolioFilter selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    /**
     * Returns values of the selected filter's entries with quantity above 0; e.g. entries with
     * quantities [3, 0, 1] give the first and third values. With no selected filter the list is
     * empty.
     */
    public ArrayList<String> getSelectedEntryValues() {
        ArrayList<String> values = new ArrayList<>();
        if (selectedFilter != null && !selectedFilter.getEntries().isEmpty()) {
            for (PCFFilterEntry entry: selectedFilter.getEntries()) {
                if (entry.getQuantity() > 0) {
                    values.add(entry.getValue());
                }
            }
        }
        return values;
    }

    /**
     * Values already saved in the relay for the selected filter; empty if that filter has no saved
     * entries.
     */
    public ArrayList<String> getSavedEntryValues() {
        List<PCFFilterEntry> filters = filterRelay.getValue().get(selectedFilter);
        ArrayList<String> values = new ArrayList<>();
        if (filters != null) {
            for (PCFFilterEntry entry : filters) {
                values.add(entry.getValue());
            }
        }
        return values;
    }

    /**
     * Uses at most the first two values; e.g. ["a"] gives one entry and ["a", "b", "c"] gives
     * entries for "a" and "b". Each value is looked up with findEntry.
     */
    public List<PCFFilterEntry> toFilterEntries(List<String> values){
        List<PCFFilterEntry> filterEntries = new ArrayList<>();
        if (values.size() == 1) {
            PCFFilterEntry entry = findEntry(values.get(0));
            filterEntries.add(entry);
        } else {
            PCFFilterEntry entry1 = findEntry(values.get(0));
            PCFFilterEntry entry2 = findEntry(values.get(1));
            filterEntries.add(entry1);
            filterEntries.add(entry2);
        }
        return filterEntries;
    }

    /**
     * Matches ignoring case among the selected filter's entries; an unmatched value gets a new
     * entry that uses the value for both strings and has quantity 0. selectedFilter must be set.
     */
    public PCFFilterEntry findEntry (String entryValue) {
        if (selectedFilter.getEntries() != null) {
            for (PCFFilterEntry entry : selectedFilter.getEntries()) {
                if (entryValue.equalsIgnoreCase(entry.getValue())) {
                    return entry;
                }
            }
        }
        return new PCFFilterEntry(false, entryValue, entryValue, 0, null, null);
    }
}
