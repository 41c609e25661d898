/*
 * Declares the injection entry points that fill in the dependencies of the address validation
 * fragment and the screen that hosts it.
 */
package com.torvolio.android.checkout.addressvalidation.module;

import com.torvolio.android.checkout.addressvalidation.AddressValidationFragment;
import com.torvolio.android.checkout.addressvalidation.AddressValidationScreen;

public interface AddressValidationComponent {
    void inject(AddressValidationFragment fragment);
    void inject(AddressValidationScreen activity);
}
