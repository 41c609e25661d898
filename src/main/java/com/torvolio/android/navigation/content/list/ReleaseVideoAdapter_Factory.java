package com.torvolio.android.navigation.content.list;

import com.torvolio.android.navigation.content.listener.ContentListener;
import com.torvolio.android.navigation.content.listener.PlayerListener;

/**
 * Builds ReleaseVideoAdapter for Dagger. Each provide() reads both providers again and creates a
 * new adapter.
 */
public final class ReleaseVideoAdapter_Factory implements dagger.a.e_2 {
  private final javax.a.a_2<ContentListener> contentListenerProvider;

  private final javax.a.a_2<PlayerListener> playerListenerProvider;

  public ReleaseVideoAdapter_Factory(
      javax.a.a_2<ContentListener> contentListenerProvider,
      javax.a.a_2<PlayerListener> playerListenerProvider) {
    this.contentListenerProvider = contentListenerProvider;
    this.playerListenerProvider = playerListenerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReleaseVideoAdapter provide() {
    return newInstance(contentListenerProvider.get(), playerListenerProvider.get());
  }

  public static ReleaseVideoAdapter_Factory create(
      javax.a.a_2<ContentListener> contentListenerProvider,
      javax.a.a_2<PlayerListener> playerListenerProvider) {
    return new ReleaseVideoAdapter_Factory(contentListenerProvider, playerListenerProvider);
  }

  /**
   * Builds the adapter directly from listener instances, without going through the providers.
   */
  public static ReleaseVideoAdapter newInstance(
      ContentListener contentListener, PlayerListener playerListener) {
    return new ReleaseVideoAdapter(contentListener, playerListener);
  }
}
