/*
 * Account settings screen as actually launched. Its onCreate fills the injected fields before
 * AccountSettingsBase's onCreate runs, then relays every content-view change to a per-instance
 * view notifier. It also supplies an intent builder for starting this screen. During onCreate the
 * static notifier is swapped for componentHolder and then restored, so listeners registered while
 * the parent creates itself attach here.
 */
package com.torvolio.android.navigation.account.settings;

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

public final class AccountSettingsActivity_
    extends AccountSettingsBase
    implements HasViews
{

    private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectors = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(componentHolder);
        // setupDependencies runs before super.onCreate so that the fields
        // AccountSettingsBase.onCreate dereferences right away are already set.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The notifier that was current before onCreate is put back, so the swap does not outlast
        // this call.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload calls super first and only then notifies, so listeners see
        // the new content already attached.
        this.componentHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.componentHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.componentHolder.notifyViewChanged(this);
    }

    public static AccountSettingsActivity_.AccountSettingsActivityBuilder builder(Context context) {
        return new AccountSettingsActivity_.AccountSettingsActivityBuilder(context);
    }

    /**
     * Intent builder that targets AccountSettingsActivity_; startForResult is overridden to choose
     * which component does the launching.
     */
    public static class AccountSettingsActivityBuilder
        extends ActivityIntentBuilder<AccountSettingsActivity_.AccountSettingsActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public AccountSettingsActivityBuilder(Context context) {
            super(context, AccountSettingsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launcher precedence is support fragment, then platform fragment, then an Activity
            // context; the support fragment path passes no options bundle.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // activity is started plainly and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
