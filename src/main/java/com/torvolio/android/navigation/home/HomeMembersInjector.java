/*
 * Static setters that write each dependency into the matching HomeFragment field. Every method is
 * a single field assignment, with no null check, no copy and no required order between calls, so
 * the fragment's fields must be visible from this package. Several method names differ from the
 * field they set, as noted below. Swapping two setters of the same type would put a dependency
 * into the wrong field without any compile error.
 */
package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import com.torvolio.android.api.session.BopisRopisToggle;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.deeplink.DeepLinkDispatcher;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.home.adapters.ShortLaunchProductAdapter;
import com.torvolio.android.navigation.home.adapters.productforyou.ProductForYouAdapter;
import com.torvolio.android.navigation.home.recentlyviewed.RecentlyViewedAdapter;
import com.torvolio.android.navigation.home.adapters.recommended.RecommendedProductsAdapter;
import com.torvolio.android.navigation.home.olapic.grid.OlapicGridAdapter;
import com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedAdapter;
import com.torvolio.android.navigation.home.adapters.outfits.StyliticsOutfitsAdapter;
import com.torvolio.android.navigation.home.adapters.promotions.PromotionalAdapter;
import com.torvolio.android.navigation.home.trending.TrendingPagerAdapter;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter;
import com.prolificinteractive.user.wishlist2.WishListBinding;

public final class HomeMembersInjector {
  /**
   * Overwrites whatever the field already held, as every setter here does.
   */
  public static void injectLoyaltyCardState(HomeFragment instance, LoyaltyCardState loyaltyCardState) {
    instance.loyaltyCardState = loyaltyCardState;
  }

  /**
   * The five RecyclerViewModel setters differ only by number: 1 sets promotionsRecycler, 2
   * olapicRecyclerModel, 3 recentlyViewedRecycler, 4 productForYouRecycler and 5
   * recentlyPurchasedRecycler.
   */
  public static void injectRecyclerModel1(HomeFragment instance, RecyclerViewModel recyclerModel1) {
    instance.promotionsRecycler = recyclerModel1;
  }

  /**
   * It has the same parameter type as the other model setters, so only the number decides which
   * field is set.
   */
  public static void injectRecyclerModel2(HomeFragment instance, RecyclerViewModel recyclerModel2) {
    instance.olapicRecyclerModel = recyclerModel2;
  }

  public static void injectWishListBinding(HomeFragment instance, WishListBinding wishListBinding) {
    instance.wishListBinding = wishListBinding;
  }

  public static void injectMessageViewModel(HomeFragment instance, MessageViewModel messageViewModel) {
    instance.messageViewModel = messageViewModel;
  }

  /**
   * This adapter and recycler model 3 are set by separate calls.
   */
  public static void injectRecentlyViewedAdapter(HomeFragment instance,
      RecentlyViewedAdapter recentlyViewedAdapter) {
    instance.recentlyViewedAdapter = recentlyViewedAdapter;
  }

  public static void injectRecyclerModel3(HomeFragment instance, RecyclerViewModel recyclerModel3) {
    instance.recentlyViewedRecycler = recyclerModel3;
  }

  public static void injectProductForYouAdapter(HomeFragment instance,
      ProductForYouAdapter productForYouAdapter) {
    instance.productForYouAdapter = productForYouAdapter;
  }

  public static void injectRecyclerModel4(HomeFragment instance, RecyclerViewModel recyclerModel4) {
    instance.productForYouRecycler = recyclerModel4;
  }

  public static void injectRecyclerModel5(HomeFragment instance, RecyclerViewModel recyclerModel5) {
    instance.recentlyPurchasedRecycler = recyclerModel5;
  }

  public static void injectRecentlyPurchasedAdapter(HomeFragment instance,
      RecentlyPurchasedAdapter recentlyPurchasedAdapter) {
    instance.recentlyPurchasedAdapter = recentlyPurchasedAdapter;
  }

  public static void injectShopNavigator(HomeFragment instance, ShopNavigator shopNavigator) {
    instance.shopNavigator = shopNavigator;
  }

  public static void injectUserDataStore(HomeFragment instance, UserDataStore userDataStore) {
    instance.userDataStore = userDataStore;
  }

  public static void injectBopisRopisToggle(HomeFragment instance,
      BopisRopisToggle bopisRopisToggle) {
    instance.bopisRopisToggle = bopisRopisToggle;
  }

  /**
   * Stored under the field name launchesAdapter.
   */
  public static void injectShortLaunchProductAdapter(HomeFragment instance,
      ShortLaunchProductAdapter shortLaunchProductAdapter) {
    instance.launchesAdapter = shortLaunchProductAdapter;
  }

  public static void injectPromotionalAdapter(HomeFragment instance,
      PromotionalAdapter promotionalAdapter) {
    instance.promotionalAdapter = promotionalAdapter;
  }

  public static void injectStyliticsOutfitsAdapter(HomeFragment instance,
      StyliticsOutfitsAdapter styliticsOutfitsAdapter) {
    instance.styliticsOutfitsAdapter = styliticsOutfitsAdapter;
  }

  /**
   * Despite the name, takes a RecommendedProductsAdapter and stores it in launchProductAdapter.
   */
  public static void injectTrendingAdapter(HomeFragment instance,
      RecommendedProductsAdapter trendingAdapter) {
    instance.launchProductAdapter = trendingAdapter;
  }

  /**
   * Takes a TrendingPagerAdapter; this is a different setter from injectTrendingAdapter above.
   */
  public static void injectTrendingProductsAdapter(HomeFragment instance,
      TrendingPagerAdapter trendingProductsAdapter) {
    instance.trendingProductsAdapter = trendingProductsAdapter;
  }

  /**
   * Takes a TrendingLooksAdapter and stores it as outfitsPagerAdapter.
   */
  public static void injectOutfitsPagerAdapter(HomeFragment instance,
      TrendingLooksAdapter outfitsPagerAdapter) {
    instance.outfitsPagerAdapter = outfitsPagerAdapter;
  }

  public static void injectOlapicAdapter(HomeFragment instance, OlapicGridAdapter olapicAdapter) {
    instance.olapicAdapter = olapicAdapter;
  }

  public static void injectGridSpacingDecoration(HomeFragment instance,
      SpacingDecoration gridSpacingDecoration) {
    instance.gridSpacingDecoration = gridSpacingDecoration;
  }

  /**
   * Stores the Provider itself, not an instance, so the fragment chooses when and how often to
   * call get.
   */
  public static void injectLinearLayoutManagerProvider(HomeFragment instance,
      javax.inject.Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    instance.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  /**
   * A provider of a SnapHelper, stored under the name scrollListenerProvider.
   */
  public static void injectScrollListenerProvider(HomeFragment instance,
      javax.inject.Provider<SnapHelper> scrollListenerProvider) {
    instance.scrollListenerProvider = scrollListenerProvider;
  }

  /**
   * A single LinearLayoutManager, separate from linearLayoutManagerProvider above.
   */
  public static void injectLayoutManager(HomeFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectHomeViewModel(HomeFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  /**
   * A DeepLinkDispatcher stored as navigator; shopNavigator above is a separate ShopNavigator
   * dependency.
   */
  public static void injectNavigator(HomeFragment instance, DeepLinkDispatcher navigator) {
    instance.navigator = navigator;
  }

  /**
   * A BiometricChecker stored as onboardingHelper.
   */
  public static void injectOnboardingHelper(HomeFragment instance, BiometricChecker onboardingHelper) {
    instance.onboardingHelper = onboardingHelper;
  }
}
