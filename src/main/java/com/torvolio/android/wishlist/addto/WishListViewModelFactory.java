/*
 * Dagger factory for the add-to-wish-list WishListViewModel. get and provideViewModel pull an
 * interactor from the provider and build a new view model on every call, so nothing is cached
 * here. create and createViewModel offer the same steps as static calls.
 */
package com.torvolio.android.wishlist.addto;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListViewModelFactory
  implements Factory
{
  private final Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider;
  
  @Override
  public Object get()
  {
    return provideViewModel();
  }
  
  public WishListViewModelFactory(Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider)
  {
    this.interactorProvider = interactorProvider;
  }
  
  public static WishListViewModelFactory create(Provider<com.torvolio.android.wishlist.viewmodel.WishListViewModel> interactorProvider)
  {
    return new WishListViewModelFactory(interactorProvider);
  }
  
  public static WishListViewModel createViewModel(com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor)
  {
    return new WishListViewModel(interactor);
  }
  
  public WishListViewModel provideViewModel()
  {
    return createViewModel(this.interactorProvider.get());
  }
}
