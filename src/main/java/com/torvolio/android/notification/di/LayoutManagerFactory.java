/*
 * Dagger factory that builds a LinearLayoutManager for the notification screen. Each get pulls the
 * current NotificationFragment from its provider, passes it to
 * NotificationModule.provideLayoutManager, and rejects a null result through
 * Preconditions.checkNotNullFromProvides. No instance is cached, so every call yields a newly
 * built manager.
 */
package com.torvolio.android.notification.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.notification.NotificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  private NotificationModule module;

  private Provider<NotificationFragment> controllerProvider;

  public LayoutManagerFactory(NotificationModule module, Provider<NotificationFragment> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return createLayoutManager();
  }

  public LinearLayoutManager createLayoutManager() {
    return provideLayoutManager(module, controllerProvider.get());
  }

  public static LinearLayoutManager provideLayoutManager(NotificationModule module,
      NotificationFragment controller) {
    return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(controller));
  }

}
