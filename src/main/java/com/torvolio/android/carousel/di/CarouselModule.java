/*
 * Supplies the carousel activity itself as the Picasso Callback, which its base class implements.
 */
package com.torvolio.android.carousel.di;

import com.torvolio.android.carousel.CarouselActivity_;
import com.squareup.picasso.Callback;

public class CarouselModule {

    Callback providePicasso(CarouselActivity_ activity) {
        return activity;
    }
}
