/*
 * Holds the dialog's request state and forwards each dialog action to a WishListViewModel, passing
 * it the LiveData it should update. The loading and error streams are shared by all four actions.
 * The list created by createAndReplaceWishList goes to wishListResult, while the other three
 * actions report to success.
 */
package com.torvolio.android.wishlist.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.wishlist.CreateWishListRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

public final class WishListDialogViewModel extends ViewModel {
    /**
     * Runs the actual requests and writes their outcome into the LiveData handed to it.
     */
    private final WishListViewModel interactor;
    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> success;
    private final MutableLiveData<WishList> wishListResult;
    private final SingleErrorLiveEvent errorEvent;

    public final SingleErrorLiveEvent getErrorEvent() {
        return this.errorEvent;
    }

    public final LiveData<Boolean> getSuccess() {
        return this.success;
    }

    public final LiveData<WishList> getWishListResult() {
        return this.wishListResult;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void createWishList(String name) {
        // The second CreateWishListRequest argument is where renameWishList passes isPublic, so a
        // new list starts with it false.
        this.interactor.createWishList(this.loading, this.success, this.errorEvent, new CreateWishListRequest(name, false));
    }

    public final void createAndReplaceWishList(String name, String oldWishListId, String wishListItemId) {
        // moveAll stays false: only the given item goes to the new list.
        this.interactor.createAndUpdateToWishList(this.loading, this.wishListResult, this.errorEvent,
                new CreateWishListRequest(name, false), oldWishListId, wishListItemId, false);
    }

    public final void renameWishList(String name, WishList wishList) {
        // Only the name changes; the list's current isPublic value is sent back as it was.
        this.interactor.updateWishList(this.loading, this.success, this.errorEvent, wishList.getId(), new CreateWishListRequest(name, wishList.isPublic()));
    }

    public final void duplicateWishList(String name, WishList item) {
        // Unlike the other actions, the interactor here gets the whole list rather than its id.
        this.interactor.duplicateWishList(item, name, this.loading, this.success, this.errorEvent);
    }

    public WishListDialogViewModel(WishListViewModel interactor) {
        super();
        this.interactor = interactor;
        this.loading = new MutableLiveData<>();
        this.success = new MutableLiveData<>();
        this.wishListResult = new MutableLiveData<>();
        this.errorEvent = new SingleErrorLiveEvent();
    }
}
