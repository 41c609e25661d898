/*
 * Subclass of ChangePasswordBase that connects it to the AndroidAnnotations view and
 * intent-builder APIs. During onCreate it makes its own notifier the current one, registers itself
 * as a listener, runs dependency setup, and then lets the inherited onCreate run. Any
 * setContentView call in that window fires onViewChanged, which looks up the three views the base
 * class works with. The nested IntentBuilder starts this activity for a result from a fragment, an
 * activity or a plain context.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.navigation.R;
import com.prolificinteractive.heimdall.PasswordValidationView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePasswordActivity_ extends ChangePasswordBase
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that only collects listeners while onCreate has installed it as the
     * current one.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> contextualComponents = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to wrap both inject and super.onCreate, because registration in inject goes
        // to whichever notifier is current. Restoring the previous notifier afterwards leaves that
        // global state as it was before this call.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Runs before any inherited onCreate code, so the injected fields already exist when
        // ChangePasswordBase.onCreate reads them.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies only after the content is set, so onViewChanged
        // can find the views in the new layout.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static ChangePasswordActivity_ .IntentBuilder intentBuilder(Context context) {
        return new ChangePasswordActivity_ .IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // ChangePasswordBase.onCreate calls methods on these three views after super.onCreate
        // returns, so a setContentView call must have happened by then; otherwise those calls land
        // on null fields.
        passwordEditText = ((EditText) hasViews.internalFindViewById(R.id.T));
        passwordValidationView = ((PasswordValidationView) hasViews.internalFindViewById(R.id.ab));
        errorText = ((TextView) hasViews.internalFindViewById(R.id.aX));
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<ChangePasswordActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment supportFragment = this.supportFragment;
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                Fragment fragment = this.fragment;
                if (fragment!= null) {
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

    }

}
