/*
 * Widens a view's touchable area vertically by installing a TouchDelegate on its parent, deferred
 * with post so the hit rectangle is read after layout.
 */
@file:JvmName("TouchDelegateKt")

package com.torvolio.android.databinding

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

fun expandTouchArea(delegateView: View, touchSize: Int) {
    // The cast throws if the view has no parent or its parent is not a View.
    val parent: View = delegateView.parent as View
    parent.post { applyTouchDelegate(delegateView, touchSize, parent) }
}

private fun applyTouchDelegate(delegateView: View, touchSize: Int, parent: View) {
    val delegate = Rect()
    delegateView.getHitRect(delegate)

    // Extend delegate height
    delegate.top -= touchSize
    // A 100px-tall hit rect with touchSize 20 becomes 140px tall and keeps its width. The parent
    // holds one delegate, so a later call replaces it.
    delegate.bottom += touchSize

    // Assign modified rect to parent touch delegate
    parent.touchDelegate = TouchDelegate(delegate, delegateView)
}
