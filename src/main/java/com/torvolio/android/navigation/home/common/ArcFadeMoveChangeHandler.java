/*
 * Builds a Conductor shared-element change in which outgoing views fade out, incoming views fade
 * in, and each named shared element animates its bounds, clip bounds and transform on a
 * fast-out-slow-in curve. The names given at construction are kept in a list. That list is written
 * to and read back from the handler's bundle, so it survives the handler being recreated. Each
 * time the change is configured, every name is registered as a shared element. Overlap is turned
 * off, so the exit and enter transitions play one after the other rather than together.
 */
package com.torvolio.android.navigation.home.common;

import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

public class ArcFadeMoveChangeHandler extends com.bluelinelabs.conductor.changehandler.SharedElementTransitionChangeHandler {

    /**
     * Transition names to pair between the from and to views, in the order the constructor
     * received them.
     */
    private final ArrayList<String> sharedNames = new ArrayList<>();

    public ArcFadeMoveChangeHandler() {
    }

    public ArcFadeMoveChangeHandler(String... shared) {
        Collections.addAll(this.sharedNames, shared);
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        super.saveToBundle(bundle);

        // The key must match the one read in restoreFromBundle.
        bundle.putStringArrayList("ArcFadeMoveChangeHandler.shared", sharedNames);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);

        // Appends rather than replaces, so it relies on the list being empty, as it is after the
        // no-argument constructor.
        sharedNames.addAll(bundle.getStringArrayList("ArcFadeMoveChangeHandler.shared"));
    }

    @Override
    public boolean allowTransitionOverlap(boolean isPush) {
        return false;
    }

    @Override
    public Transition getExitTransition(ViewGroup container, View from, View to, boolean isPush) {
        return new android.transition.Fade(android.transition.Fade.OUT);
    }

    @Override
    public Transition getSharedElementTransition(ViewGroup container, View from, View to, boolean isPush) {
        TransitionSet transitions = new TransitionSet();
        transitions.addTransition(new ChangeBounds());
        transitions.addTransition(new ChangeClipBounds());
        transitions.addTransition(new ChangeTransform());
        transitions.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        return transitions;
    }

    @Override
    public Transition getEnterTransition(ViewGroup container, View from, View to, boolean isPush) {
        return new android.transition.Fade(android.transition.Fade.IN);
    }

    @Override
    public void configureSharedElements(ViewGroup container, View from, View to, boolean isPush) {
        for (String shared : sharedNames) {
            // Each name is registered with the same transition name on both the outgoing and
            // incoming side.
            addSharedElement(shared);
        }
    }
}
