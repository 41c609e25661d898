/*
 * Subclass of ForgotPasswordBaseActivity that reads the "emailText" intent extra and copies it
 * into the form once the content view is set. onCreate installs its own OnViewChangedNotifier,
 * runs initialize, calls the base onCreate and then restores the previous notifier. Each
 * setContentView variant notifies registered listeners after the layout is in place, which reaches
 * onViewChanged and then setEmailText.
 */
package com.torvolio.android.auth.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordActivity_ extends ForgotPasswordBaseActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> componentMap_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that emailText and the injected fields are set when the
        // base onCreate reads viewModelFactory and authViewModel.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        validateForm();
        // Registers on the notifier installed just above, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void validateForm() {
        Intent extras_ = getIntent();
        Bundle extras = extras_.getExtras();
        // Without extras or without the key, emailText keeps its current value, which is null on
        // first creation.
        if (extras != null) {
            if (extras.containsKey("emailText")) {
                this.emailText = extras.getString("emailText");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent re-reads the extra, but setEmailText is not called here.
        validateForm();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setEmailText();
    }
}
