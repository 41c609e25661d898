/*
 * Concrete activity for the lightning round opt-in screen: before
 * LightningOptInBaseActivity.onCreate runs, it copies four intent extras into the parent's fields
 * and runs dependency injection, then it tells registered view listeners whenever the content view
 * is set. Its nested IntentBuilder writes the same keys that readExtras_ reads, so callers go
 * through LightningOptInBaseActivity.start or intentBuilder to fill them. The static
 * OnViewChangedNotifier points at this instance's notifier only while onCreate runs.
 */
package com.torvolio.android.raffle.lightninground;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LightningOptInActivity_
    extends LightningOptInBaseActivity
    implements HasViews
{

    /**
     * Holds the listeners registered while it is the current static notifier; each setContentView
     * override fires them.
     */
    private final OnViewChangedNotifier injectorHelper_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and injection must come before super.onCreate because the parent's onCreate uses
        // viewModelFactory, navigationViewModel, authState and product at once. The previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousInjector_ = OnViewChangedNotifier.replaceNotifier(injectorHelper_);
        inject_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private
    void inject_(Bundle savedInstanceState) {
        readExtras_();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Passing this as HasViews lets listeners find views through internalFindViewById once the
        // layout is in place.
        injectorHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectorHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectorHelper_.notifyViewChanged(this);
    }

    public static LightningOptInActivity_.IntentBuilder intentBuilder(Context context) {
        return new LightningOptInActivity_.IntentBuilder(context);
    }

    private void readExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Each key is optional and read on its own; an absent key leaves its field as it was, so
        // on a first read with that key missing isTxtOptIn stays false and the strings stay null.
        if (extras_!= null) {
            if (extras_.containsKey("product")) {
                this.product = extras_.getParcelable("product");
            }
            if (extras_.containsKey("selectedSize")) {
                this.selectedSize = extras_.getString("selectedSize");
            }
            // The key is "isTxtOptIn" while the builder method is named txtOptIn; both sides must
            // keep this exact string.
            if (extras_.containsKey("isTxtOptIn")) {
               this.isTxtOptIn = extras_.getBoolean("isTxtOptIn");
            }
            if (extras_.containsKey("phoneNumber")) {
                this.phoneNumber = extras_.getString("phoneNumber");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent overwrites only the fields whose keys it carries.
        readExtras_();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<LightningOptInActivity_.IntentBuilder>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LightningOptInActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries a support fragment, then a platform fragment, then an Activity context; a
            // non-Activity context falls back to startActivity, which ignores requestCode and
            // returns no result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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

        public LightningOptInActivity_.IntentBuilder product(LaunchProduct product) {
            return super.extra("product", product);
        }

        public LightningOptInActivity_.IntentBuilder selectedSize(String selectedSize) {
            return super.extra("selectedSize", selectedSize);
        }

        public LightningOptInActivity_.IntentBuilder txtOptIn(boolean txtOptIn) {
            return super.extra("isTxtOptIn", txtOptIn);
        }

        public LightningOptInActivity_.IntentBuilder phoneNumber(String phoneNumber) {
            return super.extra("phoneNumber", phoneNumber);
        }

    }

}
