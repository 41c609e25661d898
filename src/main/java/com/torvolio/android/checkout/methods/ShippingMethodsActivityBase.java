/*
 * Hosts the shipping-method list screen. start launches the concrete activity for a result and
 * passes the request code as an extra. setupDependencies injects the activity through a
 * ShippingModule subcomponent, and onCreate attaches a ShippingMethodsFragment built with that
 * request code. Activity results are relayed to the fragment so it can react to screens it
 * started.
 */
package com.torvolio.android.checkout.methods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.PanelBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModule;

public class ShippingMethodsActivityBase extends BaseActivity<PanelBinding> {

    /**
     * The subclass fills this from the intent extra before onCreate runs, and the fragment
     * receives it as its flow type.
     */
    int requestCode;
    private ShippingMethodsFragment fragment;

    public static void start(int requestCode, Context context) {
        ShippingMethodsActivity_.builder(context).withRequestCode(requestCode).startForResult(requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_methods;
    }

    @Override
    protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).checkoutComponent()
                .plus(new ShippingModule(this, null))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the framework restores the fragment itself, so it is looked up instead
        // of added again; adding it would stack a second copy in the container.
        if (savedInstanceState != null) {
            this.fragment = (ShippingMethodsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
        }
        if (this.fragment == null) {
            this.fragment = ShippingMethodsFragment.newInstance(requestCode);

            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
