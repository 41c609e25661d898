package com.torvolio.android.navigation.content.list.adapter;

import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ReleaseCallbacks that ProductListModule derives from a CvvValidationFragment;
 * ProductFollowAdapter sends item clicks and release changes to it.
 */
public final class ItemClickListenerFactory implements Factory<ReleaseCallbacks> {
  private final Provider<CvvValidationFragment> sourceProvider;

  public ItemClickListenerFactory(Provider<CvvValidationFragment> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReleaseCallbacks get() {
    return provideItemClickListener(sourceProvider.get());
  }

  public static ItemClickListenerFactory create(Provider<CvvValidationFragment> sourceProvider) {
    return new ItemClickListenerFactory(sourceProvider);
  }

  /**
   * Static form for callers that already hold the fragment.
   */
  public static ReleaseCallbacks provideItemClickListener(CvvValidationFragment source) {
    return Preconditions.b(ProductListModule.itemClickListener(source));
  }
}
