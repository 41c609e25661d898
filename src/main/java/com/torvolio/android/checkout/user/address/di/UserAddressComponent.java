package com.torvolio.android.checkout.user.address.di;

import com.torvolio.android.checkout.user.address.AddressFormFragment;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity;

/**
 * Fills the injected fields of the address form screen and its fragment.
 */
public interface UserAddressComponent {
    void inject(CheckoutAddressActivity activity);

    void inject(AddressFormFragment fragment);
}
