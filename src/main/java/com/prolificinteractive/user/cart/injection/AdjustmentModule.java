/*
 * Declares an Android injector subcomponent, and the factory builder for it, for
 * InjectableCouponCodeFragment, nested inside an abstract holder class.
 */
package com.prolificinteractive.user.cart.injection;

import com.prolificinteractive.user.coupon.InjectableCouponCodeFragment;

import dagger.android.AndroidInjector;

public abstract class AdjustmentModule {

    public interface AdjustmentSubcomponent extends AndroidInjector<InjectableCouponCodeFragment> {

        interface Builder extends AndroidInjector.Factory<InjectableCouponCodeFragment> {
        }
    }
}
