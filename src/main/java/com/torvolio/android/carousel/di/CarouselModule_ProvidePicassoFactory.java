package com.torvolio.android.carousel.di;

import com.torvolio.android.carousel.CarouselActivity_;
import com.squareup.picasso.Callback;

import dagger.a.e_2;
import dagger.a.h;

/**
 * Each get call asks the module again, using the activity from the provider at that moment.
 */
public final class CarouselModule_ProvidePicassoFactory implements e_2 {
  private CarouselModule module;

  private javax.a.a_2<CarouselActivity_> activityProvider;

  @Override
  public Object get() {
    return createPicasso();
  }

  public Callback createPicasso() {
    return providePicassoFor(this.module, activityProvider.get());
  }

  public static Callback providePicassoFor(CarouselModule instance, CarouselActivity_ activity) {
    return h.b(instance.providePicasso(activity));
  }
}
