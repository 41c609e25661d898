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

/**
 * Raffle checkout screen that reads its LaunchProduct from the intent extras and binds
 * productImage once the content view is set.
 */
public final class RaffleCheckoutActivity_
    extends RaffleResultsActivity
    implements org.a.a.b.a_2, org.a.a.b.b_2
{

    private final org.a.a.b.c_2 viewInjector = new org.a.a.b.c_2();
    private final Map<Class<?> ,Object> instances = new HashMap<Class<?> ,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is made current only while super.onCreate runs and the previous one is put
        // back afterwards, so nested creation does not leave this injector in place.
        org.a.a.b.c_2 previousInjector = org.a.a.b.c_2.a(viewInjector);
        // Runs before super.onCreate so product and dependencies are ready when the parent's
        // onCreate uses them.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int resId) {
        return findViewById(resId);
    }

    private void restoreState(Bundle savedInstanceState) {
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
        // Extras are read before setupDependencies, so product is already set from the intent when
        // that runs.
        isOnlineWin2();
        setupDependencies();
    }

    @Override
    public void setContentView(int resId) {
        // Each setContentView variant hands this activity to viewInjector only after the parent
        // has installed the views, so the id lookups below can find them.
        super.setContentView(resId);
        viewInjector.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.a((org.a.a.b.a_2) this);
    }

    public static RaffleCheckoutActivity_.IntentBuilder intentBuilder(Context context) {
        return new RaffleCheckoutActivity_.IntentBuilder(context);
    }

    /**
     * productImage is assigned before loadProductImage runs, so loading always has the view found
     * by id.
     */
    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        productImage = ((ImageView) hasViews.a(R.id.product_image));
        loadProductImage();
    }

    private void isOnlineWin2() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "launchProduct" key, product keeps its current value instead of
        // being cleared.
        if (extras_!= null) {
            if (extras_.containsKey("launchProduct")) {
                product = ((LaunchProduct) extras_.getParcelable("launchProduct"));
            }
        }
    }

    /**
     * Re-reads the extras so product follows the replacement intent, not the one the activity
     * started with.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        isOnlineWin2();
    }

    public static class IntentBuilder
        extends org.a.a.a.a_2<RaffleCheckoutActivity_.IntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, RaffleCheckoutActivity_.class);
        }

        /**
         * The key must stay "launchProduct", the one isOnlineWin2 reads back.
         */
        public RaffleCheckoutActivity_.IntentBuilder setLaunchProduct(LaunchProduct launchProduct) {
            return super.a("launchProduct", launchProduct);
        }

        /**
         * Launch precedence is the support fragment, then the platform fragment, then an Activity
         * context. Any other context uses plain startActivity, so requestCode is dropped and no
         * result comes back.
         */
        @Override
        public org.a.a.a.f_2 a(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.a.a.a.f_2(b);
        }

    }

}
