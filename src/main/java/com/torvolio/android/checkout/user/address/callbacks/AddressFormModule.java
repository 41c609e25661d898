/*
 * Holds a checkout address activity and an address form fragment in final fields set once at
 * construction.
 */
package com.torvolio.android.checkout.user.address.callbacks;

import com.torvolio.android.checkout.user.address.AddressFormFragment;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity;

public class AddressFormModule {

  private final CheckoutAddressActivity firstListener;

  private final AddressFormFragment secondListener;

  /**
   * Neither argument is checked, so null is stored as given.
   */
  public AddressFormModule(CheckoutAddressActivity firstListener, AddressFormFragment secondListener) {
    this.firstListener = firstListener;
    this.secondListener = secondListener;
  }
}
