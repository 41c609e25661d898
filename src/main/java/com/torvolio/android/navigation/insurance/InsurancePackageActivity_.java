/*
 * Activity subclass that runs afterInject before super.onCreate and calls injector.a(this) after
 * content is set through any setContentView overload. A nested IntentBuilder, reached through
 * intent(Context), starts this activity for a result from whichever starter is available.
 */
package com.torvolio.android.navigation.insurance;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import org.a.a.a.f;
import org.a.a.b.c;

public final class InsurancePackageActivity_
    extends BaseInsurancePackageActivity
    implements org.androidannotations.api.view.HasViews
{

    private final c injector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by c.a is restored after super.onCreate.
        c previousContext = c.a(injector);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousContext);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        return ((T) findViewById(resId));
    }

    private void initComponents(Bundle savedInstanceState) {
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    /**
     * Each call makes a fresh builder bound to InsurancePackageActivity_ and the given context.
     */
    public static InsurancePackageActivity_.IntentBuilder intent(Context context) {
        return new InsurancePackageActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<InsurancePackageActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, InsurancePackageActivity_.class);
        }

        /**
         * Picks the first available starter: the support fragment, then the framework fragment,
         * then an Activity via ActivityCompat, and otherwise a plain startActivity. That last call
         * takes no request code, so no result comes back on that branch.
         */
        @Override
        public f a(int requestCode) {
            if (supportFragment!= null) {
                // The support-fragment branch uses the two-argument overload, without a.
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
            return new f(b);
        }

    }

}
