/*
 * Holds the provider methods that the RopisOrderConfirmation factories delegate to. The three
 * static ones build a fresh object around the activity they are given; the listener method is an
 * instance method.
 */
package com.torvolio.android.checkout.orderconfirmation.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;
import com.prolificinteractive.user.ropis.adapter.RopisItemClickListener;

public class RopisOrderConfirmationModule {

    static LifecycleComponent provideLifecycleComponent(RopisOrderConfirmationActivity_ activity) {
        return new LifecycleComponent(activity.getLifecycle());
    }

    static LinearLayoutManager provideLayoutManager(RopisOrderConfirmationActivity_ activity) {
        return new LinearLayoutManager(activity);
    }

    static DividerDecoration provideUtils(RopisOrderConfirmationActivity_ activity) {
        return new DividerDecoration(activity);
    }

    /**
     * Not static, so callers need a module instance, which RopisOrderConfirmationPresenterFactory
     * keeps; it returns null.
     */
    RopisItemClickListener providePresenter (){
        return null;
    }

}
