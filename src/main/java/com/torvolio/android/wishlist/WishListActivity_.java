package com.torvolio.android.wishlist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs dependency setup before the base onCreate and calls viewInjector after every form of
 * setContentView.
 */
public final class WishListActivity_
        extends WishListBaseActivity
        implements org.a.a.b.a_2 {
    private final org.a.a.b.c_2 viewInjector = new org.a.a.b.c_2();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    private void inject(Bundle bundle) {
        this.setupDependencies();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The value returned here is handed back once super.onCreate ends, so the swap lasts only
        // for this call.
        org.a.a.b.c_2 previousNotifier = org.a.a.b.c_2.a(this.viewInjector);
        // Injection must come before super.onCreate so fields are set before the base activity
        // uses them.
        this.inject(bundle);
        super.onCreate(bundle);
        org.a.a.b.c_2.a(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // All three setContentView overloads end with this call, so any new overload needs it too.
        this.viewInjector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewInjector.a(this);
    }

    @Override
    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }
}
