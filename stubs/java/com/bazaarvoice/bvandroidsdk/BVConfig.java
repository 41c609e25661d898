// Stand-in for the Bazaarvoice SDK's BVConfig, which no registry here serves: the client id and
// conversations API key the app configures.
package com.bazaarvoice.bvandroidsdk;

public class BVConfig {
    private final String clientId;
    private final String apiKeyConversations;

    private BVConfig(Builder builder) {
        clientId = builder.clientId;
        apiKeyConversations = builder.apiKeyConversations;
    }

    public String getClientId() {
        return clientId;
    }

    public String getApiKeyConversations() {
        return apiKeyConversations;
    }

    public static class Builder {
        private String clientId;
        private String apiKeyConversations;

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder apiKeyConversations(String apiKey) {
            apiKeyConversations = apiKey;
            return this;
        }

        public BVConfig build() {
            return new BVConfig(this);
        }
    }
}
