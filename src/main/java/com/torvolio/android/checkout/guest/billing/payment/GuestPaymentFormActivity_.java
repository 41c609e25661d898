/*
 * Extends the payment form activity so that its card form view is bound and the screen can be
 * started by intent. During onCreate it installs its own view notifier, registers itself as
 * listener and runs dependency setup before the parent onCreate, and restores the earlier notifier
 * afterwards. Every setContentView overload fires the notifier, and onViewChanged then looks up
 * the card form. The nested Builder launches the screen through a support fragment, a platform
 * fragment, an activity or a plain context, in that order of preference.
 */
package com.torvolio.android.checkout.guest.billing.payment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.braintreepayments.cardform.view.CardForm;
import com.torvolio.android.checkout.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestPaymentFormActivity_ extends PaymentFormActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> classInstances = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewNotifier current and returns the one it replaced. That earlier
        // notifier is put back after super.onCreate, so view notifications outside this activity's
        // creation go to it again.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Must come before super.onCreate, because PaymentFormActivity.onCreate reads the injected
        // fields and cardForm right after its own super call.
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners find views by id. findViewById returns null for an id that
        // is not in the current layout, so cardForm would then stay null.
        return findViewById(id);
    }

    private void inject(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which at this point is viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs the overridden setupDependencies, which fills PaymentFormActivity's injected fields
        // through the checkout component.
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification fires only after the content is in place, so onViewChanged can find the
        // card form. The other two overloads follow the same order.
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

    /**
     * PaymentFormActivity.start uses this to build and launch the intent with request code 3005.
     */
    public static GuestPaymentFormActivity_.Builder builder(Context context) {
        return new GuestPaymentFormActivity_.Builder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast requires the view with id card_form to be a CardForm; any other view type
        // throws ClassCastException.
        cardForm = ((CardForm) hasViews.internalFindViewById(R.id.card_form));
    }

    /**
     * Builds an intent that targets GuestPaymentFormActivity_ from the context it is given.
     */
    public static class Builder
        extends ActivityIntentBuilder<GuestPaymentFormActivity_.Builder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public Builder(Context context) {
            super(context, GuestPaymentFormActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over every other launcher; this path passes no
            // options bundle, unlike the other branches.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Only an Activity context can receive a result. Any other context falls back
                    // to a plain startActivity, so the request code is dropped and no result comes
                    // back.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(
                                ((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
