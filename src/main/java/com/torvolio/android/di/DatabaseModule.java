/*
 * Builds the database chain in order: AppDatabase from the Application, its NotificationDao, then
 * a NotificationRepository wrapping that DAO.
 */
package com.torvolio.android.di;

import android.app.Application;

import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.dao.NotificationDao;
import com.torvolio.android.db.notification.NotificationRepository;

public class DatabaseModule {
   public final AppDatabase provideAppDatabase(Application app) {
      return AppDatabase.Companion.getInstance(app);
   }

   public final NotificationDao provideNotificationDao(AppDatabase appDatabase) {
      return appDatabase.notificationDao();
   }

   public final NotificationRepository provideNotificationRepository(NotificationDao notificationDao) {
      // Creates a new repository on each call, so any sharing must come from how this binding is
      // held.
      return new NotificationRepository(notificationDao);
   }
}
