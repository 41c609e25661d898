/*
 * Declares the two injection targets of the shipping feature: the address activity and the address
 * fragment.
 */
package com.torvolio.android.checkout.user.shipping.injection;

import com.torvolio.android.checkout.user.shipping.ShippingAddressBaseActivity;
import com.torvolio.android.checkout.user.shipping.ShippingAddressFragment;

public interface ShippingComponent {
    void inject(ShippingAddressBaseActivity view);
    void inject(ShippingAddressFragment fragment);
}
