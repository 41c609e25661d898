/*
 * Subclass of PaymentBookBase that installs its own view notifier around onCreate and runs
 * dependency setup before the inherited onCreate. It notifies after every setContentView overload
 * but registers no listener and binds no view fields of its own. The nested IntentBuilder starts
 * the screen for a result from a fragment, an activity or a plain context.
 */
package com.torvolio.android.navigation.account.settings.payments;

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

public final class PaymentBookActivity_ extends PaymentBookBase
    implements HasViews
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> contextualComponents = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after onCreate, so the swap does not outlast this
        // call.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // setupDependencies must run first because PaymentBookBase.onCreate reads the injected
        // fields right after its own super call.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void inject(Bundle savedInstanceState) {
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners registered on this notifier while it was current are told that the layout
        // changed.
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

    public static PaymentBookActivity_ .IntentBuilder intentBuilder(Context context) {
        return new PaymentBookActivity_ .IntentBuilder(context);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<PaymentBookActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_ .class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Uses the same order as the change-password builder: support fragment, then platform
            // fragment, then an Activity context. As a last resort it does a plain start that
            // returns no result.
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
