/*
 * Dagger factory for ImageProductAdapter: get() takes a ContentListener from the provider and
 * hands it to provideAdapter, which builds a new adapter on every call.
 */
package com.torvolio.android.navigation.content.list;

import com.torvolio.android.navigation.content.listener.ContentListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageProductAdapterFactory implements Factory<ImageProductAdapter> {
  private final Provider<ContentListener> listenerProvider;

  public ImageProductAdapterFactory(Provider<ContentListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ImageProductAdapter get() {
    return provideAdapter(listenerProvider.get());
  }

  public static ImageProductAdapterFactory create(Provider<ContentListener> listenerProvider) {
    return new ImageProductAdapterFactory(listenerProvider);
  }

  /**
   * Can also be called directly when a listener is already at hand, skipping the provider.
   */
  public static ImageProductAdapter provideAdapter(ContentListener listener) {
    return new ImageProductAdapter(listener);
  }
}
