/*
 * Extends RaffleResultsActivity to fill its product field from the launching Intent's
 * "launchProduct" extra and its productImage field from the inflated layout. onCreate makes
 * viewInjector the current notifier, registers this activity on it, reads the extra and calls
 * setupDependencies, all before super.onCreate runs; it then restores the previous notifier. Each
 * setContentView overload then fires onViewChanged, which looks up the image view and calls
 * loadProductImage, so product is already set when the image loads. IntentBuilder creates Intents
 * carrying that extra and starts this activity.
 */
package com.torvolio.android.checkout;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.torvolio.android.api.entities.releases.LaunchProduct;

import java.util.HashMap;
import java.util.Map;

public final class RaffleCheckoutActivity_
    extends RaffleResultsActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?> ,Object> instances = new HashMap<Class<?> ,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in restoreState goes to whichever notifier is current, so this swap
        // must happen first and be undone only after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    private void restoreState(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Reads the extra before setupDependencies and super.onCreate, so both already see product
        // when the Intent carries it.
        isOnlineWin2();
        setupDependencies();
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static RaffleCheckoutActivity_.IntentBuilder intentBuilder(Context context) {
        return new RaffleCheckoutActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // If the layout has no R.id.product_image view, productImage is left null, but
        // loadProductImage still runs.
        productImage = ((ImageView) hasViews.internalFindViewById(R.id.product_image));
        loadProductImage();
    }

    private void isOnlineWin2() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // With no extras, or without this key, product keeps its previous value.
            if (extras_.containsKey("launchProduct")) {
                product = ((LaunchProduct) extras_.getParcelable("launchProduct"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps product in step with a replaced Intent. productImage is not
        // reloaded here.
        isOnlineWin2();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<RaffleCheckoutActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, RaffleCheckoutActivity_.class);
        }

        public RaffleCheckoutActivity_.IntentBuilder product(LaunchProduct launchProduct) {
            return super.extra("launchProduct", launchProduct);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Picks the launch target in priority order: a support fragment, then a platform
            // fragment with lastOptions, then an Activity context. Only the last branch, a plain
            // Context, cannot deliver a result, so requestCode is dropped there.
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
