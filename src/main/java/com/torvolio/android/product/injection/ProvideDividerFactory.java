/*
 * Supplies a GridSpacingDecoration that has no dependencies. get() only forwards to the static
 * proxy, which builds a new decoration on each call and rejects null.
 */
package com.torvolio.android.product.injection;

import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDividerFactory implements Factory<GridSpacingDecoration> {

  @Override
  public GridSpacingDecoration get() {
    return proxyProvideDivider();
  }

  public static GridSpacingDecoration proxyProvideDivider() {
    return Preconditions.checkNotNullFromProvides(ProductFragmentModule.provideDividerDecoration());
  }
}
