/*
 * Dagger factory that builds a new MessageViewModel on each get(). It passes the current
 * ServerUrlProvider to the constructor and then injects the navigator into the analytics field.
 * The order matters because the constructor reads the account id at once, while analytics is
 * needed only later, by action clicks.
 */
package com.torvolio.android.databinding.model;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageViewModelFactory implements Factory<MessageViewModel> {
  private Provider<ServerUrlProvider> pcfCore;
  private Provider<ShopNavigator> analytics;

  public MessageViewModelFactory(
      Provider<ServerUrlProvider> pcfCore, Provider<ShopNavigator> analytics) {
    this.pcfCore = pcfCore;
    this.analytics = analytics;
  }

  @Override
  public MessageViewModel get() {
    return create();
  }

  public MessageViewModel create() {
    final MessageViewModel instance = newInstance(pcfCore.get());
    MessageViewModelInjector.injectAnalytics(instance, analytics.get());
    return instance;
  }

  public static MessageViewModel newInstance(ServerUrlProvider pcfCore) {
    return new MessageViewModel(pcfCore);
  }
}
