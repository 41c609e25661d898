/*
 * Loads product search results for a category or keyword screen and exposes them, along with
 * loading flags, errors, ratings, wish-list results and social proof, as LiveData. The constructor
 * starts work at once: in search mode it fetches one recommendation list, otherwise it subscribes
 * the first-page fetch to toggleSubject, which fires only once setStorePickup emits. Each toggle
 * emission cancels any request in flight through switchMap and fetches page 0 again, with or
 * without the preferred store id, using the current sortOption and filterParams. loadPage fetches
 * later pages, and every result page is handed to storeRepository for ratings and its ids to
 * productRepository for social proof.
 */
package com.torvolio.android.category;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFit;
import com.torvolio.android.api.entities.commerce.TopLevelFilter;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CategoryViewModel extends ViewModel {

    private final TorvolioApi api;
    /**
     * Shared by loadPage and refreshRecommendations: while either request is running, both methods
     * return without doing anything.
     */
    private Disposable pageDisposable;
    /**
     * Holds the first-page chain for the whole life of the view model; only onCleared disposes it.
     */
    private Disposable initialDisposable;

    /**
     * Pages after the first go to pagedProducts, while page 0 and recommendation results go to
     * products.
     */
    private final MutableLiveData<TorvolioProductSearch> pagedProducts = new MutableLiveData<>();
    private final MutableLiveData<TorvolioProductSearch> products = new MutableLiveData<>();
    /**
     * Set to true and false from background callbacks with postValue; it is also passed to the
     * wish-list and social-proof calls, which receive this same LiveData.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pageLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    private final SingleErrorLiveEvent errors = new SingleErrorLiveEvent();

    private final MutableLiveData<Pair<Integer, Map<String, Float>>> filterCounts = new MutableLiveData<>();

    private final MutableLiveData<WishList> wishList = new MutableLiveData<>();
    private final MutableLiveData<List<WishList>> wishLists = new MutableLiveData<>();

    private final MutableLiveData<SocialProof> socialProof = new MutableLiveData<>();
    /**
     * Created with no initial value, so the first-page chain stays idle until setStorePickup
     * emits.
     */
    private final io.reactivex.subjects.BehaviorSubject<Boolean> toggleSubject = io.reactivex.subjects.BehaviorSubject.create();

    private final CartViewModel storeRepository;
    private final UserDataStore siteVibesApi;
    private final WishListViewModel wishListRepository;
    private final SiteVibesTracker productRepository;

    final String categoryId;
    final String searchTerm;
    final boolean searchMode;
    /**
     * sortOption and filterParams are read each time a request is built, so a change only affects
     * the next fetch or toggle.
     */
    String sortOption;

    /**
     * Final map that is cleared and refilled in place, never replaced.
     */
    final Map<String, String> filterParams = new HashMap<>();

    CategoryViewModel(TorvolioApi api,
                      String categoryId,
                      String searchTerm,
                      boolean searchMode,
                      CartViewModel storeRepository,
                      WishListViewModel wishListRepository,
                      SiteVibesTracker productRepository,
                      UserDataStore siteVibesApi) {
        this.api = api;
        this.categoryId = categoryId;
        this.searchTerm = searchTerm;
        this.searchMode = searchMode;
        this.storeRepository = storeRepository;
        this.wishListRepository = wishListRepository;
        this.productRepository = productRepository;
        this.siteVibesApi = siteVibesApi;

        // Building the view model starts a network request, so each new instance fetches again.
        if (searchMode) {
            refreshRecommendations();
        } else {
            loadFirstPage();
        }
    }

    @Override
    protected void onCleared() {
        // Cancels the first-page chain and any page or recommendation request before the view
        // model is discarded.
        RxUtils.disposeAll(pageDisposable, initialDisposable);
        super.onCleared();
    }

    void setStoreEnabled(boolean enabled) {
        storeRepository.setStoreEnabled(enabled);
    }

    void setStoreSelected(boolean selected) {
        storeRepository.setStoreSelected(selected);
    }

    LiveData<TorvolioProductSearch> getSearchResults() {
        return this.products;
    }

    LiveData<TorvolioStore> getStore() {
        return this.storeRepository.getPreferredStore();
    }

    LiveData<TorvolioProductSearch> getMoreSearchResults() {
        return this.pagedProducts;
    }

    LiveData<Boolean> getProgressVisible() {
        return this.loading;
    }

    LiveData<Boolean> getLoadComplete() {
        return this.pageLoading;
    }

    LiveData<Boolean> getRecommendationState() {
        return this.emptyState;
    }

    /**
     * Returns storeRepository's style scores rather than a field of this class.
     */
    LiveData<Pair<Integer, Map<String, Float>>> getProductEntries() {
        return this.storeRepository.getStyleScores();
    }

    LiveData<SocialProof> getSocialProof() {
        return this.socialProof;
    }

    LiveData<WishList> getWishListAdded() {
        return this.wishList;
    }

    /**
     * Despite the name, this exposes the lists loaded by removeFromWishList's loadWishLists call.
     */
    LiveData<List<WishList>> getWishListRemoved() {
        return this.wishLists;
    }

    LiveData<Throwable> getErrors() {
        return this.errors;
    }

    void setStorePickup(boolean showFavorites) {
        // Each call triggers a refetch of page 0; true sends the preferred store id, false sends
        // no store number.
        toggleSubject.onNext(showFavorites);
    }

    void setSmsStorePickup(boolean pickup) {
        setStorePickup(pickup);
    }

    void setShopStorePickup(boolean pickup) {
        setStorePickup(pickup);
    }

    private void loadFirstPage() {
        // A second call while the chain is subscribed is ignored, so the first subscription stays
        // the only one.
        if (RxUtils.isRunning(initialDisposable))
            return;
        // Always page 0 with 24 items.
        String pageNumberString = Integer.toString(0);
        String pageSize = Integer.toString(24);
        // Errors in an inner fetch go to errors and are replaced by an empty stream, so one failed
        // request does not end the toggle subscription; the outer error consumer is only reached
        // if toggleSubject itself errors.
        initialDisposable = toggleSubject
                .switchMap(inStore -> Observable.wrap(fetchProducts(pageNumberString, pageSize, inStore))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(errors::setValue)
                        .onErrorResumeNext(Observable.<TorvolioProductSearch>empty()))
                .compose(applyScheduler())
                .subscribe((Consumer<TorvolioProductSearch>) torvolioProductSearch -> onInitialProductsLoaded(torvolioProductSearch),
                        (Consumer<Throwable>) errors::setValue);
    }

    private ObservableSource<TorvolioProductSearch> fetchProducts(String pageNumber, String pageSize, Boolean inStore) throws Exception {
        // A null store number is sent when inStore is false; Boolean unboxing would throw if a
        // null were emitted.
        String storeNumber = inStore ? storeRepository.getPreferredStoreId() : null;
        // The customer id is read again on every fetch, not cached.
        return api.searchProducts(searchTerm, categoryId, filterParams, sortOption, null, pageNumber, pageSize, storeNumber, siteVibesApi.getCustomerId())
                .toObservable()
                .doOnNext(torvolioProductSearch -> onFetchFinished(torvolioProductSearch))
                .doOnError((Consumer<Throwable>) throwable -> onFetchError(throwable))
                .doOnSubscribe(disposable -> onFetchStarted(disposable));
    }

    private void onFetchFinished(TorvolioProductSearch torvolioProductSearch) throws Exception {
        loading.postValue(false);
    }

    private void onFetchError(Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onFetchStarted(Disposable disposable) throws Exception {
        loading.postValue(true);
    }

    private void onInitialProductsLoaded(TorvolioProductSearch search) throws Exception {
        products.setValue(search);
        // The first page passes index 0 to loadRatings; loadPage passes its own page number.
        storeRepository.loadRatings(search.getProducts(), 0, false);
        recordProductIds(search.getProducts());
    }

    private static <T> ObservableSource<T> schedule(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> ObservableTransformer<T, T> applyScheduler() {
        return upstream -> schedule(upstream);
    }

    /**
     * storeResult is sent as the store number as given, and nextPage becomes the page string; for
     * example nextPage 2 requests page "2" with 24 items.
     */
    void loadPage(String storeResult, final int nextPage) {
        if (RxUtils.isRunning(pageDisposable))
            return;
        // Set on the calling thread; onPageLoaded clears it through doOnEvent on both success and
        // error.
        pageLoading.setValue(true);
        String pageNo = Integer.toString(nextPage);
        String pageSize = Integer.toString(24);
        pageDisposable = api.searchProducts(searchTerm, categoryId, filterParams, sortOption, null, pageNo, pageSize, storeResult, siteVibesApi.getCustomerId())
                .doOnEvent((torvolioProductSearch, throwable) -> onPageLoaded(torvolioProductSearch, throwable))
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe((Consumer<TorvolioProductSearch>) torvolioProductSearch -> handlePageResult(nextPage, torvolioProductSearch),
                        errors::setValue);
    }

    private void onPageLoaded(TorvolioProductSearch torvolioProductSearch, Throwable throwable) throws Exception {
        pageLoading.postValue(false);
    }

    private void handlePageResult(int nextPage, TorvolioProductSearch torvolioProductSearch) throws Exception {
        pagedProducts.setValue(torvolioProductSearch);
        // The page number is passed through so ratings are tied to this page.
        storeRepository.loadRatings(torvolioProductSearch.getProducts(), nextPage, false);
        recordProductIds(torvolioProductSearch.getProducts());
    }

    void loadRecommendations() {
        // Each call adds a new subscription that posts every authState value into emptyState,
        // which getRecommendationState exposes.
        siteVibesApi.authState.compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                .subscribe(loggedIn -> publishEmptyState(loggedIn));
    }

    void refreshRecommendations() {
        if (RxUtils.isRunning(pageDisposable))
            return;
        // Set on the calling thread; handleFavoritesResult clears it on success or error.
        loading.setValue(true);
        pageDisposable = api.getSearchProducts(siteVibesApi.getCustomerId())
            .doOnEvent((torvolioProductSearch, throwable) -> handleFavoritesResult(torvolioProductSearch, throwable))
                .compose(SingleSchedulers.singleIoMainTransformer.getTransformer())
                .subscribe((Consumer<TorvolioProductSearch>) torvolioProductSearch -> onFavoritesLoaded(torvolioProductSearch),
                        errors::setValue);
    }

    private void handleFavoritesResult(TorvolioProductSearch torvolioProductSearch, Throwable throwable) throws Exception {
        loading.postValue(false);
    }

    private void onFavoritesLoaded(TorvolioProductSearch torvolioProductSearch) throws Exception {
        // Recommendations replace products, just like page 0, but no ratings or social proof are
        // requested for them.
        products.setValue(torvolioProductSearch);
    }

    private void publishEmptyState(Boolean loggedIn) throws Exception {
        this.emptyState.postValue(loggedIn);
    }

    void setSortOption(String sortOption) {
        this.sortOption = sortOption;
    }

    void setFilters(List<String> filters) {
        // Clears first, so null removes all filters and a new list fully replaces the old one.
        filterParams.clear();
        if (filters != null) {
            filterParams.putAll(FilterUtils.toRefineMap(filters));
        }
    }

    void setDeepLinkFilter(HashMap<String,String> filters) {
        filterParams.clear();
        // Takes the map from the deep-link extras rather than a list; runs it through
        // FilterUtils.nonEmptyValues before toRefineMap, and null clears everything.
        if (filters != null) {
            filterParams.putAll(FilterUtils.toRefineMap(FilterUtils.nonEmptyValues(filters)));
        }
    }

    private void recordProductIds(List<TorvolioShortProduct> resultProducts) {
        // Joins ids with commas: ids a, b and c give "a,b,c"; an empty list passes an empty string
        // on to loadSocialProof.
        StringBuilder productIds = new StringBuilder();
        for (TorvolioShortProduct resultProduct : resultProducts) {
            if (productIds.toString().isEmpty()) {
                productIds.append(resultProduct.getId());
            } else {
                productIds.append(",").append(resultProduct.getId());
            }
        }

        // The tracker receives loading and socialProof and updates them itself, rather than
        // returning a result here.
        productRepository.loadSocialProof("products", productIds.toString(), loading, socialProof);
    }

    List<TorvolioShortProduct> mapProducts(TorvolioProductSearch search, HashMap<Integer, List<OutFit>> stylitics, boolean loadingSocialProof) {
        // Delegates to ProductPaginator with the search, the outfit map keyed by Integer and the
        // social-proof flag.
        return ProductPaginator.paginateProducts(search, stylitics, loadingSocialProof);
    }

    void addToWishList(String productId) {
        AddToWishListRequest request = new AddToWishListRequest(productId, 1);
        wishListRepository.addToWishList(request, loading, wishList, errors);
    }

    void removeFromWishList(String storeNumber) {
        // Calls loadWishLists with storeNumber, not a removal; results land in wishLists and
        // failures in errors.
        wishListRepository.loadWishLists(storeNumber, loading, wishLists, errors);
    }

    /**
     * Return the right label for the top level filter selected
     *
     * @param filter categories selected on main filter
     * @param topLevel selected top level value the label is built from
     * @return top level filter name
     */
    String getTopLevelFilterModel(List<TopLevelFilter> filter, String topLevel) {
        // Returns "" unless the list holds exactly one filter. For example, with one filter,
        // "women-shoes" gives "women" and then "Women", while "xs-petite" gives "xs" and then
        // "XS".
        String filterName = "";
        if (filter.size() == 1) {
            filterName = topLevel;
            if (!topLevel.isEmpty()) {
                //check if there is "-" to remove
                if (topLevel.contains("-")) {
                    // Only the part before the first "-" is kept.
                    String[] firstWord = topLevel.split("-");
                    filterName = firstWord[0];
                }
                //more than two characters: capitalize the first letter, otherwise upper-case all
                if (filterName.length() > 2) {
                    filterName = filterName.substring(0, 1).toUpperCase() + filterName.substring(1);
                } else {
                    filterName = filterName.toUpperCase();
                }
            }
        }
        return filterName;
    }
}
