/*
 * Extends WishListBaseActivity with AndroidAnnotations view-change plumbing. onCreate installs
 * this activity's notifier while dependencies are set up and the superclass creates, then restores
 * the previous notifier. Each setContentView overload notifies listeners once the view exists, and
 * internalFindViewById lets those listeners look views up.
 */
package com.torvolio.android.wishlist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class WishListActivity_
        extends WishListBaseActivity
        implements org.androidannotations.api.view.HasViews {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    private void inject(Bundle bundle) {
        // Runs setupDependencies before super.onCreate, so injection has happened by the time the
        // base class creation starts.
        this.setupDependencies();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is saved so it can be put back after super.onCreate, which limits
        // the swap to this creation.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        this.inject(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }
}
