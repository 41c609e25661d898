package com.torvolio.android.auth.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.a.a.b.a_2;
import org.a.a.b.b_2;
import org.a.a.b.c_2;

public final class ForgotPasswordActivity_ extends ForgotPasswordBaseActivity
        implements a_2, b_2 {
    private final c_2 onViewChangedNotifier_ = new c_2();

    private final Map<Class<?>, Object> componentMap_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onViewChangedNotifier_ is installed only while creation runs, and the returned value is
        // put back afterwards.
        c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        // Runs before super.onCreate because the base onCreate reads injected fields such as
        // viewModelFactory and authViewModel.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        validateForm();
        c_2.a((b_2) this);
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is set, so setEmailText runs only once the views exist.
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((a_2) this);
    }

    /**
     * Despite its name, this only copies the emailText extra. If the key is absent, emailText
     * keeps its previous value.
     */
    private void validateForm() {
        Intent extras_ = getIntent();
        Bundle extras = extras_.getExtras();
        if (extras != null) {
            if (extras.containsKey("emailText")) {
                this.emailText = extras.getString("emailText");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads the extras so that a new intent can supply a different email.
        super.setIntent(intent);
        validateForm();
    }

    @Override
    public void a(a_2 hasViews) {
        setEmailText();
    }
}
