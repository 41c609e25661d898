/*
 * Activity subclass that runs afterInject before super.onCreate and calls injector.a(this) after
 * each of the three setContentView overloads.
 */
package com.torvolio.android.navigation.account.notifications;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.a.a.b.c;

public final
class NotificationsActivity_
    extends BaseNotificationsActivity
    implements org.androidannotations.api.view.HasViews
{

    private final c injector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The c returned here is handed back after super.onCreate, so whatever was in place before
        // is restored once creation ends.
        c previousContext = c.a(injector);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousContext);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Unchecked cast: a mismatched T fails with ClassCastException where the caller uses the
        // result.
        return ((T) findViewById(resId));
    }

    private void initComponents(Bundle savedInstanceState) {
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

}
