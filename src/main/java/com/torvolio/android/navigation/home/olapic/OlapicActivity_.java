/*
 * Concrete activity that OlapicBaseActivity.start launches. It runs the base class's dependency
 * setup before onCreate and tells a view-change notifier whenever content is set. During onCreate
 * its own OnViewChangedNotifier is swapped in as the current one and the previous notifier is
 * restored afterwards, so listeners registered during creation attach to this instance. Every
 * setContentView overload calls through to the superclass before notifying, so the views exist
 * when listeners look them up through internalFindViewById. The nested IntentBuilder creates
 * intents for this class and starts them from a fragment, an activity or a plain context.
 */
package com.torvolio.android.navigation.home.olapic;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OlapicActivity_ extends OlapicBaseActivity
    implements org.androidannotations.api.view.HasViews
{

    private final OnViewChangedNotifier activityInjector = new OnViewChangedNotifier();

    public OlapicActivity_() {
        // The final components map has no initializer, so it must be assigned here.
        components = new HashMap<>();
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier activityInjector1 = OnViewChangedNotifier.replaceNotifier(activityInjector);
        // Injection runs before super.onCreate, so the Controller injector is in place before the
        // base onCreate attaches the router and its root controller.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activityInjector1);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        setupDependencies();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        activityInjector.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        activityInjector.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        activityInjector.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    private final Map<Class<?>, Object> components;

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, com.torvolio.android.navigation.home.olapic.OlapicActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a framework fragment, then an activity
            // context. A context that is not an activity cannot receive a result, so it only
            // starts the activity.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else
            if ((context instanceof Activity))
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            else
                context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }
    }
}
