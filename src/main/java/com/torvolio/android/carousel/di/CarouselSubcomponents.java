/*
 * Declares the Dagger Android injector for the carousel activity and the factory that creates it.
 */
package com.torvolio.android.carousel.di;

import com.torvolio.android.carousel.CarouselActivity_;

import dagger.android.AndroidInjector;

public abstract class CarouselSubcomponents {

    public interface Subcomponent extends AndroidInjector<CarouselActivity_> {

        interface Builder extends AndroidInjector.Factory<CarouselActivity_> {
        }
    }
}
