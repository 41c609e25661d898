/*
 * Holds the provision methods for the payment book screen, and the factories in this package call
 * them. Most build objects around the PaymentBookActivity_ instance, one returns the activity
 * itself as the action listener, and one supplies a null click listener. provideLifecycleComponent
 * is static, so its factory needs no module instance.
 */
package com.torvolio.android.navigation.account.settings.payments.factory;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;
import com.prolificinteractive.user.paymentmethods.PaymentMethodActionListener;
import com.prolificinteractive.user.paymentmethods.PaymentMethodClickListener;

public class PaymentBookModule {
    static LifecycleComponent provideLifecycleComponent(PaymentBookActivity_ activity) {
        return new LifecycleComponent(activity.getLifecycle());
    }

    DividerDecoration provideUtils(PaymentBookActivity_ activity) {
        return new DividerDecoration(activity);
    }

    LinearLayoutManager provideLayoutManager(PaymentBookActivity_ activity) {
        // This constructor gives a vertical list, the LinearLayoutManager default.
        return new LinearLayoutManager(activity);
    }

    /** No click listener is provided for this screen. */
    PaymentMethodClickListener provideNullUser() {
        return null;
    }

    /** The activity itself serves as the action listener. */
    PaymentMethodActionListener providePaymentBook(PaymentBookActivity_ activity) {
        return activity;
    }
}
