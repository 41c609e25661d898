/*
 * Supplies the billing screen's view dependencies from one BillingActivity and BillingFragment
 * pair, and each factory class in this package calls one of its methods to produce a binding.
 * Context-based objects come from fragment.requireContext(), so they can only be built while the
 * fragment is attached; otherwise requireContext throws IllegalStateException. The fragment itself
 * serves as both the address-click and the payment-method-click listener.
 */
package com.torvolio.android.checkout.user.billing.dagger.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.checkout.user.billing.BillingFragment;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.paymentmethods.PaymentMethodActionListener;
import com.prolificinteractive.user.paymentmethods.PaymentMethodClickListener;

public class CheckoutProviders {

    private final BillingActivity activity;
    private final BillingFragment fragment;

    public CheckoutProviders(BillingActivity activity, BillingFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Wraps the fragment's lifecycle rather than the activity's, so bound work follows the
     * fragment.
     */
    LifecycleComponent provideLifecycleComponent() {
        return new LifecycleComponent(fragment.getLifecycle());
    }

    LinearLayoutManager provideLayoutManager() {
        return new LinearLayoutManager(fragment.requireContext());
    }

    DividerDecoration provideContextHelper() {
        return new DividerDecoration(fragment.requireContext());
    }

    AddressClickListener providePresenterView() {
        return fragment;
    }

    PaymentMethodClickListener provideNavigator() {
        return fragment;
    }

    PaymentMethodActionListener provideOptionalPresenter() {
        return null;
    }
}
