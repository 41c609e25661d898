/*
 * Holds the static provider methods that the OrderConfirmation factories delegate to. Each of the
 * three that take the activity builds a fresh object around it.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.prolificinteractive.user.cart.adapter.CartItemListener;

public class OrderConfirmationModule {

    static LifecycleComponent provideLifecycleComponent(OrderConfirmationActivity_ activity) {
        return new LifecycleComponent(activity.getLifecycle());
    }

    static LinearLayoutManager provideLayoutManager(OrderConfirmationActivity_ activity) {
        return new LinearLayoutManager(activity);
    }

    static DividerDecoration provideUtils(OrderConfirmationActivity_ activity) {
        return new DividerDecoration(activity);
    }

    /**
     * Takes no activity and returns null; OrderConfirmationPresenterFactory forwards that value
     * without a not-null check.
     */
    static CartItemListener providePresenter (){
        return null;
    }

}
