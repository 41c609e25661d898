/*
 * Writes each injected dependency of CartFragment into its field, one static method per field,
 * with nothing beyond the assignment. The fields have to be visible from this package, because
 * they are set directly on the instance. Two types share the simple name WishListAdapter and two
 * share CartViewModel, so one of each pair is written with its full package name. Several
 * parameter names do not match their types, for example accountStore is a WishListAdapter, so wire
 * by parameter type, not by name.
 */
package com.torvolio.android.navigation.bag.cart;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.navigation.NavigationActivity_;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.cart.adapter2.CartItemListAdapter;
import com.prolificinteractive.user.cart.adapter.sku.SkuCartItemAdapter;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.wishlist2.WishListBinding;
import com.prolificinteractive.user.wishlist.WishListAdapter;

import javax.inject.Provider;

public final class BagTabsMembersInjector {
  public static void injectBagItemsBinding(CartFragment instance,
      RecyclerViewModel bagItemsBinding) {
    instance.bagItemsBinding = bagItemsBinding;
  }

  public static void injectUnavailableItemsBinding(CartFragment instance,
      RecyclerViewModel unavailableItemsBinding) {
    instance.unavailableItemsBinding = unavailableItemsBinding;
  }

  public static void injectAdjustmentsBinding(CartFragment instance,
      RecyclerViewModel adjustmentsBinding) {
    instance.adjustmentsBinding = adjustmentsBinding;
  }

  public static void injectHeaderBinding(CartFragment instance,
      RecyclerViewModel headerBinding) {
    instance.headerBinding = headerBinding;
  }

  /**
   * Takes a LoyaltyCardState, not a view model, despite the header name.
   */
  public static void injectLoyaltyHeader(CartFragment instance,
      LoyaltyCardState loyaltyHeader) {
    instance.loyaltyHeader = loyaltyHeader;
  }

  public static void injectAlertHelper(CartFragment instance, MessageViewModel alertHelper) {
    instance.alertHelper = alertHelper;
  }

  /**
   * loyaltyTracker is a LoyaltyAwardsAdapter.
   */
  public static void injectLoyaltyTracker(CartFragment instance,
      LoyaltyAwardsAdapter loyaltyTracker) {
    instance.loyaltyTracker = loyaltyTracker;
  }

  /**
   * Takes the WishListAdapter from the wishlist package, not the one in wishlist.list used by
   * injectRecommendationsAdapter.
   */
  public static void injectAccountStore(CartFragment instance, WishListAdapter accountStore) {
    instance.accountStore = accountStore;
  }

  /**
   * Takes the WishListAdapter from wishlist.list, which is a different type from the one in
   * injectAccountStore.
   */
  public static void injectRecommendationsAdapter(CartFragment instance,
      com.prolificinteractive.user.wishlist.list.WishListAdapter recommendationsAdapter) {
    instance.recommendationsAdapter = recommendationsAdapter;
  }

  /**
   * productAdapter is a WishListBinding.
   */
  public static void injectProductAdapter(CartFragment instance, WishListBinding productAdapter) {
    instance.productAdapter = productAdapter;
  }

  public static void injectStoreSession(CartFragment instance, UserDataStore storeSession) {
    instance.storeSession = storeSession;
  }

  public static void injectNavigator(CartFragment instance, ShopNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectBagItemsAdapter(CartFragment instance,
      CartItemListAdapter bagItemsAdapter) {
    instance.bagItemsAdapter = bagItemsAdapter;
  }

  public static void injectUnavailableItemsAdapter(CartFragment instance,
      SkuCartItemAdapter unavailableItemsAdapter) {
    instance.unavailableItemsAdapter = unavailableItemsAdapter;
  }

  public static void injectAdjustmentsAdapter(CartFragment instance,
      AdjustmentListAdapter adjustmentsAdapter) {
    instance.adjustmentsAdapter = adjustmentsAdapter;
  }

  /**
   * Stores a provider instead of an instance. Through LayoutManagerFactory, each get call builds a
   * new LinearLayoutManager, so each list can get its own manager.
   */
  public static void injectLinearLayoutManagerProvider(CartFragment instance,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    instance.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  /**
   * Also a provider. Each get yields a new DividerDecoration from BagTabsModule.
   */
  public static void injectItemDecorationProvider(CartFragment instance,
      Provider<RecyclerView.ItemDecoration> itemDecorationProvider) {
    instance.itemDecorationProvider = itemDecorationProvider;
  }

  public static void injectActivity(CartFragment instance, NavigationActivity_ activity) {
    instance.activity = activity;
  }

  /**
   * Takes the CartViewModel in this package, not the repository one written by injectStoreManager.
   */
  public static void injectCartViewModel(CartFragment instance, CartViewModel cartViewModel) {
    instance.cartViewModel = cartViewModel;
  }

  /**
   * Takes the CartViewModel from base.repository, which is a different type from the one passed to
   * injectCartViewModel.
   */
  public static void injectStoreManager(CartFragment instance, com.torvolio.android.base.repository.CartViewModel storeManager) {
    instance.storeManager = storeManager;
  }

  /**
   * cartTracker is a SyteSearchTracker.
   */
  public static void injectCartTracker(CartFragment instance, SyteSearchTracker cartTracker) {
    instance.cartTracker = cartTracker;
  }

  public static void injectStoreSelectorView(CartFragment instance,
      StoreViewModel storeSelectorView) {
    instance.storeSelectorView = storeSelectorView;
  }
}
