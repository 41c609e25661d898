package com.selviren.mobile.sdk;

/**
 * Base of the payment provider SDK's error types (missing from the embedded copy): an error name,
 * its message and whether it ends the session.
 */
public abstract class KlarnaMobileSDKError {

    private final String name;
    private final String message;
    private final boolean fatal;

    public KlarnaMobileSDKError(String name, String message, boolean fatal) {
        this.name = name;
        this.message = message;
        this.fatal = fatal;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFatal() {
        return fatal;
    }
}
