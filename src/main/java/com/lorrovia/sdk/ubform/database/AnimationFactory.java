package com.lorrovia.sdk.ubform.database;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Factory for animations.
 */

public final class AnimationFactory {

    /**
     * Slide and fade animation.
     *
     * @param fromY       animation y start position, also the end alpha
     * @param toY         animation y end position, also the start alpha
     * @param startOffset delay before the animation starts
     * @return An {@link Animation} instance.
     */
    public static Animation createSlideFadeIn(float fromY, float toY, long startOffset) {
        // Y values are fractions of the view's own height; x stays 0. For example, fromY 1.0 and
        // toY 0.0 start one view-height below and end in place.
        TranslateAnimation slideAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                        0.0f, Animation.RELATIVE_TO_SELF, fromY,
                        Animation.RELATIVE_TO_SELF, toY);
        slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimation.setDuration(200);
        slideAnimation.setStartOffset(startOffset);

        // Alpha runs from toY to fromY, the reverse of the slide. With fromY 1.0 and toY 0.0 the
        // view fades from 0 to fully opaque.
        AlphaAnimation fadeAnimaton = new AlphaAnimation(toY, fromY);
        fadeAnimaton.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.4f, 1.0f));
        fadeAnimaton.setDuration(200);
        fadeAnimaton.setStartOffset(startOffset);

        // false lets each child keep its own interpolator. Both children share the same 200 ms
        // duration and offset, so they run together.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(slideAnimation);
        animationSet.addAnimation(fadeAnimaton);

        return animationSet;
    }

    /**
     * Fade animation.
     *
     * @param fromY alpha at the start
     * @param toY   alpha at the end
     * @return An {@link Animation} instance.
     */
    @SuppressWarnings("SameParameterValue")
    public static Animation createFadeAnimation(float fromY, float toY) {
        AlphaAnimation fadeAnimation = new AlphaAnimation(fromY, toY);
        // Ease-in curve over 200 ms, unlike the slide-fade's ease-out alpha.
        fadeAnimation.setInterpolator(PathInterpolatorCompat.create(0.4f, 0.0f, 1.0f, 1.0f));
        fadeAnimation.setDuration(200);
        return fadeAnimation;
    }

}
