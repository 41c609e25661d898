/*
 * Concrete activity behind LoginActivityBase. Before the base onCreate runs, it copies the
 * isResult, tapFrom and code extras into fields and injects dependencies, and it notifies a
 * view-change helper whenever content is set. LoginIntentBuilder writes those extras under the
 * same keys and launches the activity, with startForResult choosing which launcher delivers the
 * result. setIntent re-reads the extras, so a replacement intent updates the fields.
 */
package com.torvolio.android.auth.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

public final class LoginActivity_
    extends LoginActivityBase
    implements org.androidannotations.api.view.HasViews
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier for the span of onCreate and restores the one that was
        // current before.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Extras and dependencies must be in place first, because the base onCreate reads tapFrom
        // and the injected fields.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        injectExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static LoginActivity_.LoginIntentBuilder builder(Context context) {
        return new LoginActivity_.LoginIntentBuilder(context);
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves the field unchanged. On the first read that means
        // isResult false, tapFrom null and code 0.
        if (extras_ == null) {
            return;
        }
        if (extras_.containsKey("isResult")) {
            isResult = extras_.getBoolean("isResult");
        }
        if (extras_.containsKey("tapFrom")) {
            tapFrom = extras_.getString("tapFrom");
        }
        if (extras_.containsKey("code")) {
            code = extras_.getInt("code");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    public static class LoginIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivity_.LoginIntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public LoginIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launcher order is support fragment, then framework fragment, then an Activity
            // context. Any other context falls back to startActivity, which returns no result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * These keys must match the ones injectExtras reads.
         */
        public LoginActivity_.LoginIntentBuilder withIsResult(boolean isResult) {
            return super.extra("isResult", isResult);
        }

        public LoginActivity_.LoginIntentBuilder withTapFrom(String tapFrom) {
            return super.extra("tapFrom", tapFrom);
        }

        public LoginActivity_.LoginIntentBuilder withCode(int code) {
            return super.extra("code", code);
        }

    }

}
