/*
 * Holds an Address and a ShippingOption in final fields set once by the constructor; the getters
 * hand back those same references, and either may be null since the constructor does not check.
 */
package com.torvolio.android.core.requests;

import com.torvolio.android.pcf.base.models.Address;
import com.torvolio.android.pcf.base.models.ShippingOption;

public final class ShipmentRequest {
    private final Address address;
    private final ShippingOption shippingOption;

    public ShipmentRequest(Address address, ShippingOption shippingOption) {
        this.address = address;
        this.shippingOption = shippingOption;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final ShippingOption getShippingOption() {
        return this.shippingOption;
    }
}
