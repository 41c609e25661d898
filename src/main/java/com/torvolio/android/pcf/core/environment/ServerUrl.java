package com.torvolio.android.pcf.core.environment;

import okhttp3.v;

/**
 * Pairs an environment name with its raw URL string. The string is kept as given and only passed
 * to v.d when getUrl is called.
 */
public class ServerUrl {
    private final EnvironmentName environment;
    private final String url;

    public ServerUrl(EnvironmentName environment, String url) {
        this.environment = environment;
        this.url = url;
    }

    /**
     * Returns the environment's name rather than the URL, so a list of these displays environment
     * names.
     */
    @Override
    public String toString() {
        return environment.getName();
    }

    /**
     * v.d runs again on every call; nothing is cached between calls.
     */
    public v getUrl() {
        return v.d(url);
    }

}
