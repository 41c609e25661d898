/*
 * Concrete activity that adds intent extras and view-change notification around
 * PhoneVerificationActivity. Its onCreate makes injectorHelper the current notifier, reads the
 * extras and runs injection, calls the parent onCreate, and then restores the previous notifier.
 * Each setContentView overload notifies listeners after the content is set. The nested
 * IntentBuilder puts the three extras into an Intent and starts the activity for a result,
 * preferring a support fragment, then a framework fragment, then an activity, then a plain
 * context.
 */
package com.torvolio.android.raffle.registration.phoneverification;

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

import org.androidannotations.api.builder.PostActivityStarter;

public final class PhoneVerificationActivity_
    extends PhoneVerificationActivity
    implements org.androidannotations.api.view.HasViews
{

    /**
     * Notifier that is current only while onCreate runs and that receives notifyViewChanged after
     * each setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injectorHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * These keys are used both by the builder setters and by readExtras, so the two sides always
     * agree.
     */
    public static final String PHONE_EXTRA = "phone";
    public static final String RAFFLE_ID_EXTRA = "raffleId";
    public static final String AFTER_REGISTRATION_TEXT_NOT_OPT_IN_EXTRA = "afterRegistrationTextNotOptIn";

    private final Map<Class<?>, Object> components = new HashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        // The previous notifier is kept and put back after super.onCreate, so the swap covers only
        // this onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injectorHelper);
        // Extras and injection come first because the parent onCreate reads the injected fields.
        initialize(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle bundle) {
        readExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView so that listeners see the new views; the other two
        // overloads follow the same order.
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectorHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectorHelper.notifyViewChanged(this);
    }

    public static PhoneVerificationActivity_.IntentBuilder builder(Context context) {
        return new PhoneVerificationActivity_.IntentBuilder(context);
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras all three fields stay as they were; a missing key leaves only its own
        // field unchanged.
        if (extras_!= null) {
            if (extras_.containsKey(PHONE_EXTRA)) {
                phone = (extras_.getString(PHONE_EXTRA));
            }
            if (extras_.containsKey(RAFFLE_ID_EXTRA)) {
                raffleId = (extras_.getString(RAFFLE_ID_EXTRA));
            }
            if (extras_.containsKey(AFTER_REGISTRATION_TEXT_NOT_OPT_IN_EXTRA)) {
                // getSerializable returns a boxed value or null, so the flag can be null; a value
                // of another type would fail this cast with ClassCastException.
                afterRegistrationTextNotOptIn = ((Boolean) extras_.getSerializable(AFTER_REGISTRATION_TEXT_NOT_OPT_IN_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading again after setIntent brings the fields in line with the new intent; keys absent
        // from it keep their earlier values.
        readExtras();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PhoneVerificationActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, PhoneVerificationActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment, then framework fragment, then an Activity
            // context; a context that is not an Activity falls back to startActivity, which
            // returns no result.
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
            // The returned PostActivityStarter wraps the same context that the builder was created
            // with.
            return new PostActivityStarter(context);
        }

        public PhoneVerificationActivity_.IntentBuilder setPhone(String phone) {
            // Each setter stores its value under the matching extra key and returns the builder so
            // that calls can be chained.
            return super.extra(PHONE_EXTRA, phone);
        }

        public PhoneVerificationActivity_.IntentBuilder setRaffleId(String raffleId) {
            return super.extra(RAFFLE_ID_EXTRA, raffleId);
        }

        public PhoneVerificationActivity_.IntentBuilder setAfterRegistrationTextNotOptIn(Boolean afterRegistrationTextNotOptIn) {
            return super.extra(AFTER_REGISTRATION_TEXT_NOT_OPT_IN_EXTRA, afterRegistrationTextNotOptIn);
        }

    }

}
