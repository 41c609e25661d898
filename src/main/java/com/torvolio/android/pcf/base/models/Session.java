package com.torvolio.android.pcf.base.models;

/**
 * Pairs a session id with a customer id, both Strings.
 */
public interface Session {
    String getSessionId();

    String getCustomerId();
}
