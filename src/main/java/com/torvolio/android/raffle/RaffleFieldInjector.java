/*
 * Writes dependencies straight into the fields of an existing RaffleDetailActivity. Each call sets
 * exactly one field, returns nothing and checks nothing. Calls may therefore come in any order,
 * and a second call for the same type replaces the earlier value.
 */
package com.torvolio.android.raffle;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.raffle.state.ProductViewModel;
import com.torvolio.android.raffle.state.RaffleButtonState;
import com.torvolio.android.raffle.timeline.RaffleBannerViewModel;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;
import com.torvolio.android.raffle.timeline.RaffleStageViewModel;
import com.torvolio.android.raffle.timeline.RaffleTimelineViewModel;
import com.prolificinteractive.auth.LoginGate;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;

/**
 * Static setters, one per injected field of RaffleDetailActivity. Each field is assigned
 * directly, so those fields must be visible within this package. Overloads are chosen by the
 * static type of the second argument, so each field needs a distinct type for this pattern to
 * work.
 */
public final class RaffleFieldInjector {
  /**
   * A null argument is stored as given; a bare null literal would not compile, because it matches
   * every overload.
   */
  public static void injectField(
      RaffleDetailActivity instance, CloseNavigationViewModel toolbar) {
    instance.closeNavigation = toolbar;
  }

  public static void injectField(RaffleDetailActivity instance,
      MessageViewModel snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectField(
      RaffleDetailActivity instance, ProductViewModel productTracker) {
    instance.productTracker = productTracker;
  }

  /**
   * Only the argument type RaffleButtonState routes the value to raffleBanner; parameter names
   * here differ from field names and have no effect.
   */
  public static void injectField(RaffleDetailActivity instance,
      RaffleButtonState raffleBanner) {
    instance.raffleBanner = raffleBanner;
  }

  public static void injectField(RaffleDetailActivity instance,
      RaffleStageViewModel timelineHeader) {
    instance.timelineHeader = timelineHeader;
  }

  public static void injectField(RaffleDetailActivity instance,
      RaffleTimelineViewModel outcomeView) {
    instance.outcomeView = outcomeView;
  }

  public static void injectField(RaffleDetailActivity instance,
      RaffleDetailsViewModel entryStatus) {
    instance.entryStatus = entryStatus;
  }

  public static void injectField(RaffleDetailActivity instance,
      RaffleBannerViewModel resultView) {
    instance.resultView = resultView;
  }

  public static void injectField(
      RaffleDetailActivity instance, IconButtonViewModel statusBar) {
    instance.statusBar = statusBar;
  }

  /**
   * Receives the ConfirmationWindowHolder from this package; its Dagger factory builds a new
   * holder on each get call.
   */
  public static void injectField(RaffleDetailActivity instance,
      ConfirmationWindowHolder priceView) {
    instance.priceView = priceView;
  }

  /**
   * CheckoutState goes into shippingView; like every setter here, it stores the reference itself,
   * so the activity and the caller share one object.
   */
  public static void injectField(RaffleDetailActivity instance,
      CheckoutState shippingView) {
    instance.shippingView = shippingView;
  }

  /**
   * Keyed on the nested ViewModelProvider.Factory interface; an implementation of that interface
   * is stored in viewModelFactory.
   */
  public static void injectField(
      RaffleDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectField(
      RaffleDetailActivity instance, ShopNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectField(RaffleDetailActivity instance,
      ImagePagerAdapter imageAdapter) {
    instance.imageAdapter = imageAdapter;
  }

  public static void injectField(
      RaffleDetailActivity instance, LoginGate loginGate) {
    instance.loginGate = loginGate;
  }
}
