/*
 * Holds the wish list screen's observable state: a loading flag, the list of wish lists, the
 * selected wish list and one-shot error messages. Each action is delegated to the interactor
 * together with the live data it should write. Callers see the loading, list and selection streams
 * as LiveData, while the mutable instances are passed only to the interactor. getPrivacyEnabled
 * returns the interactor's getProgress value rather than a field of this class.
 */
package com.torvolio.android.wishlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.wishlist.CreateWishListRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WishListViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<WishList> selectedWishList;
    private final MutableLiveData<List<WishList>> wishLists;
    private final SingleErrorLiveEvent messageHelper;
    private final com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor;

    public WishListViewModel(com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.interactor = interactor;
        this.loading = new MutableLiveData<>();
        this.selectedWishList = new MutableLiveData<>();
        this.wishLists = new MutableLiveData<>();
        this.messageHelper = new SingleErrorLiveEvent();
    }

    public final LiveData<List<WishList>> getWishLists() {
        return this.wishLists;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final LiveData<WishList> getSelectedWishList() {
        return this.selectedWishList;
    }

    public final SingleErrorLiveEvent getMessageHelper() {
        return this.messageHelper;
    }

    public final LiveData<Boolean> getPrivacyEnabled() {
        return this.interactor.getProgress();
    }

    public final void loadWishLists() {
        this.interactor.fetchWishLists(this.loading, this.wishLists, this.messageHelper);
    }

    public final void addItem(WishList wishList) {
        Intrinsics.checkNotNullParameter(wishList, "item");
        // fetchProductsForWishList takes the list stream before the loading flag, the reverse of
        // the argument order loadWishLists uses.
        this.interactor.fetchProductsForWishList(wishList, this.wishLists, this.loading, this.messageHelper);
    }

    public final void createWishList(WishList wishList) {
        Intrinsics.checkNotNullParameter(wishList, "wishList");
        // Sends updateWishListPrivacy the wish list's id and a CreateWishListRequest built from
        // its name and true. selectedWishList is passed as the live data for the call to write.
        this.interactor.updateWishListPrivacy(this.loading, this.messageHelper, wishList.getId(), new CreateWishListRequest(wishList.getName(), true), this.selectedWishList)
        ;
    }
}
