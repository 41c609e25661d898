package com.torvolio.android.pcf.core.environment;

import okhttp3.HttpUrl;

/**
 * Pairs an environment name with its raw URL string. The string is kept as given and only passed
 * to HttpUrl.get when getUrl is called. When the system property {@link #SERVER_URL_PROPERTY} is
 * set, its value is the base URL of every ServerUrl instead, so all backends can be pointed at one
 * local server.
 */
public class ServerUrl {
    public static final String SERVER_URL_PROPERTY = "torvolio.server.url";

    private final EnvironmentName environment;
    private final String url;
    private final Config config = new Config("YOUR_ACCOUNT_ID");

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
     * HttpUrl.get runs again on every call; nothing is cached between calls.
     */
    public HttpUrl getUrl() {
        return HttpUrl.get(getBaseUrl());
    }

    public String getBaseUrl() {
        String override = System.getProperty(SERVER_URL_PROPERTY);
        return override != null && !override.isEmpty() ? override : url;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The account settings of a server. The account id is this deployment's own value, which the
     * source does not carry; like the API key it stays a placeholder until one is configured.
     */
    public static final class Config {
        private final String accountId;

        public Config(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountId() {
            return accountId;
        }
    }
}
