/*
 * Abstract binding that exposes a Lottie animation view and a slide-to-act view as public final
 * fields, so callers drive both widgets directly; it declares no bound variables or setters of its
 * own.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ncorti.slidetoact.SlideToActView;

public abstract class AnimationSlideBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;
  public final SlideToActView slideToAct;
  protected AnimationSlideBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, SlideToActView slideToAct
      ) {
    super(_bindingComponent, _root, _localFieldCount );
    this.animationView = animationView;
    this.slideToAct = slideToAct;
  }

}
