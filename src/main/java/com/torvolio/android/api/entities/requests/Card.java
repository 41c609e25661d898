/*
 * Payment kinds carrying wire strings; GIFT_CARD sends "GIFT_CERTIFICATE", not its constant name.
 */
package com.torvolio.android.api.entities.requests;

public enum Card {

    CREDIT_CARD ("CREDIT_CARD"),
    GIFT_CARD ("GIFT_CERTIFICATE");

    public final String type;

    Card(String type) {
        this.type = type;
    }

}
