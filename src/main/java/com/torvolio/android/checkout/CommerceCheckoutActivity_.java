package com.torvolio.android.checkout;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class CommerceCheckoutActivity_
    extends CheckoutSummaryActivity
    implements org.a.a.b.a_2
{

    private final org.a.a.b.c_2 injector = new org.a.a.b.c_2();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so the swap lasts only for
        // initViews and super.onCreate.
        org.a.a.b.c_2 previousInjector = org.a.a.b.c_2.a(injector);
        initViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void initViews(Bundle savedInstanceState) {
        setupDependencies();
    }

    /**
     * Each setContentView overload calls injector.a(this) only after the content view is in place.
     */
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

    public static CommerceCheckoutActivity_.IntentBuilder createIntent(Context context) {
        return new CommerceCheckoutActivity_.IntentBuilder(context);
    }

    public static class IntentBuilder
        extends org.a.a.a.a_2<CommerceCheckoutActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CommerceCheckoutActivity_.class);
        }

        /**
         * Launch order: support fragment, then platform fragment, then an Activity context; any
         * other context starts without a request code, so no result comes back.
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
                        androidx.core.app.a_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new org.a.a.a.f_2(b);
        }

    }

}
