/*
 * Declares an injector interface for the re-raffle activity and its nested factory, both plain
 * extensions of Dagger Android injector types.
 */
package com.torvolio.android.mylaunches.reraffle.di;

import com.torvolio.android.mylaunches.reraffle.ReRaffleActivity_;

import dagger.android.AndroidInjector;

public abstract class ReRaffleActivityModule {

  public interface ReRaffleSubcomponent extends AndroidInjector<ReRaffleActivity_> {

    interface ReRaffleSubcomponentBuilder extends AndroidInjector.Factory<ReRaffleActivity_> {}
  }
}
