/*
 * Static setters that write injected objects straight into the package-private fields of
 * RaffleResultsActivityBase, with one setter for each injected field. They do no checks and simply
 * overwrite, so a null passed in is stored as null. Each must run before the base onCreate reads
 * its field.
 */
package com.torvolio.android.raffle.result;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.squareup.picasso.Picasso;

public final class RaffleResultsInjector {

  public static void setPicasso(RaffleResultsActivityBase target, Picasso picasso) {
    target.picasso = picasso;
  }

  public static void setViewModelFactory(RaffleResultsActivityBase target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }

  public static void setActionButton(RaffleResultsActivityBase target,
      NavigationViewModel actionButton) {
    target.actionButton = actionButton;
  }

  public static void setMessages(RaffleResultsActivityBase target,
      MessageViewModel messages) {
    target.messages = messages;
  }

  public static void setNavigator(RaffleResultsActivityBase target, ShopNavigator navigator) {
    target.navigator = navigator;
  }

  /**
   * fileLoader, typed as CartViewModel, is the source of the share image file that the activity
   * observes.
   */
  public static void setFileLoader(RaffleResultsActivityBase target, CartViewModel fileLoader) {
    target.fileLoader = fileLoader;
  }

  public static void setBottomBar(RaffleResultsActivityBase target,
      CloseNavigationViewModel bottomBar) {
    target.bottomBar = bottomBar;
  }

}
