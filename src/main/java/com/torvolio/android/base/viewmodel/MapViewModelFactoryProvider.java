package com.torvolio.android.base.viewmodel;

import androidx.lifecycle.ac;

import dagger.a.e_2;

import java.util.Map;

import javax.a.a_2;

/**
 * Each get() reads the creators map again and wraps it in a new MapViewModelFactory.
 */
public final class MapViewModelFactoryProvider implements e_2<MapViewModelFactory> {
   private final a_2<Map<Class<? extends ac>, a_2<ac>>> creatorsProvider;

   public MapViewModelFactory get() {
      return this.provideFactory();
   }

   public MapViewModelFactoryProvider(a_2<Map<Class<? extends ac>, a_2<ac>>> creatorsProvider) {
      this.creatorsProvider = creatorsProvider;
   }

   public MapViewModelFactory provideFactory() {
      return newInstance(this.creatorsProvider.get());
   }

   public static MapViewModelFactoryProvider create(a_2<Map<Class<? extends ac>, a_2<ac>>> creatorsProvider) {
      return new MapViewModelFactoryProvider(creatorsProvider);
   }

   /**
    * The map is stored by reference, not copied, so later changes to it are seen by the factory.
    */
   public static MapViewModelFactory newInstance(Map<Class<? extends ac>, a_2<ac>> creators) {
      return new MapViewModelFactory(creators);
   }
}
