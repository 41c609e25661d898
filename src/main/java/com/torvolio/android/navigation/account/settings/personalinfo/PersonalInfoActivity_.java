/*
 * Adds view lookup and launching to the personal info screen. During onCreate it installs its own
 * view-change notifier, registers itself as a listener and runs dependency injection, all before
 * the base onCreate. Each setContentView override then tells the notifier, which calls
 * onViewChanged to bind the title view. IntentBuilder starts the screen from a support fragment, a
 * platform fragment or a plain context.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.navigation.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

public final class PersonalInfoActivity_ extends PersonalInfoBaseActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes the registration in initInjection go to this activity's
        // notifier. The previous notifier is restored once the base onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // This runs before super.onCreate because the base onCreate reads fields that injection
        // sets, such as viewModelFactory and formBinding.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initInjection(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectionHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static PersonalInfoActivity_.IntentBuilder createBuilder(Context context)
    {
        return new PersonalInfoActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // titleView is set here rather than in onCreate because the header view exists only after
        // a setContentView call.
        titleView = hasViews.internalFindViewById(R.id.personal_info_header_title);
    }

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PersonalInfoActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, PersonalInfoActivity_.class);
        }

        /**
         * Chooses the launcher in this order: support fragment, then platform fragment, then the
         * context. Only an Activity context can receive a result, so any other context starts the
         * screen without one and requestCode goes unused.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
