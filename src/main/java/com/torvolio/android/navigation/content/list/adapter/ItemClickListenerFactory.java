/*
 * Dagger factory that gets a ReleasesFragment from its provider on each get() call and maps it to
 * ReleaseCallbacks through ReleasesFragmentModule.provideItemClickListener.
 */
package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ReleaseCallbacks that ReleasesFragmentModule derives from a ReleasesFragment;
 * ProductFollowAdapter sends item clicks and release changes to it.
 */
public final class ItemClickListenerFactory implements Factory<ReleaseCallbacks> {
  private final Provider<ReleasesFragment> sourceProvider;

  public ItemClickListenerFactory(Provider<ReleasesFragment> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReleaseCallbacks get() {
    // The fragment is fetched from the provider again on every call.
    return provideItemClickListener(sourceProvider.get());
  }

  public static ItemClickListenerFactory create(Provider<ReleasesFragment> sourceProvider) {
    return new ItemClickListenerFactory(sourceProvider);
  }

  public static ReleaseCallbacks provideItemClickListener(ReleasesFragment source) {
    // checkNotNullFromProvides throws when the module returns null, so this factory never returns
    // a null callbacks object.
    return Preconditions.checkNotNullFromProvides(ReleasesFragmentModule.provideItemClickListener(source));
  }
}
