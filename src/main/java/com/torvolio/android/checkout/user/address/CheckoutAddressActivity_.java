/*
 * Generated subclass of CheckoutAddressActivity that reads intent extras and sets up dependencies
 * before the base onCreate, and that builds launch intents. The IntentBuilder writes extras under
 * the keys "address", "requestCode" and "isBilling", which readIntentExtras reads back into the
 * base class fields. View-change listeners are notified after each setContentView. setIntent
 * reloads the extras so the fields follow a replaced intent.
 */
package com.torvolio.android.checkout.user.address;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.user.TorvolioAddress;

import java.util.HashMap;
import java.util.Map;

public final class CheckoutAddressActivity_
        extends CheckoutAddressActivity
        implements org.androidannotations.api.view.HasViews {

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and injection must be in place before super.onCreate, because
        // CheckoutAddressActivity.onCreate uses requestCode, address and isBilling to build the
        // fragment. The previous notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's current content view, so it finds nothing before setContentView.
        return (T) this.findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        this.readIntentExtras();
        this.setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    public static CheckoutAddressActivity_.IntentBuilder intentBuilder(Context context) {
        return new CheckoutAddressActivity_.IntentBuilder(context);
    }

    /**
     * Missing keys leave the defaults: a null address, request code 0 and isBilling false. A null
     * extras Bundle changes nothing.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras!= null) {
            if (extras.containsKey("address")) {
                this.address = ((TorvolioAddress) extras.getParcelable("address"));
            }
            if (extras.containsKey("requestCode")) {
                this.requestCode = (extras.getInt("requestCode"));
            }
            if (extras.containsKey("isBilling")) {
                this.isBilling = (extras.getBoolean("isBilling"));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Keeps the fields in line with the new intent. A fragment that was already added is not
        // rebuilt here.
        super.setIntent(intent);
        this.readIntentExtras();
    }

    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<CheckoutAddressActivity_.IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CheckoutAddressActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Uses the first available starter: a support fragment, then a platform fragment, then
            // an activity context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // On this path no result comes back, so onActivityResult never receives
                        // REQUEST_ADDRESS.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Puts the address into the extras as a Parcelable, and readIntentExtras reads it back
         * under the same key.
         */
        public CheckoutAddressActivity_.IntentBuilder withAddress(TorvolioAddress address) {
            return super.extra("address", address);
        }

        public CheckoutAddressActivity_.IntentBuilder withRequestCode(int requestCode) {
            return super.extra("requestCode", requestCode);
        }

        public CheckoutAddressActivity_.IntentBuilder withBilling(boolean isBilling) {
            return super.extra("isBilling", isBilling);
        }

    }

}
