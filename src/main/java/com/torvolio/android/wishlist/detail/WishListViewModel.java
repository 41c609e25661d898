/*
 * Backs the wish-list detail screen. It exposes loading, action-in-progress, error, product, cart,
 * SKU and social-proof state as LiveData, and forwards list edits to the wish-list interactor
 * along with the LiveData that call should report through. List operations read the id of the
 * interactor's current wish list and do nothing when no list or id is loaded yet. Product loading
 * is the only request this class subscribes to itself; it keeps that Disposable so a second load
 * is skipped while one is live, and so onCleared can dispose it.
 */
package com.torvolio.android.wishlist.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.sitevibes.SocialProof;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WishListViewModel extends ViewModel {
    private final com.torvolio.android.wishlist.viewmodel.WishListViewModel wishListInteractor;
    private final CartViewModel userInteractor;
    private final TorvolioApi api;
    private final UserDataStore userManager;
    private final SiteVibesTracker siteVibesInteractor;
    /**
     * Mutable holders that the getters expose as read-only LiveData; several of them are also
     * passed to the interactor and cart calls.
     */
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> actionInProgress;
    private final SingleErrorLiveEvent errorHandler;
    private final MutableLiveData<TorvolioProduct> product;
    /**
     * This holder is passed to moveItemToOtherWishList but is not returned by getWishList, which
     * reads the interactor's own list instead.
     */
    private final MutableLiveData<WishList> wishList;
    private final SingleLiveEvent<Boolean> cartResult;
    private Disposable subscription;
    private final MutableLiveData<Boolean> skuUpdated;
    private final MutableLiveData<SocialProof> socialProof;

    public WishListViewModel(com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor, CartViewModel userInteractor, TorvolioApi api, UserDataStore userManager, SiteVibesTracker siteVibesInteractor) {
        super();
        this.wishListInteractor = interactor;
        this.userInteractor = userInteractor;
        this.api = api;
        this.userManager = userManager;
        this.siteVibesInteractor = siteVibesInteractor;
        this.loading = new MutableLiveData<>();
        this.actionInProgress = new MutableLiveData<>();
        this.errorHandler = new SingleErrorLiveEvent();
        this.product = new MutableLiveData<>();
        this.wishList = new MutableLiveData<>();
        this.cartResult = new SingleLiveEvent<>();
        this.skuUpdated = new MutableLiveData<>();
        this.socialProof = new MutableLiveData<>();
    }

    public final SingleErrorLiveEvent getErrorHandler() {
        return this.errorHandler;
    }

    public final LiveData<Boolean> getLoading() {
        return (LiveData)this.loading;
    }

    public final LiveData<Boolean> getActionInProgress() {
        return (LiveData)this.actionInProgress;
    }

    /**
     * Both list getters delegate to the interactor, so callers observe the interactor's LiveData
     * directly.
     */
    public final LiveData<WishList> getWishList() {
        return this.wishListInteractor.getWishList();
    }

    public final LiveData<WishList> getWishListUpdates() {
        return this.wishListInteractor.getLatestWishList();
    }

    public final LiveData<TorvolioProduct> getProduct() {
        return (LiveData)this.product;
    }

    public final LiveData<Boolean> getCartResult() {
        return (LiveData)this.cartResult;
    }

    public final LiveData<Boolean> getSkuUpdated() {
        return (LiveData)this.skuUpdated;
    }

    public final LiveData<SocialProof> getSocialProof() {
        return (LiveData)this.socialProof;
    }

    /**
     * Takes the list id from the interactor's current value; with no list or a null id, the call
     * is dropped and no error is reported. The remove flag is forwarded unchanged.
     */
    public final void toggleItem(String itemId, boolean remove) {
        WishList list = this.wishListInteractor.getWishList().getValue();
        if (list != null) {
            String id = list.getId();
            if (id != null) {
                this.wishListInteractor.removeItemFromWishList(id, itemId, this.loading, this.errorHandler, remove, this.actionInProgress);
                return;
            }
        }

    }

    /**
     * Uses the same guard as toggleItem, and the move reports through loading, wishList and
     * errorHandler.
     */
    public final void moveItem(String newWishListId, String itemId) {
        WishList list = this.wishListInteractor.getWishList().getValue();
        if (list != null) {
            String id = list.getId();
            if (id != null) {
                // mask 128: the interactor's default is used for the last argument
                this.wishListInteractor.moveItemToOtherWishList(id, newWishListId, itemId, this.loading, null, this.wishList, this.errorHandler, false);
                return;
            }
        }

    }

    /**
     * Starts a product request only when no earlier one is still live, so repeated calls during a
     * load are ignored. Loading is set true on the calling thread; doOnEvent clears it on either
     * outcome, and then the product lands in product or the error in errorHandler.
     */
    public final void loadProduct(WishListItem wishListItem) {
        if (!RxUtils.isNotDisposed(this.subscription)) {
            this.loading.setValue(true);
            Consumer<TorvolioProduct> onSuccess = product -> onProductLoaded(this, product);
            Consumer<Throwable> onError = errorHandler::setValue;
            subscription = api.getProductByStyle(wishListItem.getMasterId(), userManager.getAccessToken()).doOnEvent((product, error) -> onLoadError(this, product, error)).compose(SingleSchedulers.singleIoMainTransformer.getTransformer()).subscribe(onSuccess, onError);
        }

    }

    /**
     * Runs for both outcomes, because doOnEvent fires on success and on error; postValue clears
     * the flag whatever thread it runs on.
     */
    private static final void onLoadError(WishListViewModel viewModel, TorvolioProduct product, Throwable error) {
        viewModel.loading.postValue(false);
    }

    private static final void onProductLoaded(WishListViewModel viewModel, TorvolioProduct product) {
        viewModel.product.setValue(product);
    }

    /**
     * Forwards the list id, the item id and the chosen SKU, and is skipped when no list id is
     * known.
     */
    public final void changeSku(WishListItem wishListItem, String skuId) {
        WishList list = this.wishListInteractor.getWishList().getValue();
        if (list != null) {
            String id = list.getId();
            if (id != null) {
                this.wishListInteractor.updateItemSku(id, wishListItem.getId(), skuId, this.loading, this.errorHandler, this.skuUpdated);
            }
        }

    }

    /**
     * Sets loading before delegating; unlike the list methods, this needs no wish-list id.
     */
    public final void addToCart(String skuId) {
        this.loading.setValue(true);
        this.userInteractor.addToCart(this.cartResult, this.errorHandler, skuId);
    }

    public final void clearWishList() {
        WishList list = this.wishListInteractor.getWishList().getValue();
        if (list != null) {
            String id = list.getId();
            if (id != null) {
                this.wishListInteractor.deleteWishList(id, this.loading, this.errorHandler);
            }
        }

    }

    /**
     * Joins the master ids of the list's products with commas and no prefix, suffix or limit, so
     * ids A1 and B2 give "A1,B2". With no list or no products, productIds stays null and
     * String.valueOf passes the text "null".
     */
    public final void loadSocialProof() {
        WishList wishList = this.getWishList().getValue();
        String productIds = null;
        if (wishList != null) {
            List<WishListItem> products = wishList.getProducts();
            if (products != null) {
                productIds = kotlin.collections.CollectionsKt.joinToString((Iterable)products, (CharSequence)",", "", "", -1, "...", MasterIdExtractor.INSTANCE);
            }
        }
        this.siteVibesInteractor.loadSocialProof("products", String.valueOf(productIds), this.loading, this.socialProof);
    }

    @Override
    protected void onCleared() {
        // Releases the product subscription before the model goes away.
        RxUtils.dispose(this.subscription);
        super.onCleared();
    }
}
