/*
 * Declares opening, getting and resetting a CheckoutSubcomponents instance.
 */
package com.torvolio.android.checkout.component;

public interface CheckoutFlow {

    CheckoutSubcomponents openCheckout(String checkoutId, String accessToken);

    CheckoutSubcomponents checkoutComponent();

    void reset();
}
