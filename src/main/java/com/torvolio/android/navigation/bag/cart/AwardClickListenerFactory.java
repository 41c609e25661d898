/*
 * Dagger Factory for the nullable AwardClickListener binding. It takes no inputs and returns the
 * module's result as is, which is null.
 */
package com.torvolio.android.navigation.bag.cart;

import com.prolificinteractive.user.award.adapter.AwardClickListener;

import dagger.internal.Factory;

@SuppressWarnings("cast")
public final class AwardClickListenerFactory implements Factory<AwardClickListener> {
  @Override
  public AwardClickListener get() {
    return provideAwardClickListener();
  }

  public static AwardClickListener provideAwardClickListener() {
    return BagTabsModule.provideAwardClickListener();
  }
}
