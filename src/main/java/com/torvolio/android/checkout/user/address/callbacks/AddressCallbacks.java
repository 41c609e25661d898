/*
 * Declares two callbacks: one receives the checkout address activity and the other receives the
 * address form fragment.
 */
package com.torvolio.android.checkout.user.address.callbacks;

import com.torvolio.android.checkout.user.address.AddressFormFragment;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity;

public interface AddressCallbacks {
  void onAddressSaved(CheckoutAddressActivity activity);
  void onAddressValidated(AddressFormFragment fragment);
}
