/*
 * AndroidAnnotations subclass of LandingActivity and the class that IntentBuilder launches.
 * onCreate runs dependency setup before the base onCreate. Each setContentView overload notifies
 * listeners on its OnViewChangedNotifier so they can bind views. IntentBuilder starts it from a
 * context, a fragment or a support fragment.
 */
package com.torvolio.android.auth;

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

public final class AuthActivity_ extends LandingActivity implements HasViews
{
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beansByClass = new HashMap<Class<?>, Object>();
    
    @Override
    public void onCreate(final Bundle bundle) {
        // replaceNotifier installs this activity's notifier and returns the one it replaced. That
        // notifier is restored after super.onCreate, so the swap lasts only for this call.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Dependencies are set up before super.onCreate, so injected fields exist before any
        // LandingActivity lifecycle code runs.
        this.injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public <T extends View> T internalFindViewById(final int id) {
        return this.findViewById(id);
    }
    
    private void injectDependencies(final Bundle bundle) {
        this.setupDependencies();
    }
    
    @Override
    public void setContentView(final int contentView) {
        super.setContentView(contentView);
        // Notifies only after the view tree exists, so listeners can look up views by id through
        // internalFindViewById.
        this.viewChangedNotifier.notifyViewChanged(this);
    }
    
    @Override
    public void setContentView(final View contentView, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(contentView, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }
    
    @Override
    public void setContentView(final View contentView) {
        super.setContentView(contentView);
        this.viewChangedNotifier.notifyViewChanged(this);
    }
    
    public static IntentBuilder createIntentBuilder(final Context context) {
        return new IntentBuilder(context);
    }
    
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder>
    {
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;
        
        public IntentBuilder(final Context context) {
            super(context, (Class)AuthActivity_.class);
        }
        
        /**
         * Picks the most specific launcher available: support fragment first, then platform
         * fragment, then an Activity context. A plain non-Activity context falls back to
         * startActivity, which delivers no result, so requestCode goes unused there.
         */
        @Override
        public PostActivityStarter startForResult(final int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            }
            else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
            }
            else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            }
            else {
                this.context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }
    }
}
