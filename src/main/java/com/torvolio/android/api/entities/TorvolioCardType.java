/*
 * Maps card brands to display strings, either from a stored string or from a Braintree CardType.
 */
package com.torvolio.android.api.entities;

import com.braintreepayments.cardform.utils.CardType;

public enum TorvolioCardType {

    VISA ("Visa"),
    AMEX ("Amex"),
    MASTERCARD ("Master Card"),
    DISCOVER ("Discover"),
    UNKNOWN ("Unknown");

    public final String type;

    TorvolioCardType(String type) {
        this.type = type;
    }

    /**
     * Matches exactly and case-sensitively, so "visa" or null falls through to UNKNOWN.
     */
    public static TorvolioCardType from(String type) {
        for (TorvolioCardType t : TorvolioCardType.values()) {
            if (t.type.equals(type)) {
                return t;
            }
        }
        return UNKNOWN;
    }

    /**
     * Strips spaces and ignores case, so "Master Card" matches a CardType whose toString is
     * "MASTERCARD". Returns the spaced string, and throws if type is null.
     */
    public static String from(CardType type) {
        for (TorvolioCardType t : TorvolioCardType.values()) {
            if (t.type.replaceAll("\\s+", "").equalsIgnoreCase(type.toString())) {
                return t.type;
            }
        }
        return UNKNOWN.type;
    }

}
