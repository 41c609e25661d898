// Stand-in for the Bazaarvoice SDK's conversations client, which no registry here serves: it asks
// the statistics endpoint of the server named by the system property "bazaarvoice.api.url"
// (data/statistics.json, the Conversations API's bulk ratings call) through the SDK's HTTP client;
// reviews requests are answered from the in-memory ReviewStore.
package com.bazaarvoice.bvandroidsdk;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BVConversationsClient {
    private final BVSDK sdk;

    private BVConversationsClient(Builder builder) {
        sdk = builder.sdk;
    }

    public LoadCallDisplay<BulkRatingsResponse> prepareCall(BulkRatingsRequest request) {
        OkHttpClient client = sdk.getOkHttpClient() != null ? sdk.getOkHttpClient() : new OkHttpClient();
        String server = System.getProperty("bazaarvoice.api.url");
        if (server == null) {
            return new LoadCallDisplay<>(client, null, BulkRatingsResponse.class);
        }
        HttpUrl base = HttpUrl.get(server);
        HttpUrl.Builder url = base.newBuilder()
                .addPathSegments("data/statistics.json")
                .addQueryParameter("filter", "productid:eq:" + String.join(",", request.getProductIds()))
                .addQueryParameter("stats", request.getStatsType().name());
        if (sdk.getConfig() != null && sdk.getConfig().getApiKeyConversations() != null) {
            url.addQueryParameter("passkey", sdk.getConfig().getApiKeyConversations());
        }
        return new LoadCallDisplay<>(client, new Request.Builder().url(url.build()).build(), BulkRatingsResponse.class);
    }

    public LoadCallDisplay<ReviewResponse> prepareCall(ReviewsRequest request) {
        return new LoadCallDisplay<>(() -> ReviewStore.load(request));
    }

    public static class Builder {
        private final BVSDK sdk;

        public Builder(BVSDK sdk) {
            this.sdk = sdk;
        }

        public BVConversationsClient build() {
            return new BVConversationsClient(this);
        }
    }
}
