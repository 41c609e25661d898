/*
 * Static builders for network wiring. Four methods return an EnvironmentSelector whose only map
 * entry sends Environment.PRODUCTION to one config's ServerUrl. The rest turn a caller-supplied
 * Retrofit into an API proxy. The factories in this package call these builders and null-check
 * what they return; RequestManagerProvider, for example, calls createShopViewSource, and
 * ApiKeyProvider calls apiKey. No state is kept, so each selector builder makes a new map and
 * selector on every call. The server a proxy reaches depends only on the Retrofit passed in.
 */
package com.torvolio.android.di;

import com.torvolio.android.api.ApiConfig;
import com.torvolio.android.api.CreditCardApi;
import com.torvolio.android.api.TorvolioService;
import com.torvolio.android.api.KillSwitchApi;
import com.torvolio.android.api.NikeAccountsConfig;
import com.torvolio.android.api.PaymentsConfig;
import com.torvolio.android.api.RevokeApi;
import com.torvolio.android.api.SchedulingShopApi;
import com.torvolio.android.api.SessionApi;
import com.torvolio.android.api.ShopViewEndpoint;
import com.torvolio.android.api.ShopViewSource;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.SitevibesConfig;
import com.torvolio.android.pcf.core.environment.Environment;
import com.torvolio.android.pcf.core.environment.EnvironmentName;
import com.torvolio.android.pcf.core.environment.EnvironmentSelector;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import java.util.HashMap;
import java.util.Map;
import retrofit2.Retrofit;

/**
 * Static builders used by the provider factories.
 */
public class ApiModule {

    // Each config maps only the production environment to its server URL.
    static ServerUrlProvider createApiServerUrl() {
        // Each call gets its own HashMap, so selectors never share entries. PRODUCTION is then
        // passed again as the second constructor argument.
        Map<EnvironmentName, ServerUrl> overrides = new HashMap<>();
        overrides.put(Environment.PRODUCTION, ApiConfig.apiConfig);
        return new EnvironmentSelector(overrides, Environment.PRODUCTION);
    }

    static TorvolioService createTorvolioService(final Retrofit retrofit) {
        // Retrofit.create throws IllegalArgumentException for a class that is not an interface.
        // Otherwise it returns a proxy that uses this Retrofit's base URL and converters.
        return retrofit.create(TorvolioService.class);
    }

    static ShopViewSource createShopViewSource(
            final Retrofit retrofit,
            final SingleSchedulers schedulers
    ) {
        // Only this builder wraps its proxy: the raw ShopViewEndpoint sits inside a new
        // SchedulingShopApi along with the given schedulers, and callers see only ShopViewSource.
        return new SchedulingShopApi(schedulers, retrofit.create(ShopViewEndpoint.class));
    }

    static SessionApi createSessionApi(final Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }

    /**
     * Returned as a constant. ApiKeyProvider reads it through this method and null-checks it.
     */
    static String apiKey() { return "YOUR_API_KEY"; }

    /**
     * Same shape as createApiServerUrl, but points PRODUCTION at
     * PaymentsConfig.hostedPaymentsConfig.
     */
    static ServerUrlProvider createPaymentsServerUrl() {
        Map<EnvironmentName, ServerUrl> overrides = new HashMap<>();
        overrides.put(Environment.PRODUCTION, PaymentsConfig.hostedPaymentsConfig);
        return new EnvironmentSelector(overrides, Environment.PRODUCTION);
    }

    static CreditCardApi createCreditCardApi(final Retrofit retrofit) {
        return retrofit.create(CreditCardApi.class);
    }

    static KillSwitchApi createKillSwitchApi(final Retrofit retrofit) {
        return retrofit.create(KillSwitchApi.class);
    }

    /**
     * Same shape as createApiServerUrl, but points PRODUCTION at
     * SitevibesConfig.sitevibesConfig.
     */
    static ServerUrlProvider createSitevibesServerUrl() {
        Map<EnvironmentName, ServerUrl> overrides = new HashMap<>();
        overrides.put(Environment.PRODUCTION, SitevibesConfig.sitevibesConfig);
        return new EnvironmentSelector(overrides, Environment.PRODUCTION);
    }

    static SitevibesApi createSitevibesApi(final Retrofit retrofit) {
        return retrofit.create(SitevibesApi.class);
    }

    /**
     * Same shape as createApiServerUrl, but points PRODUCTION at
     * NikeAccountsConfig.accountsConfig.
     */
    static ServerUrlProvider createAccountsServerUrl() {
        Map<EnvironmentName, ServerUrl> overrides = new HashMap<>();
        overrides.put(Environment.PRODUCTION, NikeAccountsConfig.accountsConfig);
        return new EnvironmentSelector(overrides, Environment.PRODUCTION);
    }

    static RevokeApi createRevokeApi(final Retrofit retrofit) {
        return retrofit.create(RevokeApi.class);
    }
}
