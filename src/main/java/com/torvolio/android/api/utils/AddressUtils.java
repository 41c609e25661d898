/*
 * Decides whether two addresses hold the same postal and name details.
 */
package com.torvolio.android.api.utils;

import com.torvolio.android.pcf.base.models.Address;

import kotlin.jvm.internal.Intrinsics;

public final class AddressUtils {
    /**
     * True only when address1, address2, city, country, first name, last name, state and zip all
     * match. Intrinsics.areEqual treats two nulls as equal, and any other Address field is
     * ignored. Both arguments must be non-null.
     */
    public static final boolean isSameAddress(Address source, Address address) {
        return Intrinsics.areEqual((Object)source.getAddress1(), (Object)address.getAddress1()) && Intrinsics.areEqual((Object)source.getAddress2(), (Object)address.getAddress2()) && Intrinsics.areEqual((Object)source.getCity(), (Object)address.getCity()) && Intrinsics.areEqual((Object)source.getCountry(), (Object)address.getCountry()) && Intrinsics.areEqual((Object)source.getFirstName(), (Object)address.getFirstName()) && Intrinsics.areEqual((Object)source.getLastName(), (Object)address.getLastName()) && Intrinsics.areEqual((Object)source.getState(), (Object)address.getState()) && Intrinsics.areEqual((Object)source.getZip(), (Object)address.getZip());
    }
}
