package com.torvolio.android.wishlist.addto;

import com.torvolio.android.wishlist.viewmodel.WishListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new WishListViewModel on every get(), taking the interactor from
 * the provider each time.
 */
public final class WishListViewModelFactory
  implements Factory
{
  private final Provider<WishListInteractor> interactorProvider;
  
  @Override
  public Object get()
  {
    return provideViewModel();
  }
  
  public WishListViewModelFactory(Provider<WishListInteractor> paramProvider)
  {
    this.interactorProvider = paramProvider;
  }
  
  public static WishListViewModelFactory create(Provider<WishListInteractor> paramProvider)
  {
    return new WishListViewModelFactory(paramProvider);
  }
  
  /**
   * Static path so callers can build the view model without a factory instance.
   */
  public static WishListViewModel createViewModel(WishListInteractor paramInteractor)
  {
    return new WishListViewModel(paramInteractor);
  }
  
  public WishListViewModel provideViewModel()
  {
    return createViewModel((WishListInteractor)this.interactorProvider.get());
  }
}
