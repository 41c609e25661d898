/*
 * A view model behind the move dialog that exposes loading, list, move-result and error streams
 * and hands the actual work to the shared WishListViewModel interactor. loadWishLists fills
 * wishLists; the dialog reacts by calling loadOtherWishLists, which derives the list shown in the
 * dialog. moveItem moves an item out of the interactor's current list into a chosen one and
 * reports the result through moveSuccess.
 */
package com.torvolio.android.wishlist.move;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.wishlist.viewmodel.WishListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MoveToWishListViewModel extends ViewModel {
    /**
     * The interactor's getWishList holds the list the item currently belongs to; both filtering
     * and moving read it.
     */
    private final WishListViewModel interactor;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<List<WishList>> wishLists = new MutableLiveData<>();
    private final MutableLiveData<List<WishList>> otherWishLists = new MutableLiveData<>();
    /**
     * Only passed to the interactor during a move; it is not exposed here.
     */
    private final MutableLiveData<WishList> selectedWishList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> moveSuccess = new MutableLiveData<>();
    private final SingleErrorLiveEvent errorHandler = new SingleErrorLiveEvent();

    public MoveToWishListViewModel(WishListViewModel wishListViewModel) {
        Intrinsics.checkNotNullParameter(wishListViewModel, "interactor");
        this.interactor = wishListViewModel;
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final LiveData<Boolean> getMoveSuccess() {
        return this.moveSuccess;
    }

    public final SingleErrorLiveEvent getErrorHandler() {
        return this.errorHandler;
    }

    public final LiveData<List<WishList>> getWishLists() {
        return this.wishLists;
    }

    public final LiveData<List<WishList>> getOtherWishLists() {
        return this.otherWishLists;
    }

    public final void loadWishLists() {
        this.interactor.fetchWishLists(this.loading, this.wishLists, this.errorHandler);
    }

    /**
     * Example: if wishLists holds A, B and C and the current list is B, the result is a new
     * placeholder followed by A and C. The placeholder is filtered like the other entries. If
     * there is no current list, any entry with a null id is dropped, because two null ids count as
     * equal. A null wishLists value yields only the placeholder, if it survives the filter.
     */
    public final void loadOtherWishLists() {
        ArrayList arrayList = new ArrayList();
        List current = this.wishLists.getValue();
        if (current != null) {
            arrayList.addAll(current);
        }
        MutableLiveData<List<WishList>> target = this.otherWishLists;
        // Placeholder entry for position 0, then every list except the one the item is in
        arrayList.add(0, new WishList());
        Unit unit = Unit.INSTANCE;
        Iterable iterable = (Iterable) arrayList;
        Collection otherLists = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            WishList currentWishList = this.interactor.getWishList().getValue();
            if (!Intrinsics.areEqual((Object) ((WishList) next).getId(), (Object) (currentWishList == null ? null : currentWishList.getId()))) {
                otherLists.add(next);
            }
        }
        target.setValue((List) otherLists);
    }

    /**
     * Does nothing when the interactor has no current list or that list has no id; otherwise the
     * interactor receives the source id, the target id, the item id and the LiveData it reports
     * into.
     */
    public final void moveItem(String newWishListId, String itemId) {
        Intrinsics.checkNotNullParameter(newWishListId, "newWishListId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        WishList current = this.interactor.getWishList().getValue();
        if (current != null) {
            String id = current.getId();
            if (id != null) {
                this.interactor.moveItemToOtherWishList(id, newWishListId, itemId, this.loading, this.moveSuccess, this.selectedWishList, this.errorHandler, false);
            }
        }
    }
}
