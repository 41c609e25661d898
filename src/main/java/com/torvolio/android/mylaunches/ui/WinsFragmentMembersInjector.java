/*
 * Static setters that place WinsFragment's four dependencies into its fields. Each method touches
 * one field only, so they can run in any order, and they sit in the fragment's package because the
 * fields are package-private.
 */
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

  public static void injectShopNavigator(WinsFragment instance, ShopNavigator shopNavigator) {
    instance.shopNavigator = shopNavigator;
  }

  public static void injectCheckoutState(WinsFragment instance, CheckoutState checkoutState) {
    instance.checkoutState = checkoutState;
  }

  public static void injectErrorDialog(WinsFragment instance, MessageViewModel errorDialog) {
    instance.errorDialog = errorDialog;
  }

  public static void injectLaunchesViewModel(WinsFragment instance, MyLaunchesViewModel launchesViewModel) {
    // Every observer registered in onViewBound comes from this view model.
    instance.launchesViewModel = launchesViewModel;
  }
}
