/*
 * Completes the landing activity with intent-extra reading, dependency setup and view-change
 * notification. onCreate reads the linking flag and injects members before the base onCreate runs,
 * so those fields are ready when it reads them. Each setContentView overload then tells registered
 * view holders that the views exist. IntentBuilder builds the launching intent and chooses how to
 * start it when a result is wanted.
 */
package com.torvolio.android.nikeconnect.landing;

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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NikeLandingActivity_ extends NikeLandingBaseActivity implements HasViews {
    private final OnViewChangedNotifier injectionDelegate = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous global notifier is restored after super.onCreate, so only holders created
        // during this activity's creation register with its delegate.
        OnViewChangedNotifier callback = OnViewChangedNotifier.replaceNotifier(this.injectionDelegate);
        this.injectFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(callback);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return this.findViewById(viewId);
    }

    private void injectFromBundle(Bundle savedInstanceState) {
        // Extras are read first and injection runs second, both before super.onCreate, which reads
        // the linking flag and the injected getters.
        this.injectExtras();
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionDelegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectionDelegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionDelegate.notifyViewChanged((HasViews) this);
    }

    public static NikeLandingActivity_.IntentBuilder intentBuilder(Context context) {
        return new NikeLandingActivity_.IntentBuilder(context);
    }

    private void injectExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // If the extras or the key are missing, the field keeps its prior value. On first creation
        // that value is null, which the landing screen shows as its sign-out layout.
        if(extras_ != null && extras_.containsKey("isNikeLinking")) {
            // A stored value that is not a Boolean throws ClassCastException at this cast.
            this.nikeLinking = (Boolean)extras_.getSerializable("isNikeLinking");
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the flag from a replacement intent, so later reads of the field see the new
        // value.
        this.injectExtras();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<NikeLandingActivity_.IntentBuilder> {
        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, NikeLandingActivity_.class);
        }

        public NikeLandingActivity_.IntentBuilder setNikeLinking(Boolean nikeLinking) {
            // The value is stored under the same key that injectExtras reads, and null is allowed.
            return super.extra("isNikeLinking", nikeLinking);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starters are tried in order: support fragment, then platform fragment, then an
            // Activity context. A plain context cannot deliver a result, so it falls back to
            // startActivity and the request code is dropped.
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }

            return new PostActivityStarter(this.context);
        }
    }
}
