/*
 * Holds the state of a launch product search and exposes it as LiveData for results, a loading
 * flag and errors. The constructor starts the first search at once. Later loads reuse the same
 * filter map and includeAll flag, which setFilters replaces without starting a search itself. Each
 * load stores its Disposable, so a new load is skipped while RxUtils.isNotDisposed reports the
 * last one as live.
 */
package com.torvolio.android.navigation.content.list.adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public final class ProductSearchViewModel extends ViewModel {
  private final TorvolioApi api;
  private final MutableLiveData<LaunchProductSearch> searchResults = new MutableLiveData<>();
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
  /**
   * Every request uses this map; setFilters edits it in place instead of replacing it.
   */
  private final Map<String, String> filters = new HashMap<>();
  private Disposable searchDisposable;
  private boolean includeAll = false;

  public ProductSearchViewModel(final TorvolioApi api) {
    this.api = api;
    loadInitial();
  }

  @Override
  protected void onCleared() {
    // Disposing stops a pending request from writing LiveData after the ViewModel is cleared.
    RxUtils.dispose(searchDisposable);

    super.onCleared();
  }

  LiveData<LaunchProductSearch> getSearchResults() {
    return searchResults;
  }

  LiveData<Boolean> getLoading() {
    return loading;
  }

  LiveData<Throwable> getErrors() {
    return errors;
  }

  void loadInitial() {
    // Starts a request only when the previous one is not reported live, so repeated calls during a
    // load are dropped.
    if (!RxUtils.isNotDisposed(searchDisposable)) {
      // setValue is used here, and postValue when the request ends, because that end event may
      // arrive off the main thread.
      loading.setValue(true);

      final int pageSize = 24;
      final String pageNumber = Integer.toString(0);
      final String pageSizeValue = Integer.toString(pageSize);

      searchDisposable = api.searchLaunchProducts("current", pageNumber, pageSizeValue, filters, includeAll)
          .doOnEvent((search, error) -> onLoadInitialError(search, error))
          .compose(SingleSchedulers.AppSchedulers.applySchedulers())
          .subscribe(this::onSearchResult, errors::setValue);
    }
  }

  // Called once the request finishes, whether it succeeded or failed.
  private void onLoadInitialError(LaunchProductSearch search, Throwable error) throws Exception {
    // doOnEvent runs on both success and error, so loading drops back to false once the request
    // ends either way.
    loading.postValue(false);
  }

  void loadNextPage() {
    if (!RxUtils.isNotDisposed(searchDisposable)) {
      loading.setValue(true);

      final int pageSize = 24;
      // Sends page "0" and size "24", the same request that loadInitial sends.
      final String pageNumber = Integer.toString(0);
      final String pageSizeValue = Integer.toString(pageSize);

      searchDisposable = api.searchLaunchProducts("current", pageNumber, pageSizeValue, filters, includeAll)
          .doOnEvent((search, error) -> onLoadMoreError(search, error))
          .compose(SingleSchedulers.AppSchedulers.applySchedulers())
          .subscribe(this::onSearchResult, errors::setValue);
    }
  }

  // Called once the request finishes, whether it succeeded or failed.
  private void onLoadMoreError(LaunchProductSearch search, Throwable error) throws Exception {
    loading.postValue(false);
  }

  private void onSearchResult(LaunchProductSearch result) {
    searchResults.setValue(result);
  }

  void setFilters(HashMap<String, String> filters, boolean all) {
    // Clearing first drops keys that are absent from the new map; a null map leaves no filters at
    // all.
    this.filters.clear();

    if (filters != null) {
      this.filters.putAll(filters);
    }

    includeAll = all;
  }
}
