/*
 * Launches the billing screen and prepares it before its shared setup runs. onCreate installs this
 * instance's view-change notifier, registers itself, copies the intent extras into the inherited
 * fields and runs setupDependencies, all before the parent onCreate, then puts the previous
 * notifier back. Each setContentView overload notifies listeners once the layout is set, which
 * binds the state picker in onViewChanged. The nested builder writes the three extras into an
 * intent and starts the screen from a support fragment, a platform fragment or an activity, in
 * that order of preference.
 */
package com.torvolio.android.checkout.guest.billing;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.checkout.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestBillingActivity_
    extends GuestBillingBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private final Map<Class<?> ,Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped first because registerOnViewChangedListener in
        // injectDependencies adds this listener to whichever notifier is current; restoring it
        // afterwards hands the previous notifier back to other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // GuestBillingBaseActivity.onCreate reads onlyBopis, errorMessage, viewModelFactory and
        // the injected helpers, so extras and injection must be in place before super.onCreate.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the layout is attached, so the R.id.state lookup can
        // find its view; the other two overloads follow the same order.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static GuestBillingActivityBuilder intentBuilder(Context context) {
        return new GuestBillingActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout has no R.id.state view, which leaves
        // selectionDialog null.
        selectionDialog = ((SelectionDialogEditText) hasViews.internalFindViewById(R.id.state));
    }

    private void injectExtras() {
        // Each extra is copied only when its key is present, so a missing key leaves the field
        // unchanged, which is false or null on first creation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("onlyBopis")) {
                onlyBopis = extras.getBoolean("onlyBopis");
            }
            if (extras.containsKey("isKlarnaPaymentAvailable")) {
                isKlarnaPaymentAvailable = extras.getBoolean("isKlarnaPaymentAvailable");
            }
            if (extras.containsKey("errorMessage")) {
                errorMessage = extras.getString("errorMessage");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reading after a new intent keeps the fields in step with it; keys the new intent
        // lacks keep their earlier values.
        super.setIntent(intent);
        injectExtras();
    }

    public static class GuestBillingActivityBuilder
        extends ActivityIntentBuilder<GuestBillingActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public GuestBillingActivityBuilder(Context context) {
            super(context, GuestBillingActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is used first, then a platform fragment, then an activity through
            // ActivityCompat so the result returns to it; any other context gets a plain
            // startActivity, which drops requestCode, so no result comes back.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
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

        /**
         * Whether the order is only for in-store pickup.
         */
        public GuestBillingActivityBuilder setOnlyBopis(boolean onlyBopis) {
            // Each key string must match the one read in injectExtras; if they differ, the screen
            // keeps the field's default.
            return super.extra("onlyBopis", onlyBopis);
        }

        /**
         * Whether Klarna is available for the order.
         */
        public GuestBillingActivityBuilder setKlarnaPaymentAvailable(boolean isKlarnaPaymentAvailable) {
            return super.extra("isKlarnaPaymentAvailable", isKlarnaPaymentAvailable);
        }

        /**
         * Error message shown to the user when the screen opens.
         */
        public GuestBillingActivityBuilder setErrorMessage(String errorMessage) {
            return super.extra("errorMessage", errorMessage);
        }

    }

}
