/*
 * Dagger factory for ReleaseVideoAdapter. provide and get build a new adapter on each call from
 * the listeners the two providers return at that moment. create only wraps the providers, and
 * newInstance builds an adapter straight from the listeners it is given.
 */
package com.torvolio.android.navigation.content.list;

import com.torvolio.android.navigation.content.listener.ContentListener;
import com.torvolio.android.navigation.content.listener.PlayerListener;

public final class ReleaseVideoAdapter_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<ContentListener> contentListenerProvider;

  private final javax.inject.Provider<PlayerListener> playerListenerProvider;

  public ReleaseVideoAdapter_Factory(
      javax.inject.Provider<ContentListener> contentListenerProvider,
      javax.inject.Provider<PlayerListener> playerListenerProvider) {
    this.contentListenerProvider = contentListenerProvider;
    this.playerListenerProvider = playerListenerProvider;
  }

  @Override
  public Object get() {
    // Untyped Factory entry point; it delegates to provide.
    return provide();
  }

  public ReleaseVideoAdapter provide() {
    // Nothing is cached: each call asks both providers again, and the adapter constructor throws
    // on a null listener.
    return newInstance(contentListenerProvider.get(), playerListenerProvider.get());
  }

  public static ReleaseVideoAdapter_Factory create(
      javax.inject.Provider<ContentListener> contentListenerProvider,
      javax.inject.Provider<PlayerListener> playerListenerProvider) {
    return new ReleaseVideoAdapter_Factory(contentListenerProvider, playerListenerProvider);
  }

  public static ReleaseVideoAdapter newInstance(
      ContentListener contentListener, PlayerListener playerListener) {
    return new ReleaseVideoAdapter(contentListener, playerListener);
  }
}
