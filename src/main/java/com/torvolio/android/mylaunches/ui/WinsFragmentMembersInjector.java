package com.torvolio.android.mylaunches.ui;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.mylaunches.MyLaunchesViewModel;

/**
 * Assigns the package-private fields directly. It must run before onViewBound, because the
 * observers there use launchesViewModel.
 */
public final class WinsFragmentMembersInjector {

  public static void injectTracker(WinsFragment instance, ShopNavigator tracker) {
    instance.shopNavigator = tracker;
  }

  public static void injectNavigator(WinsFragment instance, CheckoutState navigator) {
    instance.checkoutState = navigator;
  }

  public static void injectErrorDialog(WinsFragment instance, MessageViewModel errorDialog) {
    instance.errorDialog = errorDialog;
  }

  public static void injectViewModel(WinsFragment instance, MyLaunchesViewModel viewModel) {
    instance.launchesViewModel = viewModel;
  }
}
