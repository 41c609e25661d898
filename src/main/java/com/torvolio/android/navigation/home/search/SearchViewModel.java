/*
 * Holds the search screen's observable state: suggestions, browse categories, their loading flags
 * and errors live in its own LiveData, while the selected store, shop category result and
 * store-list loading pass through from the CartViewModel repository. Category and suggestion
 * requests go to TorvolioApi as Singles composed with singleIoMainTransformer, and onCleared
 * disposes whatever is still pending. Category loads share one disposable and skip a new request
 * while one is active, whereas a new suggestion request cancels the previous one.
 */
package com.torvolio.android.navigation.home.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.SearchSuggestions;
import com.torvolio.android.api.entities.shop.CategoryResultViewState;
import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.util.List;

public final class SearchViewModel extends ViewModel {

    /**
     * Filled by loadCategories, while browseCategories is filled by loadBrowseCategories; both
     * fetch the same endpoint.
     */
    private final MutableLiveData<List<TorvolioCategory>> categories;
    private final MutableLiveData<List<TorvolioCategory>> browseCategories;
    /**
     * Loading flag shared by both category loaders.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<SearchSuggestions> suggestions;
    private final MutableLiveData<Boolean> suggestionsLoading;
    private final MutableLiveData<Throwable> errors;
    private final CartViewModel shopRepository;
    private final TorvolioApi searchApi;
    /**
     * Shared by both category loaders, so while either request runs a call to the other is skipped
     * rather than queued.
     */
    private io.reactivex.disposables.Disposable categoriesDisposable;
    private io.reactivex.disposables.Disposable suggestionsDisposable;

    public SearchViewModel(final TorvolioApi searchApi,
                           final CartViewModel shopRepository) {
        categories = new MutableLiveData<>();
        browseCategories = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        suggestions = new MutableLiveData<>();
        suggestionsLoading = new MutableLiveData<>();
        errors = new MutableLiveData<>();

        this.searchApi = searchApi;
        this.shopRepository = shopRepository;
    }


    @Override
    protected void onCleared() {
        RxUtils.disposeAll(categoriesDisposable, suggestionsDisposable);

        super.onCleared();
    }

    public final LiveData<TorvolioStore> getStore() {
        return shopRepository.getSelectedStore();
    }

    public final LiveData<CategoryResultViewState> getCategoryResult() {
        return shopRepository.getCategoryResult();
    }

    public final LiveData<Boolean> getLoading() {
        return shopRepository.getLoadingEvent();
    }

    public final LiveData<Boolean> getStoreLoading() {
        return shopRepository.getListLoading();
    }

    public final LiveData<Boolean> getCategoriesLoading() {
        return loading;
    }

    public final LiveData<SearchSuggestions> getSuggestions() {
        return suggestions;
    }

    public final LiveData<List<TorvolioCategory>> getCategories() {
        return categories;
    }

    public final LiveData<List<TorvolioCategory>> getBrowseCategories() {
        return browseCategories;
    }

    public final LiveData<Boolean> getSuggestionsLoading() {
        return suggestionsLoading;
    }

    public final LiveData<Throwable> getErrors() {
        return errors;
    }

    /**
     * Shop mode is entered by asking the repository to reload navigation; no LiveData here is
     * reset.
     */
    public final void clearStore() {
        shopRepository.reloadNavigation();
    }

    public final void loadCategories(final String storeId) {
        if (!RxUtils.isActive(categoriesDisposable)) {
            loading.postValue(true);
            // doOnEvent fires on success and on error, so the loading flag drops back either way;
            // postValue lets the result be delivered from any thread.
            categoriesDisposable = searchApi.getBrowseCategories(storeId)
                    .doOnEvent((commerceShopView, error) -> loading.postValue(false))
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe(categories::postValue, errors::postValue);
        }
    }

    /**
     * Renames, in place, only the first category whose first tag is "einstein", ignoring case; tag
     * lists must not be null. The name becomes the label, a space, and the character for code
     * point 0x1F448, which Character.toChars returns as a surrogate pair because it lies above
     * 0xFFFF.
     */
    public void labelEinsteinCategory(List<TorvolioCategory> categories, String label) {
        for (TorvolioCategory category : categories) {
            if(!category.getTags().isEmpty() && category.getTags().get(0).equalsIgnoreCase("einstein")) {
                category.setName(label + " " + String.valueOf(Character.toChars(Integer.decode("0x1F448"))));
                break;
            }
        }
    }

    public final void loadBrowseCategories(final String storeId) {
        if (!RxUtils.isActive(categoriesDisposable)) {
            loading.postValue(true);
            categoriesDisposable = searchApi.getBrowseCategories(storeId)
                    .doOnEvent((commerceShopView, error) -> loading.postValue(false))
                    .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                    .subscribe(browseCategories::postValue, errors::postValue);
        }
    }

    /**
     * Cancels the previous request so an older response cannot land after a newer one, then posts
     * null so observers clear before the new results.
     */
    public final void loadSuggestions(final String keyword) {
        RxUtils.dispose(suggestionsDisposable);

        suggestions.postValue((SearchSuggestions) null);
        suggestionsLoading.postValue(true);
        // Unlike the category loaders this uses setValue, which LiveData allows only on the main
        // thread, and failures are only logged, never posted to errors.
        suggestionsDisposable = searchApi.getSearchSuggestions(keyword)
                .doOnEvent((results, error) -> suggestionsLoading.postValue(false))
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe(suggestions::setValue, e -> timber.log.Timber.w("Error fetching search"));
    }
}
