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
import com.prolificinteractive.login.LoginGate;
import com.prolificinteractive.user.imagepager.ImagePagerAdapter;

/**
 * Static setters, one per injected field of LaunchProductActivity. Each field is assigned
 * directly, so those fields must be visible within this package. Overloads are chosen by the
 * static type of the second argument, so each field needs a distinct type for this pattern to
 * work.
 */
public final class RaffleFieldInjector {
  public static void injectField(
      LaunchProductActivity instance, CloseNavigationViewModel toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectField(LaunchProductActivity instance,
      MessageViewModel snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  public static void injectField(
      LaunchProductActivity instance, ProductViewModel productTracker) {
    instance.productTracker = productTracker;
  }

  public static void injectField(LaunchProductActivity instance,
      RaffleButtonState raffleBanner) {
    instance.raffleBanner = raffleBanner;
  }

  public static void injectField(LaunchProductActivity instance,
      RaffleStageViewModel timelineHeader) {
    instance.timelineHeader = timelineHeader;
  }

  public static void injectField(LaunchProductActivity instance,
      RaffleTimelineViewModel outcomeView) {
    instance.outcomeView = outcomeView;
  }

  public static void injectField(LaunchProductActivity instance,
      RaffleDetailsViewModel entryStatus) {
    instance.entryStatus = entryStatus;
  }

  public static void injectField(LaunchProductActivity instance,
      RaffleBannerViewModel resultView) {
    instance.resultView = resultView;
  }

  public static void injectField(
      LaunchProductActivity instance, IconButtonViewModel statusBar) {
    instance.statusBar = statusBar;
  }

  /**
   * ConfirmationWindowHolder lives in this package and is injected like the view models above.
   */
  public static void injectField(LaunchProductActivity instance,
      ConfirmationWindowHolder priceView) {
    instance.priceView = priceView;
  }

  public static void injectField(LaunchProductActivity instance,
      CheckoutState shippingView) {
    instance.shippingView = shippingView;
  }

  /**
   * This factory is what the activity needs to obtain its ViewModel instances, so it must be set
   * before that lookup.
   */
  public static void injectField(
      LaunchProductActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectField(
      LaunchProductActivity instance, ShopNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectField(LaunchProductActivity instance,
      ImagePagerAdapter imageAdapter) {
    instance.imageAdapter = imageAdapter;
  }

  public static void injectField(
      LaunchProductActivity instance, LoginGate loginGate) {
    instance.loginGate = loginGate;
  }
}
