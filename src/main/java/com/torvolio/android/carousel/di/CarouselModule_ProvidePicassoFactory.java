/*
 * Dagger factory for the Callback binding. get delegates to createPicasso, which fetches the
 * activity from its provider on each call and passes it to the module method.
 * checkNotNullFromProvides throws if that method returns null.
 */
package com.torvolio.android.carousel.di;

import com.torvolio.android.carousel.CarouselActivity_;
import com.squareup.picasso.Callback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarouselModule_ProvidePicassoFactory implements Factory {
  private CarouselModule module;

  private javax.inject.Provider<CarouselActivity_> activityProvider;

  public CarouselModule_ProvidePicassoFactory(CarouselModule module,
      javax.inject.Provider<CarouselActivity_> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return createPicasso();
  }

  public Callback createPicasso() {
    return providePicassoFor(this.module, activityProvider.get());
  }

  public static Callback providePicassoFor(CarouselModule instance, CarouselActivity_ activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(activity));
  }
}
