/*
 * Dagger factory that supplies a MapViewModelFactory built from the injected map of view model
 * classes to providers. get, provideFactory and the static newInstance form one chain.
 */
package com.torvolio.android.base.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MapViewModelFactoryProvider implements Factory<MapViewModelFactory> {
   private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

   public MapViewModelFactory get() {
      return this.provideFactory();
   }

   public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
      this.creatorsProvider = creatorsProvider;
   }

   public MapViewModelFactory provideFactory() {
      // The map is fetched from its provider on each call, so each get returns a new
      // MapViewModelFactory.
      return newInstance(this.creatorsProvider.get());
   }

   public static MapViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
      return new MapViewModelFactoryProvider(creatorsProvider);
   }

   public static MapViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
      // MapViewModelFactory's constructor is package-private, so code outside this package gets an
      // instance through here.
      return new MapViewModelFactory(creators);
   }
}
