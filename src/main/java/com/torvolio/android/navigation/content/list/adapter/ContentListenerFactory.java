/*
 * Dagger factory that gets a ReleasesFragment from its provider and turns it into a
 * ContentListener through ReleasesFragmentModule.provideRaffleState.
 */
package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.navigation.content.listener.ContentListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ContentListener that ReleasesFragmentModule derives from a ReleasesFragment;
 * ImageProductAdapter sends image taps to it.
 */
public final class ContentListenerFactory implements Factory<ContentListener> {
  private final Provider<ReleasesFragment> sourceProvider;

  public ContentListenerFactory(Provider<ReleasesFragment> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ContentListener get() {
    // Each call asks the provider for the fragment again; nothing is cached here.
    return provideContentListener(sourceProvider.get());
  }

  public static ContentListenerFactory create(Provider<ReleasesFragment> sourceProvider) {
    return new ContentListenerFactory(sourceProvider);
  }

  public static ContentListener provideContentListener(ReleasesFragment source) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null listener.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideRaffleState(source));
  }
}
