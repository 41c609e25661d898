package com.selviren.mobile.sdk.api.postpurchase;

/**
 * Indicates whether a post purchase operation changed the state or not.
 */
public enum StateChange {
    /**
     * Each constant's string value is its own name, exposed through getValue.
     */
    STATE_CHANGE("STATE_CHANGE"),
    NO_STATE_CHANGE("NO_STATE_CHANGE");
    
    private final String value;

    StateChange(String value) {
        this.value = value;
    }

    public final String getValue$klarna_mobile_sdk_fullRelease() {
        return this.value;
    }
}
