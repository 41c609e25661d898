package com.torvolio.android.pcf.core.environment;

/**
 * Provides the server URL of the selected environment.
 */
public interface ServerUrlProvider {
    /**
     * Implementations decide which ServerUrl is returned.
     */
    ServerUrl getServerUrl();
}
