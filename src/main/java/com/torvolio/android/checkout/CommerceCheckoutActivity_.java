/*
 * Subclass of CheckoutSummaryActivity that wires AndroidAnnotations view notification around its
 * lifecycle. onCreate installs this instance's notifier, runs setupDependencies, calls
 * super.onCreate, then restores the previous notifier. Each setContentView overload tells
 * registered listeners that views are available. IntentBuilder starts this activity, for a result,
 * from a support fragment, a platform fragment or a context.
 */
package com.torvolio.android.checkout;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class CommerceCheckoutActivity_
    extends CheckoutSummaryActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Cache of instances keyed by class, kept for the lifetime of this activity.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this activity's notifier as the current one and returns the one
        // it replaced. View-change listeners registered while it is installed therefore attach to
        // this activity.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // setupDependencies runs before super.onCreate, while this activity's notifier is current.
        initViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps this activity's notifier from collecting
        // registrations made elsewhere afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets view-change listeners look up views through the HasViews interface.
        return findViewById(id);
    }

    private void initViews(Bundle savedInstanceState) {
        setupDependencies();
    }

    /**
     * Each setContentView overload calls injector.notifyViewChanged(this) only after the content view is in place.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    /**
     * Entry point for building an intent that targets this activity.
     */
    public static CommerceCheckoutActivity_.IntentBuilder createIntent(Context context) {
        return new CommerceCheckoutActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CommerceCheckoutActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CommerceCheckoutActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Launch order: the support fragment first, then the platform fragment, then an
            // Activity context. Only the support fragment path omits lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so it starts
                        // the activity without the request code.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context for follow-up steps after the start.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
