/*
 * Creates ViewModels for Android's ViewModelProvider from a map of ViewModel classes to their
 * providers. An exact class match is tried first, then a subclass entry, and otherwise an error is
 * thrown.
 */
package com.torvolio.android.checkout.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class MapViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>,Provider<ViewModel>> viewModelProviders;

    MapViewModelFactory(Map<Class<? extends ViewModel>,Provider<ViewModel>> viewModelProviders) {
        this.viewModelProviders = viewModelProviders;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        Provider<ViewModel> creator = viewModelProviders.get(modelClass);
        // Without an exact entry, use the first registered class assignable to the requested one.
        if(creator == null) {
            // Which entry counts as first depends on the map's iteration order, so if two
            // registered subclasses match, either one may be chosen.
            for(Map.Entry<Class<? extends ViewModel>,Provider<ViewModel>> entry :
                    viewModelProviders.entrySet()) {
                if(modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        // Reached when neither lookup matches, for example when a ViewModel class was never put
        // into the map.
        if(creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);

        }

        // Any exception from the provider is rethrown wrapped in a RuntimeException. The unchecked
        // cast holds only if each key in the map is paired with a provider of that class.
        try{

            //noinspection unchecked
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
