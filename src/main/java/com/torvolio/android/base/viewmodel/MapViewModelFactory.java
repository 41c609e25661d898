/*
 * ViewModelProvider.Factory that creates view models from a map of class to Provider. create first
 * looks up the exact class, then falls back to the first registered class assignable to it, and
 * throws if neither matches.
 */
package com.torvolio.android.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

public class MapViewModelFactory implements ViewModelProvider.Factory {
   private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

   MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
      this.creators = creators;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Provider<ViewModel> creator = this.creators.get(modelClass);
      if(creator == null) {
         // fall back to a registered subclass of the requested type
         Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> iterator = this.creators.entrySet().iterator();

         while(true) {
            if(!iterator.hasNext()) {
               break;
            }

            Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry = iterator.next();
            // When several registered classes are subtypes of the requested one, the map's
            // iteration order decides which one wins.
            if(modelClass.isAssignableFrom(entry.getKey())) {
               creator = entry.getValue();
               break;
            }
         }
      }

      if(creator == null) {
         // Neither an exact nor a subtype entry exists, so this class cannot be built here.
         throw new IllegalArgumentException("unknown model class " + modelClass);
      } else {
         try {
            return (T) creator.get();
         } catch (Exception e) {
            // Any failure inside the provider, checked or not, is rethrown wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
         }
      }
   }
}
