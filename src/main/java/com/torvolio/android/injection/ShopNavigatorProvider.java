/*
 * Dagger Factory for ShopNavigator that takes no inputs. Each get() calls
 * AppModule.provideShopNavigator, which builds a new RouterImpl, and null-checks the result.
 */
package com.torvolio.android.injection;

import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopNavigatorProvider implements Factory<ShopNavigator> {
  @Override
  public ShopNavigator get() {
    return provideShopNavigator();
  }

  public static ShopNavigatorProvider create() {
    // The factory holds no state, so every caller shares one instance, which the holder class
    // creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ShopNavigator provideShopNavigator() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideShopNavigator());
  }

  private static final class InstanceHolder {
    private static final ShopNavigatorProvider INSTANCE = new ShopNavigatorProvider();
  }
}
