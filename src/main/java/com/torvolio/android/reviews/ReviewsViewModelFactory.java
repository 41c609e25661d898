package com.torvolio.android.reviews;

import com.bazaarvoice.bvandroidsdk.q;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency factory. Each get() pulls a client from the provider, so the ViewModel gets whatever
 * instance that binding's scope yields.
 */
public final class ReviewsViewModelFactory implements Factory<ReviewsViewModel> {
  private final Provider<q> conversationsProvider;

  public ReviewsViewModelFactory(Provider<q> conversationsProvider) {
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public ReviewsViewModel get() {
      return newInstance(conversationsProvider.get());
  }

    public static ReviewsViewModelFactory create(Provider<q> conversationsProvider) {
    return new ReviewsViewModelFactory(conversationsProvider);
  }

  /**
   * Builds the ViewModel directly from a client the caller already has.
   */
  public static ReviewsViewModel newInstance(q conversationsClient) {
    return new ReviewsViewModel(conversationsClient);
  }
}
