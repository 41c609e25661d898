/*
 * Subclass that fills BillingActivity from its launching Intent and provides the builder that
 * starts it. onCreate swaps in its own view-change notifier, reads the extras and runs dependency
 * setup. It then lets the parent build the fragment and restores the previous notifier. Each
 * setContentView overload notifies listeners once the layout is set. IntentBuilder writes extras
 * under the keys that readExtras looks for and chooses how to launch.
 */
package com.torvolio.android.checkout.user.billing;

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

public final class BillingActivity_ extends BillingActivity
    implements HasViews
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is replaced only while creation runs, so anything bound during
        // super.onCreate registers with this activity's notifier. Restoring the saved one
        // afterwards leaves the shared notifier as it was.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Extras must be read before super.onCreate, because BillingActivity.onCreate builds the
        // fragment from requestCode, klarnaPaymentAvailable and errorMessage.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public <T
        extends View >T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    private void initialize(Bundle savedInstanceState) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View contentView,
            ViewGroup.LayoutParams params) {
        super.setContentView(contentView, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        viewInjector.notifyViewChanged(this);
    }

    public static BillingActivity_ .IntentBuilder intentBuilder(Context context) {
        return new BillingActivity_ .IntentBuilder(context);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing key leaves its field unchanged. For example, requestCode stays 0 when the
        // activity is launched through start.
        if (extras!= null) {
            if (extras.containsKey("requestCode")) {
                requestCode = extras.getInt("requestCode");
            }
            if (extras.containsKey("isKlarnaPaymentAvailable")) {
                klarnaPaymentAvailable = extras.getBoolean("isKlarnaPaymentAvailable");
            }
            if (extras.containsKey("errorMessage")) {
                errorMessage = extras.getString("errorMessage");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so a replacement intent updates the fields. A fragment that already
        // exists keeps the values it was built with.
        readExtras();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<BillingActivity_ .IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, BillingActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BillingActivity_ .IntentBuilder requestCode(int requestCode) {
            return super.extra("requestCode", requestCode);
        }

        public BillingActivity_ .IntentBuilder klarnaPaymentAvailable(boolean klarnaPaymentAvailable) {
            // The key must match the one readExtras checks, isKlarnaPaymentAvailable, not the
            // builder method's name.
            return super.extra("isKlarnaPaymentAvailable", klarnaPaymentAvailable);
        }

        public BillingActivity_ .IntentBuilder errorMessage(String errorMessage) {
            return super.extra("errorMessage", errorMessage);
        }

    }

}
