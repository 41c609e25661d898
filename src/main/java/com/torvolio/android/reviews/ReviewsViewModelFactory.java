/*
 * Builds ReviewsViewModel instances for Dagger. get takes a client from the provider on each call
 * and passes it to newInstance, so every call returns a new view model. create and newInstance are
 * static entry points that need no factory instance.
 */
package com.torvolio.android.reviews;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModelFactory implements Factory<ReviewsViewModel> {
  private final Provider<BVConversationsClient> conversationsProvider;

  public ReviewsViewModelFactory(Provider<BVConversationsClient> conversationsProvider) {
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public ReviewsViewModel get() {
      return newInstance(conversationsProvider.get());
  }

    public static ReviewsViewModelFactory create(Provider<BVConversationsClient> conversationsProvider) {
    return new ReviewsViewModelFactory(conversationsProvider);
  }

  public static ReviewsViewModel newInstance(BVConversationsClient conversationsClient) {
    return new ReviewsViewModel(conversationsClient);
  }
}
