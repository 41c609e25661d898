/*
 * Stand-in for the heimdall password-rules library's view, which no registry here serves. Written
 * from the app's calls: the screen gives it a listener and its rules; the view lists the rules,
 * follows the password field of its screen (the first EditText whose input type is a password) and
 * tells the listener after each change whether every rule holds. The listener has two names, as
 * the screens of two app versions call it: Listener.setBusy and a_2.b.
 */
package com.prolificinteractive.heimdall;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PasswordValidationView extends LinearLayout {

    public interface Listener {
        void setBusy(boolean valid);
    }

    public interface a_2 {
        void b(boolean valid);
    }

    private final List<PasswordRule> rules = new ArrayList<>();
    private final List<TextView> ruleViews = new ArrayList<>();
    private Listener listener;
    private EditText passwordField;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            validate(s);
        }
    };

    public PasswordValidationView(Context context) {
        this(context, null);
    }

    public PasswordValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setRules(Listener listener, PasswordRule... rules) {
        this.listener = listener;
        this.rules.clear();
        this.rules.addAll(Arrays.asList(rules));
        removeAllViews();
        ruleViews.clear();
        for (PasswordRule rule : rules) {
            TextView view = new TextView(getContext());
            view.setText(rule.getDescription());
            ruleViews.add(view);
            addView(view);
        }
        attachToPasswordField();
    }

    public void a(a_2 listener, c_2... rules) {
        setRules(listener::b, rules);
    }

    /** Checks the password against every rule, marks each rule and tells the listener. */
    public boolean validate(CharSequence password) {
        boolean valid = true;
        for (int i = 0; i < rules.size(); i++) {
            boolean ruleValid = rules.get(i).isValid(password);
            ruleViews.get(i).setEnabled(ruleValid);
            valid &= ruleValid;
        }
        if (listener != null) {
            listener.setBusy(valid);
        }
        return valid;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachToPasswordField();
    }

    private void attachToPasswordField() {
        if (passwordField != null) {
            return;
        }
        passwordField = findPasswordField(getRootView());
        if (passwordField != null) {
            passwordField.addTextChangedListener(watcher);
        }
    }

    private static EditText findPasswordField(View view) {
        if (view instanceof EditText) {
            int variation = ((EditText) view).getInputType() & InputType.TYPE_MASK_VARIATION;
            if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                return (EditText) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findPasswordField(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
