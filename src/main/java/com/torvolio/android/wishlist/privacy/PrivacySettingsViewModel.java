/*
 * Holds the privacy state of the wish list currently held by a WishListViewModel and forwards
 * changes to it. updatePrivacy builds a CreateWishListRequest from the list's current name and the
 * new public flag, and passes along the three streams the dialog observes for loading, success and
 * errors.
 */
package com.torvolio.android.wishlist.privacy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.wishlist.CreateWishListRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsViewModel extends ViewModel {
    private final WishListViewModel interactor;
    private final MutableLiveData<Boolean> privacyData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    private final SingleErrorLiveEvent errorEvents = new SingleErrorLiveEvent();

    public PrivacySettingsViewModel(WishListViewModel interactor) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.interactor = interactor;
    }

    public final LiveData<Boolean> getPrivacyLiveData() {
        return this.privacyData;
    }

    public final LiveData<Boolean> getSaveSuccessLiveData() {
        return this.saveSuccess;
    }

    public final SingleErrorLiveEvent getErrorEvents() {
        return this.errorEvents;
    }

    public final boolean isPublic() {
        WishList wishList = this.interactor.getWishList().getValue();
        // Reads the interactor's current value once; later changes to the list are not followed
        // here.
        return wishList == null ? false : wishList.isPublic();
    }

    public final void updatePrivacy(boolean isPublic) {
        WishList wishList = this.interactor.getWishList().getValue();
        // With no loaded list or no id the request is dropped: no stream changes, so the dialog
        // stays open and shows no error.
        if (wishList != null) {
            String id = wishList.getId();
            if (id != null) {
                this.interactor.updateWishList(this.privacyData, this.saveSuccess, this.errorEvents, id, new CreateWishListRequest(wishList.getName(), isPublic));
            }
        }
    }
}
