/*
 * Hosts ShippingAddressFragment in the fragment container and injects dependencies through the
 * application's checkout component with a ShippingModule. The generated subclass sets requestCode
 * before this onCreate runs, and the fragment receives it at creation. Activity results are
 * relayed to the hosted fragment, and start launches the generated subclass for result.
 */
package com.torvolio.android.checkout.user.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.ContainerBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.user.shipping.injection.ShippingModule;

public class ShippingAddressBaseActivity extends BaseActivity<ContainerBinding> {

    /**
     * Package-private so the generated subclass can assign it from the intent extras.
     */
    int requestCode;

    private ShippingAddressFragment fragment;

    @Override protected int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    /**
     * Casts the Application, so the app class must implement CheckoutFlow or this throws
     * ClassCastException.
     */
    @Override protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).checkoutComponent()
                .addModule(new ShippingModule(this, null))
                .inject(this);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up instead of adding a second copy.
        if (savedInstanceState != null) {
            fragment = (ShippingAddressFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
        }
        if (fragment == null) {
            fragment = ShippingAddressFragment.newInstance(requestCode);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            // Results arrive at the activity and are passed on to the hosted fragment; nothing
            // happens if none exists.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(int requestCode, Context context) {
        // The same requestCode is sent as the extra and used as the request code for the result.
        ShippingAddressActivity_.builder(context)
                .requestCode(requestCode).startForResult(requestCode);
    }
}
