package com.torvolio.android.di;

import android.app.Application;

import com.google.gson.Gson;
import com.torvolio.android.api.ApiClient;
import com.torvolio.android.api.ApiClientImpl;
import com.torvolio.android.api.KillSwitchApi;
import com.torvolio.android.api.KillSwitchListener;
import com.torvolio.android.api.MainApi;
import com.torvolio.android.api.SchedulingKillSwitchApi;
import com.torvolio.android.api.SessionApi;
import com.torvolio.android.api.SessionAuthenticator;
import com.torvolio.android.api.ShopViewSource;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.api.interceptors.ApiHeadersInterceptor;
import com.torvolio.android.api.interceptors.PerimeterXInterceptor;
import com.torvolio.android.api.interceptors.StaticTokenInterceptor;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;
import com.torvolio.android.api.outfit.impl.OutFitRepositoryImpl;
import com.torvolio.android.api.outfit.OutFitRepository;
import com.torvolio.android.api.session.BopisRopisToggle;
import com.torvolio.android.api.session.SessionManager;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.pcf.core.environment.ServerUrlProvider;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;
import com.prolificinteractive.a.b_2;
import com.prolificinteractive.a.c_2;

import java.lang.annotation.Annotation;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceModule {

    /**
     * The constructor takes the api first and the schedulers second, the reverse of this method's
     * parameter order.
     */
    static SchedulingKillSwitchApi provideProductService(SingleSchedulers singleSchedulers, KillSwitchApi killSwitchApi) {
        return new SchedulingKillSwitchApi(killSwitchApi, singleSchedulers);
    }

    static com.bazaarvoice.bvandroidsdk.q provideBvClient() {
        return
                new com.bazaarvoice.bvandroidsdk.q.a_2(com.bazaarvoice.bvandroidsdk.al.a())
                        .a();
    }

    /**
     * The Annotation array is empty, so only the ApiError type goes with the lookup.
     */
    static Converter<ResponseBody, ApiError> provideApiErrorService(Retrofit retrofit) {
        return retrofit.b(ApiError.class, new Annotation[0]);
    }

    /**
     * Same lookup as provideApiErrorService, for KillSwitchStatus.
     */
    static Converter<ResponseBody, KillSwitchStatus> provideKillSwitchService(Retrofit retrofit) {
        return retrofit.b(KillSwitchStatus.class, new Annotation[0]);
    }

    // Returns a rebuilt copy of the client; the second argument is not used.
    static OkHttpClient stripInterceptors(OkHttpClient upstreamClient, com.b.a.a.b_2 cache) {
        return upstreamClient.E()
                .E();
    }

    /**
     * The wrapper gets the CreditCardApi first and the schedulers second.
     */
    static com.torvolio.android.api.SchedulingCardApi provideUserService(com.torvolio.android.api.CreditCardApi creditCardApi, SingleSchedulers singleSchedulers) {
        return new com.torvolio.android.api.SchedulingCardApi(creditCardApi, singleSchedulers);
    }

    /**
     * Interceptors reach the builder in a fixed order: headers, kill switch, then a new
     * PerimeterXInterceptor on each call. Keep that order when adding another.
     */
    static OkHttpClient addAuthAndLoggingClient(OkHttpClient upstreamClient, com.b.a.a.b_2 cache, ApiHeadersInterceptor rawClient, com.torvolio.android.api.interceptors.KillSwitchInterceptor logging) {
        OkHttpClient.Builder client = upstreamClient.E();
        client.a(rawClient);
        client.a(logging);
        client.a(new com.torvolio.android.api.interceptors.PerimeterXInterceptor());
        return client.E();
    }

    /**
     * The wrapper gets the SitevibesApi first and the schedulers second.
     */
    static com.torvolio.android.api.SchedulingSitevibesApi provideOrderService(com.torvolio.android.api.SitevibesApi sitevibesApi, SingleSchedulers singleSchedulers) {
        return new com.torvolio.android.api.SchedulingSitevibesApi(sitevibesApi, singleSchedulers);
    }

    /**
     * Builds an OutFitRepository backed by the given ApiClient.
     */
    static OutFitRepository provideErrorMapper(ApiClient api) {
        return new OutFitRepositoryImpl(api);
    }

    // Returns a rebuilt copy of the client; the second argument is not used.
    static OkHttpClient stripInterceptorsAlt(OkHttpClient upstreamClient, com.b.a.a.b_2 cache) {
        return upstreamClient.E()
                .E();
    }

    /**
     * The wrapper gets the RevokeApi first and the schedulers second.
     */
    static com.torvolio.android.api.SchedulingRevokeApi provideReviewService(com.torvolio.android.api.RevokeApi revokeApi, SingleSchedulers singleSchedulers) {
        return new com.torvolio.android.api.SchedulingRevokeApi(revokeApi, singleSchedulers);
    }

    /**
     * The six dependencies pass to ApiClientImpl in the same order as the parameters.
     */
    static ApiClient provideApiClient(SingleSchedulers singleSchedulers, MainApi mainApi, ShopViewSource shopViewSource, SessionManager sessionManager, UserDataStore userDataStore, SessionTokenStore sessionTokenStore) {
        return new ApiClientImpl(singleSchedulers, mainApi, shopViewSource, sessionManager, userDataStore, sessionTokenStore);
    }

    /**
     * The base URL is read once, when this Retrofit is built; later changes to the provider do not
     * reach it. Retrofit rejects a base URL whose path does not end in "/". Bodies decode with the
     * given Gson, and calls adapt to RxJava 2 types.
     */
    static Retrofit provideRetrofit(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    /**
     * Builds the SessionAuthenticator over SessionApi. The AuthFailureListener is its fourth
     * constructor argument.
     */
    static SessionAuthenticator provideProductRepository(SessionApi sessionApi, SessionManager sessionManager, UserDataStore userDataStore, TokenRefreshInterceptor.AuthFailureListener newUserSessionCallback, SessionTokenStore sessionTokenStore) {
        return new SessionAuthenticator(sessionApi, sessionManager, userDataStore, newUserSessionCallback, sessionTokenStore);
    }

    /**
     * Same build as provideRetrofit; only the ServerUrlProvider and client passed in set this one
     * apart.
     */
    static Retrofit provideRetrofitForUser(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    static com.b.a.a.b_2 provideBaseClient(Application app) {
        return new com.b.a.a.b_2.a_2(app)
                .a(new com.b.a.a.a_2(app))
                .a(250000L)
                .a(Collections.emptySet())
                .a(false)
                .a();
    }

    /**
     * Returns a new StaticTokenInterceptor on each call. This is an instance method, so a module
     * object must exist.
     */
    StaticTokenInterceptor provideUserAgentInterceptorFactory() {
        return new StaticTokenInterceptor();
    }

    /**
     * The builder copied from rawClient gets only the StaticTokenInterceptor.
     */
    static OkHttpClient addHeaderClient(OkHttpClient rawClient, com.b.a.a.b_2 cache, StaticTokenInterceptor logging) {
        OkHttpClient.Builder client = rawClient.E();
        client.a(logging);
        return client.E();
    }

    /**
     * Same build as provideRetrofit; only the ServerUrlProvider and client passed in set this one
     * apart.
     */
    static Retrofit provideRetrofitForOrder(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    /**
     * The header interceptor goes first, then a fresh PerimeterXInterceptor on each call.
     */
    static OkHttpClient addAuthClient(OkHttpClient rawClient, com.b.a.a.b_2 cache, ApiHeadersInterceptor interceptor) {
        OkHttpClient.Builder client = rawClient.E();
        client.a(interceptor);
        client.a(new PerimeterXInterceptor());
        return client.E();
    }

    /**
     * Same build as provideRetrofit; only the ServerUrlProvider and client passed in set this one
     * apart.
     */
    static Retrofit provideRetrofitForReview(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    /**
     * Same build as provideRetrofit; only the ServerUrlProvider and client passed in set this one
     * apart.
     */
    static Retrofit provideRetrofitForSitevibes(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    /**
     * Same build as provideRetrofit; only the ServerUrlProvider and client passed in set this one
     * apart.
     */
    static Retrofit provideRetrofitForRevoke(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.a())
                .build();
    }

    /**
     * The order is token refresh, then session. Keep it when changing the chain.
     */
    static OkHttpClient addInterceptorsClient(OkHttpClient upstreamClient, TokenRefreshInterceptor tokenRefreshInterceptor, com.torvolio.android.api.interceptors.SessionInterceptor sessionInterceptor) {
        OkHttpClient.Builder client = upstreamClient.E();
        client.a(tokenRefreshInterceptor);
        client.a(sessionInterceptor);
        return client.E();
    }

    /**
     * The user agent string passes straight to ApiHeadersInterceptor.
     */
    ApiHeadersInterceptor provideUserAgentInterceptor(String buildUserAgent) {
        return new ApiHeadersInterceptor(buildUserAgent);
    }

    /**
     * Takes the same SessionManager, UserDataStore, SessionTokenStore and SessionAuthenticator
     * types that provideCartInterceptor passes to SessionInterceptor.
     */
    TokenRefreshInterceptor provideInterceptorChain(SessionManager sessionManager, UserDataStore userDataStore, SessionTokenStore settingsStore, SessionAuthenticator tokenAuthenticator, TokenRefreshInterceptor.AuthFailureListener AuthFailureListener, c_2 accessLevelPreference) {
        return new TokenRefreshInterceptor(sessionManager, userDataStore, settingsStore, tokenAuthenticator, AuthFailureListener, accessLevelPreference);
    }

    /**
     * The parameter named cacheSettings is the SessionManager; it is third in the constructor.
     */
    com.torvolio.android.api.interceptors.SessionInterceptor provideCartInterceptor(Gson gson, UserDataStore userDataStore, SessionManager cacheSettings, SessionTokenStore settingsStore, SessionAuthenticator tokenAuthenticator) {
        return new com.torvolio.android.api.interceptors.SessionInterceptor(gson, userDataStore, cacheSettings, settingsStore, tokenAuthenticator);
    }

    com.torvolio.android.api.interceptors.KillSwitchInterceptor provideLoggingInterceptor(KillSwitchListener listener, Gson gson) {
        return new com.torvolio.android.api.interceptors.KillSwitchInterceptor(listener, gson);
    }

    /**
     * Arguments are positional and four share type c_2, so a reordering still compiles. Keep them
     * matched to the SessionManager constructor.
     */
    SessionManager provideCacheSettings(c_2 cartToken, c_2 subscribedStoreId, b_2 shouldRefreshPersonalizedUrls, c_2 personalizedUrlJson, c_2 lastStoreSearchZipcode) {
        return new SessionManager(cartToken, subscribedStoreId, shouldRefreshPersonalizedUrls, personalizedUrlJson, lastStoreSearchZipcode);
    }

    /**
     * There are 28 positional arguments: 15 of type c_2 and 13 of type b_2. Any swap within one
     * type compiles silently, so match the UserDataStore constructor order exactly.
     */
    UserDataStore provideProductSettings(c_2  savedType, c_2 subscribedStoreId, c_2  wishListId, c_2 userEmail,
                                         c_2  userName, c_2 accessToken, c_2 idToken,
                                         b_2 isFirstTimeUser, c_2 lastSearchZipcode,
                                         c_2 selectedCardToken, c_2 userPhone, c_2 store, c_2 CurrentUserPhone,
                                         c_2 setupCompletePrompted, c_2 recentSearchTerms,
                                         b_2  showLaunchUpdateAlert, b_2 telemetryEnabled,
                                         c_2 lastAskedBiometricHash, b_2 allowTracking, b_2 allowXtremePush,
                                         b_2 notificationInAppDisabled,b_2 allowPersonalizedTargeting,b_2 allowThirdPartyTargeting,
                                         b_2 isSmsPermissionEningEnabled,b_2 allowSms,b_2 hasReviewed, b_2 hasRecentlyOrdered,
                                         b_2 booleanPreference) {
        return new UserDataStore(savedType, subscribedStoreId, wishListId, userEmail, userName, accessToken, idToken, isFirstTimeUser, lastSearchZipcode, selectedCardToken,
                userPhone, store, CurrentUserPhone, setupCompletePrompted, recentSearchTerms, showLaunchUpdateAlert, telemetryEnabled, lastAskedBiometricHash, allowTracking,
                allowXtremePush, notificationInAppDisabled,allowPersonalizedTargeting, allowThirdPartyTargeting, isSmsPermissionEningEnabled,allowSms, hasReviewed, hasRecentlyOrdered,
                booleanPreference);
    }

    /**
     * Wraps the single cachedCartToken preference.
     */
    SessionTokenStore provideSettingsA(c_2 cachedCartToken) {
        return new SessionTokenStore(cachedCartToken);
    }

    /**
     * Wraps the single pickupToggleState preference.
     */
    BopisRopisToggle provideSettingsB(b_2 pickupToggleState) {
        return new BopisRopisToggle(pickupToggleState);
    }
}
