/*
 * Supplies a NotificationRepository, the last step of the database chain: the DAO provider is
 * asked first, then DatabaseModule wraps that DAO in a new repository.
 */
package com.torvolio.android.di;

import com.torvolio.android.db.dao.NotificationDao;
import com.torvolio.android.db.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<NotificationDao> daoProvider;

  @Override
  public Object get() {
    return provide();
  }

  public NotificationRepositoryFactory(DatabaseModule module,
      Provider<NotificationDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Each call asks daoProvider again and yields a new NotificationRepository, since the module
   * constructs one every time.
   */
  public NotificationRepository provide() {
    return provideNotificationRepository(module, daoProvider.get());
  }

  public static NotificationRepositoryFactory create(DatabaseModule module,
      Provider<NotificationDao> daoProvider) {
    return new NotificationRepositoryFactory(module, daoProvider);
  }

  public static NotificationRepository provideNotificationRepository(DatabaseModule instance,
      NotificationDao notificationDao) {
    // Dagger's check throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(notificationDao));
  }
}
