// Stand-in for the mParticle SDK's MParticleOptions, which no registry here serves: the start
// options (context, credentials, log level) that MParticle.start receives.
package com.mparticle;

import android.content.Context;

/**
 * Keeps only the context, API key and log level; the API secret and the Android ID setting are
 * dropped, while mParticle keeps both.
 */
public class MParticleOptions {
    private final Context context;
    private final String apiKey;
    private final MParticle.LogLevel logLevel;

    private MParticleOptions(Builder builder) {
        context = builder.context;
        apiKey = builder.apiKey;
        logLevel = builder.logLevel;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public MParticle.LogLevel getLogLevel() {
        return logLevel;
    }

    public static class Builder {
        private final Context context;
        private String apiKey;
        private MParticle.LogLevel logLevel = MParticle.LogLevel.ERROR;

        Builder(Context context) {
            this.context = context;
        }

        public Builder credentials(String apiKey, String apiSecret) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder androidIdEnabled(boolean enabled) {
            return this;
        }

        public Builder logLevel(MParticle.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public MParticleOptions build() {
            return new MParticleOptions(this);
        }
    }
}
