/*
 * Declares the Dagger Android subcomponent that injects ReviewsActivity_, with a Builder that
 * serves as its AndroidInjector.Factory.
 */
package com.torvolio.android.reviews.modules;

import com.torvolio.android.reviews.ReviewsActivity_;

import dagger.android.AndroidInjector;

public abstract class ReviewsActivityBindingModule {

  public interface Subcomponent extends AndroidInjector<ReviewsActivity_> {

    interface Builder extends AndroidInjector.Factory<ReviewsActivity_> { }
  }
}
