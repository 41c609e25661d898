/*
 * Builds an integer ValueAnimator that passes each frame's value to a callback; the returned
 * animator is not started.
 */
@file:JvmName("AnimatorUtils")

package com.torvolio.android.base.utils.animation

import android.animation.ValueAnimator

fun animateInt(from: Int, to: Int, duration: Long, update: (Int) -> Unit): ValueAnimator {
    val animator: ValueAnimator = ValueAnimator.ofInt(from, to)
    animator.setDuration(duration)
    animator.addUpdateListener { notifyAnimatedValue(update, it) }
    return animator
}

private fun notifyAnimatedValue(update: (Int) -> kotlin.Unit, animatedValue: ValueAnimator) {
    // The cast holds since ofInt animators yield Int values.
    update(animatedValue.getAnimatedValue() as Int)
}
