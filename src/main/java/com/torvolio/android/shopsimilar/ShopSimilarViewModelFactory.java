/*
 * Supplies a fresh ShopSimilarViewModel on every get call, while the factory itself is a single
 * shared instance.
 */
package com.torvolio.android.shopsimilar;

import dagger.internal.Factory;

public final class ShopSimilarViewModelFactory implements Factory<ShopSimilarViewModel> {

  @Override
  public ShopSimilarViewModel get() {
    return createViewModel();
  }

  public ShopSimilarViewModel createViewModel() {
    return newInstance();
  }

  public static ShopSimilarViewModelFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopSimilarViewModel newInstance() {
    return new ShopSimilarViewModel();
  }

  /**
   * The holder class defers creating that shared instance until getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final ShopSimilarViewModelFactory INSTANCE = new ShopSimilarViewModelFactory();
  }
}
