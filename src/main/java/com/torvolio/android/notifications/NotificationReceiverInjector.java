/*
 * Assigns the receiver's two injected fields directly, one static method per field; this works
 * only because the fields are package-private and this class shares their package.
 */
package com.torvolio.android.notifications;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.db.notification.NotificationRepository;

public final class NotificationReceiverInjector {

  public static void injectPreferences(final NotificationReceiver instance,
                                       final ShopNavigator preferences) {
    instance.preferences = preferences;
  }

  public static void injectNotificationStore(final NotificationReceiver instance,
                                             final NotificationRepository notificationStore) {
    instance.notificationStore = notificationStore;
  }

}
