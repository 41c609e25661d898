/*
 * Dagger Factory for the nullable OfferClickListener binding. It takes no inputs and returns the
 * module's null result unchecked.
 */
package com.torvolio.android.navigation.bag.cart;

import com.prolificinteractive.user.award.adapter.OfferClickListener;

import dagger.internal.Factory;

@SuppressWarnings("cast")
public final class OfferClickListenerFactory implements Factory<OfferClickListener> {
  @Override
  public OfferClickListener get() {
    return provideOfferClickListener();
  }

  public static OfferClickListener provideOfferClickListener() {
    return BagTabsModule.provideOfferClickListener();
  }
}
