/*
 * Supplies the NotificationDao by asking DatabaseModule for it from the AppDatabase the provider
 * returns, so the database binding must resolve first.
 */
package com.torvolio.android.di;

import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  @Override
  public Object get() {
    return provide();
  }

  public NotificationDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The database is fetched on each call, and the DAO comes from appDatabase.notificationDao, so
   * whether it is reused depends on AppDatabase.
   */
  public NotificationDao provide() {
    return provideNotificationDao(module, databaseProvider.get());
  }

  public static NotificationDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new NotificationDaoFactory(module, databaseProvider);
  }

  public static NotificationDao provideNotificationDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // Rejects a null DAO with a NullPointerException from Dagger's check.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDao(appDatabase));
  }
}
