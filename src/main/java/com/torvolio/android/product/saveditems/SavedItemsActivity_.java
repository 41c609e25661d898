package com.torvolio.android.product.saveditems;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Activity that runs dependency setup before the base activity's onCreate and signals its own
 * view-changed notifier whenever content is set. During onCreate the global notifier is swapped
 * for this activity's notifier, so anything that registers with the current notifier during
 * creation registers here. Every setContentView overload then calls notifyViewChanged, and
 * listeners can look up views through internalFindViewById.
 */
public final class SavedItemsActivity_ extends SavedItemsBaseActivity implements HasViews {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier for the duration of onCreate and restore the previous one afterwards.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        // Injection must run before super.onCreate, because the base onCreate reads injected
        // fields such as the toolbar and view model right away and would fail on nulls otherwise.
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return this.findViewById(viewId);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Calls setupDependencies, which in the base activity runs Dagger's AndroidInjection; the
        // saved state is not used.
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after super so the new views already exist when listeners look them
        // up.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }
}
