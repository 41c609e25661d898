/*
 * Wires view injection and intent building around StoreFinderActivity using the AndroidAnnotations
 * API. onCreate makes this instance's notifier the current one while the base activity is created.
 * Each setContentView variant then tells that notifier the view hierarchy is ready, so listeners
 * registered with it can look up views through internalFindViewById. A nested builder makes an
 * intent for this class and chooses how to start it for a result.
 */
package com.torvolio.android.navigation.account.storefinder;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class StoreFinderActivity_ extends StoreFinderActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier returns the notifier that was current, so anything registered during
        // super.onCreate lands on viewInjector. The old notifier is put back right after.
        OnViewChangedNotifier previousActivityInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        restoreUpdatingState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousActivityInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return (T)findViewById(id);
    }

    private void restoreUpdatingState(Bundle savedInstanceState)
    {
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifying after the super call means the new layout's views exist before any listener
        // searches for them.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    public static StoreFinderActivity_.IntentBuilder builder(Context context)
    {
        return new StoreFinderActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<StoreFinderActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context)
        {
            super(context, StoreFinderActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            // Precedence is support fragment, then platform fragment, then an Activity context.
            // Any other context falls back to startActivity, which carries no request code, so no
            // result comes back to the caller.
            if(supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, requestCode);
            } else
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else
            if((context instanceof Activity))
            {
                ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
            } else
            {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
