/*
 * Billing version of the address form. Its constructor clears the inherited field list, disables
 * idField, and re-adds every other base field except idField, so validate never checks an id.
 * buildBillingRequest copies the same text as the base request but sets no id and no primary flag.
 */
package com.prolificinteractive.user.addressform;

import android.content.res.Resources;

import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;

public class BillingAddressForm extends AddressForm {
    public BillingAddressForm(Resources resources) {
        super(resources);
        fields.clear();
        idField.disable();
        fields.add(firstName);
        fields.add(lastName);
        fields.add(address1);
        fields.add(city);
        fields.add(state);
        fields.add(zip);
        fields.add(phone);
    }

    public TorvolioAddressRequest buildBillingRequest() {
        return new TorvolioAddressRequest.Builder()
                .setFirstName(firstName.text.get())
                .setLastName(lastName.text.get())
                .setAddress1(address1.text.get())
                .setAddress2(address2.text.get())
                .setCity(city.text.get())
                .setState(state.text.get())
                .setZip(zip.text.get())
                .setPhone(phone.text.get())
                .create();
    }
}
