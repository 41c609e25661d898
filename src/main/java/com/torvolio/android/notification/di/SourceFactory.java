/*
 * Dagger factory for the Notification click listener. get reads the current fragment from the
 * provider and passes it to NotificationModule.provideSource, which returns the fragment cast to
 * ItemClickListener2. A null result is rejected by checkNotNullFromProvides.
 */
package com.torvolio.android.notification.di;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.notification.NotificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SourceFactory implements Factory<ItemClickListener2<Notification>> {
  private NotificationModule module;

  private Provider<NotificationFragment> controllerProvider;

  public SourceFactory(NotificationModule module, Provider<NotificationFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ItemClickListener2<Notification> get() {
    return createSource();
  }

  public ItemClickListener2<Notification> createSource() {
    // The provider is consulted on every call; nothing is cached between calls.
    return provideSource(module, controllerProvider.get());
  }

  public static ItemClickListener2<Notification> provideSource(NotificationModule module,
      NotificationFragment controller) {
    return Preconditions.checkNotNullFromProvides(module.provideSource(controller));
  }

}
