/*
 * Handles push notification broadcasts. One custom open action launches the main navigation screen
 * with the intent's data. The push library's received and opened actions parse the extras into a
 * notification, then insert it or mark it read in the repository. After any action, recognized or
 * not, the unread count is read from the repository on background schedulers and pushed to the app
 * icon badge. Both collaborators are injected fields that must be set before onReceive uses them.
 */
package com.torvolio.android.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.BundleUtils;
import com.torvolio.android.db.mapper.NotificationUtilsKt;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationAction;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.notification.NotificationParser;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;

import dagger.android.AndroidInjection;
import dagger.android.DaggerBroadcastReceiver;
import timber.log.Timber;

import java.util.Map;

import javax.inject.Inject;

public class NotificationReceiver extends DaggerBroadcastReceiver {

    @Inject
    ShopNavigator preferences;
    @Inject
    NotificationRepository notificationStore;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AndroidInjection.inject(this, context);

        // The custom action is matched exactly, while the two push actions below are matched
        // ignoring case.
        if ("com.torvolio.android.intent.BRAZE_NOTIFICATION_OPENED".equals(intent.getAction())) {
            Intent openIntent = new Intent(context, NavigationActivity_.class);
            openIntent.setData(intent.getData());
            // A broadcast receiver's context is not an activity, so starting an activity from it
            // needs a new task.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openIntent);
        } else if ("com.braze.push.intent.NOTIFICATION_RECEIVED".equalsIgnoreCase(intent.getAction())) {
            handleNotificationEvent(intent, NotificationAction.ADD);
        } else if ("com.braze.push.intent.NOTIFICATION_OPENED".equalsIgnoreCase(intent.getAction())) {
            handleNotificationEvent(intent, NotificationAction.READ);
        }

        // Runs for every broadcast, so the badge is refreshed even for actions that change
        // nothing.
        updateBadge(context);
    }

    private void handleNotificationEvent(Intent intent, NotificationAction action) {
        Notification notification = null;
        try {
            Bundle bundle = intent.getExtras();
            Map<String, Object> parameters = BundleUtils.bundleToMap(bundle);

            // Without this key the event is dropped silently; a key mapped to null makes toString
            // throw, which the catch below logs.
            if (parameters.containsKey("ab_cd")) {
                notification = NotificationParser.parse(parameters.get("ab_cd").toString(), parameters);
            }

            if (notification != null) {
                switch (action) {
                    case ADD:
                        notificationStore.insert(notification);
                        break;
                    case READ:
                        notificationStore.markAsRead(notification);
                        break;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Not able to parse notification data");
        }
    }

    private void updateBadge(Context context) {
        try {
            // Errors emitted by the count stream go to logUnreadCountError; this catch only covers
            // exceptions thrown while building or subscribing to it.
            notificationStore.getCount()
                    .compose(ObservableSchedulers.AuthSchedulers.applySchedulers())
                    .subscribe(
                            integer -> applyBadgeCount(context, integer),
                            NotificationReceiver::logUnreadCountError
                    );
        } catch (Exception e) {
            Timber.d("Not able to update app icon badge");
        }
    }

    private static void applyBadgeCount(Context context, Integer integer) throws Exception {
        NotificationUtilsKt.updateBadgeCount(context, integer);
    }

    private static void logUnreadCountError(Throwable e) throws Exception {
        Timber.e(e, "error getting unread notification count");
    }

}
