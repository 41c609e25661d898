/*
 * Backs the home screen: it starts network and Store requests in RxJava and publishes their
 * results, loading flags and errors through LiveData that the screen observes. Each request keeps
 * its subscription in its own Disposable field, and a new request starts only when
 * RxUtils.isNotDisposed reports that field as not live; onCleared disposes them all. Many getters
 * and actions pass straight through to the CartViewModel held as homeRepository, so that object
 * owns most shared state. The constructor subscribes to the session's auth stream, so a login
 * triggers refreshMyLaunches on the repository. verifyPartnerLink, loadUserInfo and login share
 * the loading flag, and loadUserInfo runs only after a successful revoke response.
 */
package com.torvolio.android.navigation.home;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.SchedulingRevokeApi;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.api.entities.olapic.OlapicTag;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.shop.CategoryResultViewState;
import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;
import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.api.entities.shop.RecentlyPurchasedProducts;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;
import com.nytimes.android.external.store3.base.impl.BarCode;
import com.nytimes.android.external.store3.base.impl.Store;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Response;

public final class HomeViewModel extends ViewModel {
    /**
     * Key passed to launchStore for both get and fetch, so the cached read and the forced reload
     * use the same entry.
     */
    private static final String SELECTOR_CURRENT = "current";
    /**
     * Each TRENDING_LOOKS_* value is both the gallery id sent to trendingLooksStore and the id
     * stored on the OutFitForTag built from that gallery.
     */
    private static final String TRENDING_LOOKS_MENS = "trending_looks_mens_gallery";
    private static final String TRENDING_LOOKS_WOMENS = "trending_looks_womens_gallery";
    private static final String TRENDING_LOOKS_BOYS = "trending_looks_boys_gallery";
    private static final String TRENDING_LOOKS_GIRLS = "trending_looks_girls_gallery";

    /**
     * One Disposable per kind of request; each holds its running subscription so a repeat call is
     * skipped while it is live, and each appears in the disposeAll call in onCleared.
     */
    private Disposable launchDisposable;
    private Disposable bootstrapDisposable;
    private Disposable authDisposable;
    private Disposable authStatusDisposable;
    private Disposable trendingDisposable;
    private Disposable searchDisposable;
    private Disposable trendingLooksDisposable;
    private Disposable loginDisposable;
    private Disposable olapicDisposable;

    private Disposable userInfoDisposable;
    private Disposable logoutDisposable;

    /**
     * Collaborators supplied through the constructor; homeRepository receives most delegated
     * calls, and sessionManager provides tokens, the customer name and the auth and guest streams.
     */
    private final TorvolioApi torvolioApi;
    private final Store<LaunchProductSearch, String> launchStore;
    private final Store<List<ShortMyLaunchProduct>, BarCode> myLaunchStore;
    private final UserDataStore sessionManager;
    private final CartViewModel homeRepository;
    private final OutFitRepository trendingLooksStore;
    private final SchedulingRevokeApi olapicService;

    private final MutableLiveData<List<ShortLaunchProduct>> launchProducts = new MutableLiveData<>();
    private final MutableLiveData<List<TorvolioTrendingProduct>> trendingProducts = new MutableLiveData<>();
    private final MutableLiveData<Pair<ShortMyLaunchProduct, Integer>> launchPosition = new MutableLiveData<>();
    /**
     * Shared busy flag: verifyPartnerLink, loadUserInfo and login all set and clear it, so an
     * observer cannot tell which of them is running.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> launchesLoading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> launchError = new MutableLiveData<>();
    private final MutableLiveData<Throwable> trendingError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> looksLoading = new MutableLiveData<>();
    private final MutableLiveData<Throwable> tagError = new MutableLiveData<>();
    /**
     * These three are not filled here: selectSku and loadProductDetail hand them to
     * homeRepository, which reports into them.
     */
    private final SingleLiveEvent<Boolean> launchesLoaded = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> refreshLoaded = new SingleLiveEvent<>();
    private final SingleLiveEvent<TorvolioProduct> productDetail = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> productLoading = new MutableLiveData<>();
    private final MutableLiveData<List<OlapicTag>> olapicTags = new MutableLiveData<>();
    /**
     * Error sink shared by user info, search, login, trending outfits and the repository calls
     * that are given it.
     */
    private final SingleErrorLiveEvent errorSignal = new SingleErrorLiveEvent();
    private final MutableLiveData<Boolean> authSuccess = new MutableLiveData<>();
    private final MutableLiveData<Boolean> logoutFlag = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    private final MutableLiveData<Boolean> userLoaded = new MutableLiveData<>();

    public HomeViewModel(TorvolioApi torvolioApi, Store<LaunchProductSearch, String> launchStore,
                         Store<List<ShortMyLaunchProduct>, BarCode> myLaunchStore,
                         UserDataStore sessionManager, CartViewModel homeRepository,
                         OutFitRepository trendingLooksStore,
                         SchedulingRevokeApi olapicService) {
        this.torvolioApi = torvolioApi;
        this.launchStore = launchStore;
        this.myLaunchStore = myLaunchStore;
        this.sessionManager = sessionManager;
        this.homeRepository = homeRepository;
        this.trendingLooksStore = trendingLooksStore;
        this.olapicService = olapicService;

        // The auth stream is followed from construction until onCleared disposes authDisposable,
        // so a change to logged in reaches refreshMyLaunches even before the screen asks for
        // anything.
        if (!RxUtils.isNotDisposed(authDisposable)) {
            authDisposable = sessionManager.authState.compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isLoggedIn) throws Exception {
                            onAuthStateChanged(isLoggedIn);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {
                            logAuthError(error);
                        }
                    });
        }
    }

    /**
     * Logged in refreshes the repository's launch list; logged out clears this class's own
     * launchPosition field.
     */
    private void onAuthStateChanged(Boolean isLoggedIn) throws Exception {
        if (isLoggedIn) {
            refreshMyLaunches();
        } else {
            launchPosition.setValue(null);
        }
    }

    private static void logAuthError(Throwable e) throws Exception {
        Timber.e(e, "error getting auth.");
    }

    @Override
    protected void onCleared() {
        // Every Disposable field is passed here so that no subscription outlives the view model
        // and keeps writing into its LiveData.
        RxUtils.disposeAll(launchDisposable, bootstrapDisposable, authDisposable, authStatusDisposable,
                trendingDisposable, searchDisposable, trendingLooksDisposable, loginDisposable, olapicDisposable, userInfoDisposable,
                logoutDisposable);
        super.onCleared();
    }

    /**
     * Returns the repository's launch position stream, not the launchPosition field that
     * onAuthStateChanged writes.
     */
    LiveData<Pair<ShortMyLaunchProduct, Integer>> getLaunchPosition() {
        return homeRepository.getLaunchPosition();
    }

    LiveData<Throwable> getLaunchError() {
        return launchError;
    }

    LiveData<Throwable> getTrendingError() {
        return trendingError;
    }

    LiveData<Boolean> getAuthSuccess() {
        return authSuccess;
    }

    LiveData<Boolean> getLogoutFlag() {
        return logoutFlag;
    }

    LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    LiveData<Boolean> getLoading() {
        return loading;
    }

    LiveData<Boolean> getLaunchesLoading() {
        return launchesLoading;
    }

    LiveData<Boolean> getLooksLoading() {
        return looksLoading;
    }

    /**
     * The getters from here on that return homeRepository values share the repository's LiveData
     * objects, so any screen holding the same repository sees the same updates.
     */
    LiveData<Boolean> isSignedIn() {
        return homeRepository.isSignedIn();
    }

    LiveData<Loyalty> getLoyalty() {
        return homeRepository.getLoyalty();
    }

    LiveData<Boolean> getRefreshLoaded() {
        return refreshLoaded;
    }

    LiveData<TorvolioProduct> getProductDetail() {
        return productDetail;
    }

    LiveData<CategoryResultViewState> getCategoryResult() {
        return homeRepository.getCategoryResult();
    }

    LiveData<List<ShortLaunchProduct>> getLaunchProducts() {
        return launchProducts;
    }

    LiveData<List<TorvolioTrendingProduct>> getTrendingProducts() {
        return trendingProducts;
    }

    LiveData<Boolean> getLaunchesLoaded() {
        return launchesLoaded;
    }

    /**
     * Returns homeRepository.isLoggedIn() under this getter's name.
     */
    LiveData<Boolean> getRecentlyLoaded() {
        return homeRepository.isLoggedIn();
    }

    LiveData<Boolean> getUserLoaded() {
        return userLoaded;
    }

    public LiveData<List<OlapicTag>> getOlapicTags() {
        return olapicTags;
    }

    /**
     * Hands the navigation items to the repository, which stores them as its navigation items.
     */
    void setPromotionItems(List<PCFNavigationItem> navigationitems) {
        homeRepository.setNavigationItems(navigationitems);
    }

    void reloadNavigation() {
        homeRepository.reloadNavigation();
    }

    void reloadHistory() {
        homeRepository.loadRecentlyViewed();
    }

    /**
     * Flow: set loading, call revoke with the customer name from sessionManager, then on a
     * successful HTTP response start loadUserInfo; any other response or an error clears loading.
     */
    void verifyPartnerLink() {
        if (!RxUtils.isNotDisposed(olapicDisposable)) {
            loading.setValue(true);
            // The handlers sit after the scheduler transformer, so they run on the scheduler it
            // applies; the empty subscribe callbacks only end the chain, and the empty error
            // callback keeps RxJava from routing the error to its global error handler.
            olapicDisposable = olapicService.revoke("YOUR_API_KEY", sessionManager.getCustomerName())
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .doOnSuccess(new Consumer<Response<Unit>>() {
                        @Override
                        public void accept(Response<Unit> response) throws Exception {
                            onAuthStateChangedResponse(response);
                        }
                    }).doOnError(new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable e) throws Exception {
                            onOlapicError(e);
                        }
                    })
                    .subscribe(response -> { }, e -> { });
        }
    }

    /**
     * Only clears the busy flag; the error is not reported through errorSignal.
     */
    private void onOlapicError(Throwable e) throws Exception {
        loading.setValue(false);
    }

    /**
     * A non-null response with a 2xx code counts as success; anything else, such as a 401 response
     * or a null, just clears loading, and loading stays true on success until loadUserInfo
     * finishes.
     */
    private void onAuthStateChangedResponse(Response<Unit> response) {
        if (response != null && response.isSuccessful()) {
            loadUserInfo();
        } else {
            loading.setValue(false);
        }
    }

    /**
     * Requests the user info with the stored access token; loading is cleared on both outcomes,
     * success sets userLoaded and failure goes to errorSignal.
     */
    private void loadUserInfo() {
        if (!RxUtils.isNotDisposed(userInfoDisposable)) {
            userInfoDisposable = torvolioApi.getUserInfoByUser(sessionManager.getAccessToken())
                    .doOnEvent(new BiConsumer<UserInfo, Throwable>() {
                        // doOnEvent sits before the scheduler transformer, so this may run on the
                        // request's own thread; postValue is used because LiveData accepts it from
                        // any thread.
                        @Override
                        public void accept(UserInfo userInfo, Throwable e) throws Exception {
                            onUserInfoError(userInfo, e);
                        }
                    })
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<UserInfo>() {
                        @Override
                        public void accept(UserInfo userInfo) throws Exception {
                            onUserInfoLoaded(userInfo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            errorSignal.setValue(throwable);
                        }
                    });
        }
    }

    private void onUserInfoError(UserInfo userInfo, Throwable e) throws Exception {
        loading.postValue(false);
    }

    /**
     * Only sets the flag; the UserInfo itself is not stored here.
     */
    private void onUserInfoLoaded(UserInfo userInfo) throws Exception {
        userLoaded.setValue(true);
    }

    /**
     * Reads the current launch search from launchStore with get, which in Store3 can answer from
     * its memory or disk cache before going to the network. The products are flattened and cut to
     * the first jumpLimit, for example 12 products with jumpLimit 5 gives the first 5 and
     * jumpLimit 0 gives an empty list; take rejects a negative count.
     */
    void loadLaunchProducts(int jumpLimit) {
        if (!RxUtils.isNotDisposed(launchDisposable)) {
            launchesLoading.setValue(true);
            launchDisposable = launchStore.get(SELECTOR_CURRENT)
                    .toObservable()
                    .flatMapIterable(new Function<LaunchProductSearch, Iterable<ShortLaunchProduct>>() {
                        // Turns the single search result into a stream of its products so take can
                        // count them one by one; toList then gathers the kept products back into
                        // one list.
                        @Override
                        public Iterable<ShortLaunchProduct> apply(LaunchProductSearch launchProductSearch) throws Exception {
                            return launchProductSearch.getProducts();
                        }
                    })
                    .take((long) jumpLimit)
                    .toList()
                    .doOnEvent(new BiConsumer<List<ShortLaunchProduct>, Throwable>() {
                        // Runs on success and on error, so launchesLoading is always turned off;
                        // postValue is used because this runs before the scheduler transformer.
                        @Override
                        public void accept(List<ShortLaunchProduct> shortLaunchProducts, Throwable throwable) throws Exception {
                            onLaunchProductsError(shortLaunchProducts, throwable);
                        }
                    })
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<List<ShortLaunchProduct>>() {
                        @Override
                        public void accept(List<ShortLaunchProduct> products) throws Exception {
                            launchProducts.setValue(products);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            launchError.setValue(throwable);
                        }
                    });
        }
    }

    /**
     * The list and error arguments are ignored; only the loading flag changes.
     */
    private void onLaunchProductsError(List<ShortLaunchProduct> shortLaunchProducts, Throwable throwable) throws Exception {
        launchesLoading.postValue(false);
    }

    /**
     * Same pipeline as loadLaunchProducts but uses fetch, which in Store3 skips the cached entry
     * and asks the network, then updates the store. It shares launchDisposable with
     * loadLaunchProducts, so while either is running the other call is skipped.
     */
    void reloadLaunchProducts(int jumpLimit) {
        if (!RxUtils.isNotDisposed(launchDisposable)) {
            launchesLoading.setValue(true);
            launchDisposable = launchStore.fetch(SELECTOR_CURRENT)
                    .toObservable()
                    .flatMapIterable(new Function<LaunchProductSearch, Iterable<ShortLaunchProduct>>() {
                        @Override
                        public Iterable<ShortLaunchProduct> apply(LaunchProductSearch launchProductSearch) throws Exception {
                            return launchProductSearch.getProducts();
                        }
                    })
                    .take((long) jumpLimit)
                    .toList()
                    .doOnEvent(new BiConsumer<List<ShortLaunchProduct>, Throwable>() {
                        @Override
                        public void accept(List<ShortLaunchProduct> shortLaunchProducts, Throwable throwable) throws Exception {
                            onMyLaunchError(shortLaunchProducts, throwable);
                        }
                    })
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<List<ShortLaunchProduct>>() {
                        @Override
                        public void accept(List<ShortLaunchProduct> products) throws Exception {
                            launchProducts.setValue(products);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            trendingError.setValue(throwable);
                        }
                    });
        }
    }

    /**
     * Clears launchesLoading after the forced reload, whether it succeeded or failed.
     */
    private void onMyLaunchError(List<ShortLaunchProduct> shortLaunchProducts, Throwable throwable) throws Exception {
        launchesLoading.postValue(false);
    }

    /**
     * Delegates to the repository; the auth subscription in the constructor also calls this on
     * every logged-in emission.
     */
    void refreshMyLaunches() {
        homeRepository.refreshMyLaunches();
    }

    /**
     * Loads the trending product list from the API, with looksLoading set for the request and
     * cleared on both outcomes by the doOnEvent handler.
     */
    void loadTrendingLooks() {
        if (!RxUtils.isNotDisposed(trendingDisposable)) {
            looksLoading.setValue(true);
            trendingDisposable = torvolioApi.getTrendingProducts()
                    .doOnEvent(new BiConsumer<List<TorvolioTrendingProduct>, Throwable>() {
                        @Override
                        public void accept(List<TorvolioTrendingProduct> torvolioTrendingProducts, Throwable e) throws Exception {
                            onTrendingLooksError(torvolioTrendingProducts, e);
                        }
                    })
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<List<TorvolioTrendingProduct>>() {

                        @Override
                        public void accept(List<TorvolioTrendingProduct> torvolioTrendingProducts) throws Exception {
                            trendingProducts.setValue(torvolioTrendingProducts);
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors here go to tagError rather than errorSignal, so only
                            // observers of that LiveData see them.
                            tagError.setValue(throwable);
                        }
                    });
        }
    }

    /**
     * Clears looksLoading whether the trending request succeeded or failed.
     */
    private void onTrendingLooksError(List<TorvolioTrendingProduct> torvolioTrendingProducts, Throwable e) throws Exception {
        looksLoading.postValue(false);
    }

    public void clearSession() {
        homeRepository.clearSession();
    }

    /**
     * The getters from here to getRecentlyViewedError each return one repository LiveData;
     * getStyliticsByPosition and getProductsByPosition return the repository's current lists
     * directly, not LiveData.
     */
    public LiveData<List<TorvolioShortProduct>> getProductsForYou() {
        return homeRepository.getShortProducts();
    }

    public LiveData<Pair<Integer, Map<String, Float>>> getProductsForYouTags() {
        return homeRepository.getStyleScores();
    }

    public LiveData<SocialProof> getProductsForYouSocialProof() {
        return homeRepository.getSocialProof();
    }

    public LiveData<Throwable> getProductsForYouError() {
        return homeRepository.getSearchError();
    }

    public void reloadPurchases() {
        homeRepository.reloadPurchases();
    }

    public LiveData<List<RecentlyPurchasedProducts>> getRecentPurchases() {
        return homeRepository.getRecentPurchases();
    }

    public List<Pair<Integer, List<TorvolioStyliticsOutfit>>> getStyliticsByPosition() {
        return homeRepository.getOutfits();
    }

    public List<Pair<Integer, List<TorvolioShortProduct>>> getProductsByPosition() {
        return homeRepository.getTaggedProducts();
    }

    /**
     * Delegates to the repository's loadSearch.
     */
    public void reloadOutfits() {
        homeRepository.loadSearch();
    }

    public LiveData<List<TorvolioShortProduct>> getRecentlyViewed() {
        return homeRepository.getHistoryProducts();
    }

    public LiveData<Pair<Integer, Map<String, Float>>> getRecentlyViewedTags() {
        return homeRepository.getOutfitScores();
    }

    public LiveData<SocialProof> getRecentlyViewedSocialProof() {
        return homeRepository.getSocialInfo();
    }

    public LiveData<Throwable> getRecentlyViewedError() {
        return homeRepository.getHistoryError();
    }

    /**
     * Requests the tags for the query, sets productLoading for the request and publishes the tag
     * list to olapicTags; a second search while one is live is ignored, not queued.
     */
    public void searchProducts(String query) {
        if (!RxUtils.isNotDisposed(searchDisposable)) {
            productLoading.setValue(true);
            searchDisposable = torvolioApi.getOlapicTags(query)
                    .doOnEvent(new BiConsumer<List<OlapicTag>, Throwable>() {
                        @Override
                        public void accept(List<OlapicTag> olapicTags, Throwable throwable) throws Exception {
                            onSearchFinished(olapicTags, throwable);
                        }
                    })
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<List<OlapicTag>>() {

                        @Override
                        public void accept(List<OlapicTag> olapicTags) throws Exception {
                            // The outer class is named because the olapicTags parameter hides the
                            // field of the same name.
                            HomeViewModel.this.olapicTags.setValue(olapicTags);
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            errorSignal.setValue(throwable);
                        }
                    });
        }
    }

    /**
     * Clears productLoading on success and on error.
     */
    private void onSearchFinished(List<OlapicTag> olapicTags, Throwable e) throws Exception {
        productLoading.postValue(false);
    }

    /**
     * Sends the guest id and password as a LoginUserRequest; postValue here means the call can be
     * made from any thread, and errors go to errorSignal through postValue.
     */
    public void login(String guestId, String password) {
        if (!RxUtils.isNotDisposed(loginDisposable)) {
            loading.postValue(true);
            loginDisposable = torvolioApi.loginUser(new LoginUserRequest(guestId, password))
                    .doOnEvent(new BiConsumer<User, Throwable>() {
                        @Override
                        public void accept(User user, Throwable e) throws Exception {
                            onLoginError(user, e);
                        }
                    })
                    .compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<User>() {

                        @Override
                        public void accept(User user) throws Exception {
                            onLoginSucceeded(user);
                        }
                    }, errorSignal::postValue);
        }
    }

    /**
     * Despite the handler's name it runs for both outcomes, so loading is cleared after success
     * too.
     */
    private void onLoginError(User user, Throwable e) throws Exception {
        loading.postValue(false);
    }

    /**
     * Guest data is cleared before the session is marked logged in, so the refreshes that follow
     * run against the logged-in session. Loyalty errors go to the shared errorSignal, and
     * authSuccess is posted last so observers react only after the session and repository are
     * updated.
     */
    private void onLoginSucceeded(User user) throws Exception {
        sessionManager.clearGuestSession();
        homeRepository.clearGuestState();
        sessionManager.setLoggedIn(true);
        sessionManager.setProfileRefreshNeeded(true);
        homeRepository.refreshHome();
        homeRepository.loadLoyalty(errorSignal);
        homeRepository.refreshCart();
        authSuccess.postValue(true);
    }

    /**
     * The repository adds the product for this value and reports into launchesLoaded or
     * errorSignal.
     */
    void selectSku(String launchDate) {
        homeRepository.addProduct(launchesLoaded, errorSignal, launchDate);
    }

    /**
     * The repository loads the product, publishing into productDetail and refreshLoaded and
     * sending failures to errorSignal.
     */
    void loadProductDetail(String productId) {
        homeRepository.loadProduct(productId, refreshLoaded, productDetail, errorSignal);
    }

    /**
     * Builds a new LiveData on each call and fills it from the four gallery requests. Only a call
     * that starts the request gets a value in the LiveData it returns.
     */
    LiveData<List<OutFitForTag>> getOutfits() {
        MutableLiveData<List<OutFitForTag>> trendingLooks = new MutableLiveData<>();
        if (!RxUtils.isNotDisposed(trendingLooksDisposable)) {
            // zip waits for all four galleries, each asked for 10 looks, and emits once; if any
            // one fails the whole result fails and goes to errorSignal, so no partial list is
            // published.
            trendingLooksDisposable = io.reactivex.Single.zip(
                    trendingLooksStore.getGallery(TRENDING_LOOKS_MENS, 10),
                    trendingLooksStore.getGallery(TRENDING_LOOKS_WOMENS, 10),
                    trendingLooksStore.getGallery(TRENDING_LOOKS_BOYS, 10),
                    trendingLooksStore.getGallery(TRENDING_LOOKS_GIRLS, 10),
                    new Function4<List, List, List, List, List<OutFitForTag>>() {
                        // Example: mens 10, womens 3, boys 0, girls 4 gives tags for men and girls
                        // only, in that fixed order; a null list is skipped like a short one.
                        @Override
                        public List<OutFitForTag> apply(List mens, List womens, List boys, List girls) throws Exception {
                            // A gallery is only shown when it has at least four looks
                            List<OutFitForTag> tags = new ArrayList<>();
                            if (mens != null && mens.size() >= 4) {
                                tags.add(new OutFitForTag(TRENDING_LOOKS_MENS, "Trending Looks for Men", mens));
                            }
                            if (womens != null && womens.size() >= 4) {
                                tags.add(new OutFitForTag(TRENDING_LOOKS_WOMENS, "Trending Looks for Women", womens));
                            }
                            if (boys != null && boys.size() >= 4) {
                                tags.add(new OutFitForTag(TRENDING_LOOKS_BOYS, "Trending Looks for Boys", boys));
                            }
                            if (girls != null && girls.size() >= 4) {
                                tags.add(new OutFitForTag(TRENDING_LOOKS_GIRLS, "Trending Looks for Girls", girls));
                            }
                            return tags;
                        }
                    }).compose(SingleSchedulers.AppSchedulers.applySchedulers())
                    .subscribe(new Consumer<List<OutFitForTag>>() {
                              @Override
                              public void accept(List<OutFitForTag> tags) throws Exception {
                                  // Runs on the scheduler the transformer applies, so setValue is
                                  // used on the LiveData made for this call.
                                  trendingLooks.setValue(tags);
                              }
                          },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    errorSignal.setValue(throwable);
                                }
                            }
                    );
        }
        // The LiveData is returned before the request ends, so callers must observe it to see the
        // result.
        return trendingLooks;
    }

    /**
     * Returns the repository's wish list LiveData under this getter's name.
     */
    public LiveData<List<WishListItem>> getTrendingLooks() {
        return homeRepository.getWishList();
    }

    /**
     * logoutFlag follows authState directly, so it holds true while logged in. Each subscription
     * is made only once: the auth state's is kept in logoutDisposable, the guest state's in
     * authStatusDisposable.
     */
    void onLoggedIn() {
        // A second auth subscription, separate from the constructor's, that only mirrors each
        // emitted value into logoutFlag; it has no error callback.
        if (!RxUtils.isNotDisposed(logoutDisposable))
            logoutDisposable = sessionManager.authState.compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean loggedIn) throws Exception {
                        logoutFlag.postValue(loggedIn);
                    }
                });

        // Mirrors each guest-state value into refreshing, and errors from this stream are only
        // logged.
        if (!RxUtils.isNotDisposed(authStatusDisposable))
            authStatusDisposable = sessionManager.guestState
                    .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean loggedIn) throws Exception {
                            refreshing.postValue(loggedIn);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            logError(e);
                        }
                    });
    }

    /**
     * Same log message as logAuthError; used for the guest-state stream.
     */
    private static void logError(Throwable e) throws Exception {
        Timber.e(e, "error getting auth.");
    }
}
