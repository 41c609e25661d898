/*
 * Member injection for MessageViewModel: stores the given navigator in its package-private
 * analytics field.
 */
package com.torvolio.android.databinding.model;

import com.torvolio.android.base.navigation.ShopNavigator;

public final class MessageViewModelInjector {
  public static void injectAnalytics(MessageViewModel instance, ShopNavigator shopNavigator) {
    instance.analytics = shopNavigator;
  }
}
