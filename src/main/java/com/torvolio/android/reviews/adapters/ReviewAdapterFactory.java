/*
 * Dagger factory for ReviewAdapter. Each get() asks both providers for a delegate and passes them
 * to the package-private constructor, which registers the review delegate first and the loading
 * delegate second.
 */
package com.torvolio.android.reviews.adapters;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewAdapterFactory implements Factory<ReviewAdapter> {
  /**
   * Whether these providers return shared or fresh delegates depends on how they are bound.
   */
  private final Provider<ReviewDelegate> reviewDelegateProvider;

  private final Provider<LoadingDelegate> loadingDelegateProvider;

  public ReviewAdapterFactory(Provider<ReviewDelegate> reviewDelegateProvider,
      Provider<LoadingDelegate> loadingDelegateProvider) {
    this.reviewDelegateProvider = reviewDelegateProvider;
    this.loadingDelegateProvider = loadingDelegateProvider;
  }

  @Override
  public ReviewAdapter get() {
    return createAdapter();
  }

  public ReviewAdapter createAdapter() {
    // The review delegate is fetched first, matching the order in which the adapter registers
    // them.
    return newInstance(reviewDelegateProvider.get(), loadingDelegateProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is built until get().
   */
  public static ReviewAdapterFactory create(Provider<ReviewDelegate> reviewDelegateProvider,
      Provider<LoadingDelegate> loadingDelegateProvider) {
    return new ReviewAdapterFactory(reviewDelegateProvider, loadingDelegateProvider);
  }

  public static ReviewAdapter newInstance(ReviewDelegate reviewDelegate,
      LoadingDelegate loadingDelegate) {
    return new ReviewAdapter(reviewDelegate, loadingDelegate);
  }
}
