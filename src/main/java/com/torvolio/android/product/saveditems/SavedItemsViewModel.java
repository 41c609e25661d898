/*
 * Holds the saved items screen's one-shot events and forwards work to a CartViewModel interactor.
 * loadProduct and selectSku hand this model's own event holders to the interactor, which fills
 * them: loadingState and selectedProduct for product loads, refreshTrigger for cart adds, and
 * errorHandler for both. Cart loading state and the wish list come straight from the interactor,
 * with a check that they are not null.
 */
package com.torvolio.android.product.saveditems;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SavedItemsViewModel extends ViewModel {
    /**
     * The event fields are exposed only as read-only LiveData, so the only code that can post to
     * them is the interactor they are handed to.
     */
    private final SingleLiveEvent<Boolean> refreshTrigger;
    private final SingleLiveEvent<Boolean> loadingState;
    private final SingleLiveEvent<TorvolioProduct> selectedProduct;
    /**
     * The error event goes to every interactor call but has no getter here.
     */
    private final SingleErrorLiveEvent errorHandler;
    private final CartViewModel interactor;

    public SavedItemsViewModel(CartViewModel interactor) {
        super();
        this.interactor = interactor;
        this.refreshTrigger = new SingleLiveEvent<>();
        this.loadingState = new SingleLiveEvent<>();
        this.selectedProduct = new SingleLiveEvent<>();
        this.errorHandler = new SingleErrorLiveEvent();
    }

    public final LiveData<Boolean> getRefreshTrigger() {
        return this.refreshTrigger;
    }

    public final LiveData<Boolean> getCartLoading() {
        LiveData<Boolean> data = this.interactor.getCartLoading();
        // Throws if the interactor returns null, naming the expression that was null.
        Intrinsics.checkNotNullExpressionValue(data, "interactor.cartLoading");
        return data;
    }

    public final LiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final LiveData<TorvolioProduct> getSelectedProduct() {
        return this.selectedProduct;
    }

    public final void selectSku(String sku) {
        // A null sku is passed through unchanged; the activity sends null when no SKU matches the
        // chosen size.
        this.interactor.addToCart(this.refreshTrigger, this.errorHandler, sku);
    }

    public final void loadProduct(String masterId) {
        this.interactor.loadProduct(masterId, this.loadingState, this.selectedProduct, this.errorHandler);
    }

    public final LiveData<List<WishListItem>> getSavedItems() {
        LiveData<List<WishListItem>> data = this.interactor.getWishList();
        Intrinsics.checkNotNullExpressionValue(data, "interactor.getWishList()");
        return data;
    }
}
