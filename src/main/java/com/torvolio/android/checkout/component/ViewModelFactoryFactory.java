/*
 * Exposes MapViewModelFactory as a Dagger factory built from a provider of the class-to-provider
 * map. Each get() reads the map from its provider once and wraps it in a new MapViewModelFactory.
 * newInstance does the same for a map the caller already holds, and it can reach
 * MapViewModelFactory's package-private constructor because both classes share a package.
 */
package com.torvolio.android.checkout.component;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements dagger.internal.Factory<MapViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  @Override
  public MapViewModelFactory get() {
    return provideViewModelFactory();
  }

  public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public MapViewModelFactory provideViewModelFactory() {
    return newInstance(mapProvider.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryFactory(mapProvider);
  }

  public static MapViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> paramMap) {
    return new MapViewModelFactory(paramMap);
  }
}
