/*
 * Concrete checkout activity on top of KlarnaCheckoutBase with AndroidAnnotations support: it
 * fills the base's paymentObject from the launching intent and runs dependency injection before
 * the base onCreate, so the base finds both ready. During onCreate its own OnViewChangedNotifier
 * replaces the global one, and the previous notifier is restored afterwards. Every setContentView
 * overload then reports that views exist. The nested IntentBuilder is how callers launch the
 * screen: withPaymentObject stores the payment object under the same extra key that readExtras
 * reads, and startForResult chooses what performs the launch.
 */
package com.torvolio.android.checkout.klarna;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.commerce.KlarnaPaymentObject;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

public final class KlarnaCheckoutActivity_
    extends KlarnaCheckoutBase
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Per-activity notifier that the setContentView overloads call once the content view is in
     * place.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewRegistry = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousViewRegistry = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewRegistry);
        // Must come before super.onCreate, because the base onCreate dereferences paymentObject
        // and the injected view models.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back whichever notifier was global before, so the swap reaches no further than this
        // activity's creation.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewRegistry);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    // Reads the intent extras and injects dependencies before the base onCreate runs
    @SuppressWarnings("unchecked")
    private void restoreState(Bundle bundle_) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        viewRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewRegistry.notifyViewChanged(this);
    }

    public static KlarnaCheckoutActivity_.IntentBuilder builder(Context context) {
        return new KlarnaCheckoutActivity_.IntentBuilder(context);
    }

    private void readExtras() {
        // With no extras or no matching key, paymentObject keeps its current value, which is null
        // on a first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("klarnaPaymentObject")) {
                (paymentObject) = ((com.torvolio.android.api.entities.commerce.KlarnaPaymentObject)(extras_.getParcelable("klarnaPaymentObject")));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so a replacement intent updates paymentObject; injection is not run
        // again.
        readExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<KlarnaCheckoutActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, KlarnaCheckoutActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target precedence is support fragment, then platform fragment, then an
            // Activity context; the support fragment call passes no options, and any other context
            // starts the screen without a result, so requestCode is dropped.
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
         * Stores the object under the key that readExtras looks for, so the two strings must stay
         * identical.
         */
        public KlarnaCheckoutActivity_.IntentBuilder withPaymentObject(KlarnaPaymentObject paymentObject) {
            return super.extra("klarnaPaymentObject", paymentObject);
        }

    }

}
