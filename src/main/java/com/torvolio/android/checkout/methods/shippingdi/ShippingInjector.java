/*
 * Declares injection entry points for the shipping methods activity base and the fragment, one
 * overload for each target type.
 */
package com.torvolio.android.checkout.methods.shippingdi;

import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.methods.ShippingMethodsFragment;

public interface ShippingInjector {
    void inject(ShippingMethodsActivityBase instance);
    void inject(ShippingMethodsFragment instance);
}
