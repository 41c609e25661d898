// Stand-in for the Bazaarvoice SDK's entry point, which no registry here serves: build() keeps the
// configuration (application, environment, config, HTTP client) as the instance getInstance()
// returns; nothing is sent anywhere.
package com.bazaarvoice.bvandroidsdk;

import android.app.Application;

import okhttp3.OkHttpClient;

public class BVSDK {
    private static BVSDK instance;

    private final Application application;
    private final BazaarEnvironment environment;
    private final BVConfig config;
    private final OkHttpClient okHttpClient;

    private BVSDK(Builder builder) {
        application = builder.application;
        environment = builder.environment;
        config = builder.config;
        okHttpClient = builder.okHttpClient;
    }

    public static Builder builderWithConfig(Application application, BazaarEnvironment environment, BVConfig config) {
        return new Builder(application, environment, config);
    }

    public static BVSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BVSDK has not been built");
        }
        return instance;
    }

    public BazaarEnvironment getEnvironment() {
        return environment;
    }

    public BVConfig getConfig() {
        return config;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static class Builder {
        private final Application application;
        private final BazaarEnvironment environment;
        private final BVConfig config;
        private OkHttpClient okHttpClient;

        Builder(Application application, BazaarEnvironment environment, BVConfig config) {
            this.application = application;
            this.environment = environment;
            this.config = config;
        }

        public Builder okHttpClient(OkHttpClient client) {
            okHttpClient = client;
            return this;
        }

        public BVSDK build() {
            instance = new BVSDK(this);
            return instance;
        }
    }
}
