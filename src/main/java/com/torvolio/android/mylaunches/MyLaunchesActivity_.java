/*
 * Activity that fills in the plumbing for MyLaunchesBaseActivity. It reads the switchToWinTab
 * extra, runs dependency setup before the base onCreate, and tells an androidannotations view
 * notifier whenever the content view is set. IntentBuilder creates and starts the intent that
 * carries that extra, so the key it writes must match the one readIntentExtras reads.
 */
package com.torvolio.android.mylaunches;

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

public final class MyLaunchesActivity_ extends MyLaunchesBaseActivity implements org.androidannotations.api.view.HasViews {

    /**
     * Notifier that is installed while onCreate runs, so anything registering for view-changed
     * events during creation registers with this activity. setContentView fires it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier only for the duration of creation and restores the
        // previous one afterwards, so notifiers for other screens are not disturbed.
        org.androidannotations.api.view.OnViewChangedNotifier previousViewHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Runs before super.onCreate so that switchToWinTab is set and dependencies are injected
        // before MyLaunchesBaseActivity.onCreate reads switchToWinTab to build its first page.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle bundle) {
        readIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Tells listeners after the views exist, so views they look up through
        // internalFindViewById can be found.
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

    public static MyLaunchesActivity_.IntentBuilder builder(Context context) {
        return new MyLaunchesActivity_.IntentBuilder(context);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, or without the key, switchToWinTab keeps its current value, which is
        // false on a fresh instance.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("switchToWinTab")) {
            switchToWinTab = extras.getBoolean("switchToWinTab");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so a newly delivered intent can change switchToWinTab. Only code
        // that reads the field later sees the new value.
        readIntentExtras();
    }


    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<MyLaunchesActivity_.IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, MyLaunchesActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Starts the activity from the support fragment first, then from the framework
            // fragment, then from the Activity context. A plain Context has no way to receive a
            // result, so it just starts the activity and the request code is dropped.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public MyLaunchesActivity_.IntentBuilder switchToWinTab(boolean switchToWinTab) {
            // Writes the same "switchToWinTab" key that readIntentExtras reads.
            return super.extra("switchToWinTab", switchToWinTab);
        }

    }

}
