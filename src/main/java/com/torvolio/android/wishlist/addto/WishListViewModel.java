/*
 * ViewModel for the add-to-wish-list screen that owns the observable state and hands it to an
 * interactor, which fills it in. loadWishLists and moveItem pass the same loading and error
 * holders, so a screen observing getLoading and getEvents sees both operations. The fetched lists
 * arrive in getWishLists, and moveItem passes selectedWishList for the interactor to update. This
 * class never sets a value on any holder itself.
 */
package com.torvolio.android.wishlist.addto;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;

import java.util.List;

public final class WishListViewModel
  extends ViewModel
{
  private final com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor;
  private final SingleErrorLiveEvent events;
  private final MutableLiveData<Boolean> loading;
  private final MutableLiveData<WishList> selectedWishList;
  private final MutableLiveData<List<WishList>> wishLists;
  
  public WishListViewModel(com.torvolio.android.wishlist.viewmodel.WishListViewModel paramInteractor)
  {
    this.interactor = paramInteractor;
    this.loading = new MutableLiveData();
    this.wishLists = new MutableLiveData();
    this.selectedWishList = new MutableLiveData();
    this.events = new SingleErrorLiveEvent();
  }
  
  public final SingleErrorLiveEvent getEvents()
  {
    return this.events;
  }
  
  public final LiveData<Boolean> getLoading()
  {
    // Exposed as LiveData so observers cannot post values; only the interactor writes through the
    // mutable reference.
    return (LiveData)this.loading;
  }
  
  public final LiveData<WishList> getSelectedWishList()
  {
    return (LiveData)this.selectedWishList;
  }
  
  public final LiveData<List<WishList>> getWishLists()
  {
    return (LiveData)this.wishLists;
  }
  
  public final void loadWishLists()
  {
    this.interactor.fetchWishLists(this.loading, this.wishLists, this.events);
  }
  
  public final void moveItem(String oldWishListId, String newWishListId, String wishListItemId)
  {
    com.torvolio.android.wishlist.viewmodel.WishListViewModel localInteractor = this.interactor;
    MutableLiveData localLoading = this.loading;
    // A fresh holder on each call that is not kept, so only loading, selectedWishList and events
    // carry anything observable from a move.
    MutableLiveData localMoveResult = new MutableLiveData();
    MutableLiveData localSelectedWishList = this.selectedWishList;
    SingleErrorLiveEvent localSingleErrorLiveEvent = this.events;
    localInteractor.moveItemToOtherWishList(oldWishListId, newWishListId, wishListItemId, localLoading, localMoveResult, localSelectedWishList, localSingleErrorLiveEvent, true);
  }
}
