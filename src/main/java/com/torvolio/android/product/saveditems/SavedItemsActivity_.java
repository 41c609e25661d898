package com.torvolio.android.product.saveditems;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.a.a.b.a_2;
import org.a.a.b.c_2;

/**
 * Activity used at runtime: adds view lookup by id and calls injector.a after every setContentView
 * overload.
 */
public final class SavedItemsActivity_ extends SavedItemsBaseActivity implements a_2 {
    private final c_2 injector = new c_2();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier for the duration of onCreate and restore the previous one afterwards.
        c_2 previousInjector = c_2.a(this.injector);
        // Dependencies are injected before super.onCreate, because the base onCreate reads the
        // injected fields right away.
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int viewId) {
        return this.findViewById(viewId);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload calls injector.a only after the content view is set, so the views exist by
        // then.
        this.injector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.a(this);
    }
}
