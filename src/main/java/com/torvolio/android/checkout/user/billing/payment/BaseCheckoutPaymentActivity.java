/*
 * Hosts the credit card form screen. start() packs the saved payment methods, shipping address and
 * save-card flag into an intent for CheckoutPaymentActivity_, which reads them back into these
 * fields before onCreate runs. setupDependencies injects the activity through the checkout payment
 * component. onCreate then places a CheckoutPaymentFragment built from the fields in the
 * container, reusing the fragment the manager restored after recreation.
 */
package com.torvolio.android.checkout.user.billing.payment;

import android.content.Context;
import android.os.Bundle;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.CheckoutPaymentBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.user.billing.payment.injection.PaymentListenerPair;

import java.util.ArrayList;
import java.util.List;

public class BaseCheckoutPaymentActivity extends BaseActivity<CheckoutPaymentBinding> {

    ArrayList<TorvolioPaymentMethod> payments;
    TorvolioAddress address;
    boolean hideSaveCard;
    int requestCode;

    private CheckoutPaymentFragment paymentFragment;

    public static void start(Context context, List<TorvolioPaymentMethod> currentPaymentMethods,
                             TorvolioAddress shippingAddress, boolean hideSaveCard) {
        // The list is copied into a new ArrayList because the intent extra needs an ArrayList of
        // parcelables; a null input becomes an empty list.
        ArrayList<TorvolioPaymentMethod> cards = new ArrayList<>();
        cards.addAll(currentPaymentMethods != null ? currentPaymentMethods : new ArrayList<>());
        // The same value is stored as the requestCode extra and used as the activity-result code,
        // so the fragment and the caller see one number.
        CheckoutPaymentActivity_
                .builder(context)
                .withAddress(shippingAddress)
                .withHideSaveCard(hideSaveCard)
                .withPayments(cards)
                .withRequestCode(3005)
                .startForResult(3005);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkout_payment;
    }

    @Override
    protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).checkoutComponent()
                .paymentComponent(new PaymentListenerPair(this, null))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment, and adding
        // another would stack two forms in the container.
        if (savedInstanceState != null) {
            paymentFragment = (CheckoutPaymentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
        }
        if (paymentFragment == null) {
            paymentFragment = CheckoutPaymentFragment
                    .newInstance(payments, address, hideSaveCard, requestCode);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, paymentFragment)
                    .commit();
        }
    }
}
