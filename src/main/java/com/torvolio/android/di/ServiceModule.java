/*
 * Holds the construction steps for the app's networking and session objects. These are
 * OkHttpClient variants made by adding interceptors to an upstream client, Retrofit instances over
 * those clients, scheduling wrappers around API interfaces, and stores backed by preferences.
 * Factory classes in this package call its static methods with resolved dependencies and wrap the
 * result in a null check. The class has no fields, so it never keeps what it builds, and any
 * sharing of instances is up to the caller. Most methods only forward their arguments to a
 * constructor, so the argument order there must match that constructor.
 */
package com.torvolio.android.di;

import android.app.Application;

import com.google.gson.Gson;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.analytics.SyteSearchTracker;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.api.KillSwitchApi;
import com.torvolio.android.api.KillSwitchListener;
import com.torvolio.android.api.TorvolioService;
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
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;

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
   * The two BooleanPreference arguments go in the order privateAd, publicAd; they share a type, so
   * swapping them at a call site still compiles.
   */
  SdkInitializer provideSdkInitializer(final BooleanPreference privateAd,
                                           final BooleanPreference publicAd,
                                           final UserDataStore repository) {
    return new SdkInitializer(privateAd, publicAd, repository);
  }

  SyteSearchTracker provideSyteSearchTracker(Application application) {
    return new SyteSearchTracker(application.getApplicationContext());
  }

    /**
     * The constructor takes the KillSwitchApi first and the schedulers second, the reverse of this
     * method's parameters.
     */
    static SchedulingKillSwitchApi provideSchedulingKillSwitchApi(SingleSchedulers singleSchedulers, KillSwitchApi killSwitchApi) {
        return new SchedulingKillSwitchApi(killSwitchApi, singleSchedulers);
    }

    static com.bazaarvoice.bvandroidsdk.BVConversationsClient provideBvClient() {
        // Builds a new client on each call from the library's shared BVSDK instance.
        return
                new com.bazaarvoice.bvandroidsdk.BVConversationsClient.Builder(com.bazaarvoice.bvandroidsdk.BVSDK.getInstance())
                        .build();
    }

    static Converter<ResponseBody, ApiError> provideApiErrorConverter(Retrofit retrofit) {
        // Asks this Retrofit for the converter its factories offer for ApiError with no
        // annotations. A Retrofit built by the provideRetrofit methods here yields the Gson
        // converter; Retrofit throws IllegalArgumentException when no factory can handle the type.
        return retrofit.responseBodyConverter(ApiError.class, new Annotation[0]);
    }

    /**
     * Same lookup as provideApiErrorConverter, for KillSwitchStatus.
     */
    static Converter<ResponseBody, KillSwitchStatus> provideKillSwitchStatusConverter(Retrofit retrofit) {
        return retrofit.responseBodyConverter(KillSwitchStatus.class, new Annotation[0]);
    }

    // Returns a rebuilt copy of the client; the second argument is not used.
    static OkHttpClient stripInterceptors(OkHttpClient upstreamClient, com.chuckerteam.chucker.api.ChuckerInterceptor cache) {
        // OkHttp's newBuilder copies the settings and interceptor lists, and the built client
        // shares the upstream client's connection pool and dispatcher.
        return upstreamClient.newBuilder()
                .build();
    }

    static com.torvolio.android.api.SchedulingCardApi provideSchedulingCardApi(com.torvolio.android.api.CreditCardApi creditCardApi, SingleSchedulers singleSchedulers) {
        return new com.torvolio.android.api.SchedulingCardApi(creditCardApi, singleSchedulers);
    }

    /**
     * Starts from the upstream client's builder, so its existing interceptors run before the three
     * added here; the ChuckerInterceptor parameter is not used.
     */
    static OkHttpClient addAuthAndLoggingClient(OkHttpClient upstreamClient, com.chuckerteam.chucker.api.ChuckerInterceptor cache, ApiHeadersInterceptor rawClient, com.torvolio.android.api.interceptors.KillSwitchInterceptor logging) {
        OkHttpClient.Builder client = upstreamClient.newBuilder();
        client.addInterceptor(rawClient);
        client.addInterceptor(logging);
        // A new PerimeterXInterceptor is made for each client built, so clients from separate
        // calls do not share one.
        client.addInterceptor(new com.torvolio.android.api.interceptors.PerimeterXInterceptor());
        return client.build();
    }

    static com.torvolio.android.api.SchedulingSitevibesApi provideSchedulingSitevibesApi(com.torvolio.android.api.SitevibesApi sitevibesApi, SingleSchedulers singleSchedulers) {
        return new com.torvolio.android.api.SchedulingSitevibesApi(sitevibesApi, singleSchedulers);
    }

    static OutFitRepository provideOutFitRepository(TorvolioApi api) {
        return new OutFitRepositoryImpl(api);
    }

    // Returns a rebuilt copy of the client; the second argument is not used.
    static OkHttpClient stripInterceptorsAlt(OkHttpClient upstreamClient, com.chuckerteam.chucker.api.ChuckerInterceptor cache) {
        // The body is the same as stripInterceptors; the two Factory classes differ only in which
        // of these they call.
        return upstreamClient.newBuilder()
                .build();
    }

    static com.torvolio.android.api.SchedulingRevokeApi provideSchedulingRevokeApi(com.torvolio.android.api.RevokeApi revokeApi, SingleSchedulers singleSchedulers) {
        // The API is passed first and the schedulers second, unlike
        // provideSchedulingKillSwitchApi, whose parameters come the other way round.
        return new com.torvolio.android.api.SchedulingRevokeApi(revokeApi, singleSchedulers);
    }

    static TorvolioApi provideApiClient(SingleSchedulers singleSchedulers, TorvolioService mainApi, ShopViewSource shopViewSource, SessionManager sessionManager, UserDataStore userDataStore, SessionTokenStore sessionTokenStore) {
        // The six arguments reach TorvolioApiImpl in the order received, so the caller's order
        // must match its constructor.
        return new TorvolioApiImpl(singleSchedulers, mainApi, shopViewSource, sessionManager, userDataStore, sessionTokenStore);
    }

    static Retrofit provideRetrofit(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        // The base URL is read once, at build time, so later changes in serverUrlProvider only
        // reach Retrofit instances built afterwards. Retrofit rejects a base URL whose path does
        // not end in '/', throwing IllegalArgumentException. Gson converts the bodies, and the
        // RxJava2 adapter lets service methods return RxJava 2 types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static SessionAuthenticator provideSessionAuthenticator(SessionApi sessionApi, SessionManager sessionManager, UserDataStore userDataStore, TokenRefreshInterceptor.AuthFailureListener newUserSessionCallback, SessionTokenStore sessionTokenStore) {
        return new SessionAuthenticator(sessionApi, sessionManager, userDataStore, newUserSessionCallback, sessionTokenStore);
    }

    static Retrofit provideRetrofitForUser(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        // These builder steps are the same as provideRetrofit, and provideRetrofitForOrder,
        // ForReview, ForSitevibes and ForRevoke below repeat them. Which client and base URL a
        // Retrofit gets depends only on the arguments its Factory passes in.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static com.chuckerteam.chucker.api.ChuckerInterceptor provideChuckerInterceptor(Application app) {
        // 250000L caps how many bytes of each body the interceptor stores, and the empty set means
        // no header is redacted.
        return new com.chuckerteam.chucker.api.ChuckerInterceptor.Builder(app)
                .collector(new com.chuckerteam.chucker.api.ChuckerCollector(app))
                .maxContentLength(250000L)
                .redactHeaders(Collections.emptySet())
                .alwaysReadResponseBody(false)
                .build();
    }

    StaticTokenInterceptor provideStaticTokenInterceptor() {
        return new StaticTokenInterceptor();
    }

    static OkHttpClient addHeaderClient(OkHttpClient rawClient, com.chuckerteam.chucker.api.ChuckerInterceptor cache, StaticTokenInterceptor logging) {
        // Adds only the StaticTokenInterceptor after any upstream interceptors; the
        // ChuckerInterceptor parameter is not used.
        OkHttpClient.Builder client = rawClient.newBuilder();
        client.addInterceptor(logging);
        return client.build();
    }

    static Retrofit provideRetrofitForOrder(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static OkHttpClient addAuthClient(OkHttpClient rawClient, com.chuckerteam.chucker.api.ChuckerInterceptor cache, ApiHeadersInterceptor interceptor) {
        // Adds the given interceptor and then a new PerimeterXInterceptor after the upstream ones;
        // the ChuckerInterceptor parameter is not used.
        OkHttpClient.Builder client = rawClient.newBuilder();
        client.addInterceptor(interceptor);
        client.addInterceptor(new PerimeterXInterceptor());
        return client.build();
    }

    static Retrofit provideRetrofitForReview(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static Retrofit provideRetrofitForSitevibes(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static Retrofit provideRetrofitForRevoke(Gson gson, ServerUrlProvider serverUrlProvider, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrlProvider.getServerUrl().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    static OkHttpClient addInterceptorsClient(OkHttpClient upstreamClient, TokenRefreshInterceptor tokenRefreshInterceptor, com.torvolio.android.api.interceptors.SessionInterceptor sessionInterceptor) {
        OkHttpClient.Builder client = upstreamClient.newBuilder();
        // TokenRefreshInterceptor is added before SessionInterceptor, so it sees each request
        // first and each response last.
        client.addInterceptor(tokenRefreshInterceptor);
        client.addInterceptor(sessionInterceptor);
        return client.build();
    }

    ApiHeadersInterceptor provideUserAgentInterceptor(String buildUserAgent) {
        // The given string is passed unchanged to ApiHeadersInterceptor.
        return new ApiHeadersInterceptor(buildUserAgent);
    }

    /**
     * Takes the same SessionManager, UserDataStore, SessionTokenStore and SessionAuthenticator
     * types that provideSessionInterceptor passes to SessionInterceptor.
     */
    TokenRefreshInterceptor provideTokenRefreshInterceptor(SessionManager sessionManager, UserDataStore userDataStore, SessionTokenStore settingsStore, SessionAuthenticator tokenAuthenticator, TokenRefreshInterceptor.AuthFailureListener AuthFailureListener, TrendingChartPreference accessLevelPreference) {
        // The six arguments go in the order received. Here the SessionManager comes before the
        // UserDataStore, while provideSessionInterceptor passes Gson first and the UserDataStore
        // before its SessionManager.
        return new TokenRefreshInterceptor(sessionManager, userDataStore, settingsStore, tokenAuthenticator, AuthFailureListener, accessLevelPreference);
    }

    com.torvolio.android.api.interceptors.SessionInterceptor provideSessionInterceptor(Gson gson, UserDataStore userDataStore, SessionManager cacheSettings, SessionTokenStore settingsStore, SessionAuthenticator tokenAuthenticator) {
        // The SessionManager parameter is named cacheSettings; it is passed third, after Gson and
        // the UserDataStore.
        return new com.torvolio.android.api.interceptors.SessionInterceptor(gson, userDataStore, cacheSettings, settingsStore, tokenAuthenticator);
    }

    com.torvolio.android.api.interceptors.KillSwitchInterceptor provideKillSwitchInterceptor(KillSwitchListener listener, Gson gson) {
        // The listener comes first and Gson second, the same order as the parameters.
        return new com.torvolio.android.api.interceptors.KillSwitchInterceptor(listener, gson);
    }

    SessionManager provideSessionManager(TrendingChartPreference cartToken, TrendingChartPreference subscribedStoreId, BooleanPreference shouldRefreshPersonalizedUrls, TrendingChartPreference personalizedUrlJson, TrendingChartPreference lastStoreSearchZipcode) {
        // Four of the five arguments are TrendingChartPreference values matched only by position:
        // cartToken, subscribedStoreId, then personalizedUrlJson and lastStoreSearchZipcode after
        // the BooleanPreference.
        return new SessionManager(cartToken, subscribedStoreId, shouldRefreshPersonalizedUrls, personalizedUrlJson, lastStoreSearchZipcode);
    }

    UserDataStore provideUserDataStore(TrendingChartPreference  savedType, TrendingChartPreference subscribedStoreId, TrendingChartPreference  wishListId, TrendingChartPreference userEmail,
                                         TrendingChartPreference  userName, TrendingChartPreference accessToken, TrendingChartPreference idToken,
                                         BooleanPreference isFirstTimeUser, TrendingChartPreference lastSearchZipcode,
                                         TrendingChartPreference selectedCardToken, TrendingChartPreference userPhone, TrendingChartPreference store, TrendingChartPreference CurrentUserPhone,
                                         TrendingChartPreference setupCompletePrompted, TrendingChartPreference recentSearchTerms,
                                         BooleanPreference  showLaunchUpdateAlert, BooleanPreference telemetryEnabled,
                                         TrendingChartPreference lastAskedBiometricHash, BooleanPreference allowTracking, BooleanPreference allowXtremePush,
                                         BooleanPreference notificationInAppDisabled,BooleanPreference allowPersonalizedTargeting,BooleanPreference allowThirdPartyTargeting,
                                         BooleanPreference isSmsPermissionEningEnabled,BooleanPreference allowSms,BooleanPreference hasReviewed, BooleanPreference hasRecentlyOrdered,
                                         BooleanPreference booleanPreference) {
        // All 28 preferences go to UserDataStore in parameter order. Each is a
        // TrendingChartPreference or a BooleanPreference, so swapping two of the same type
        // compiles and points a field at the wrong stored value.
        return new UserDataStore(savedType, subscribedStoreId, wishListId, userEmail, userName, accessToken, idToken, isFirstTimeUser, lastSearchZipcode, selectedCardToken,
                userPhone, store, CurrentUserPhone, setupCompletePrompted, recentSearchTerms, showLaunchUpdateAlert, telemetryEnabled, lastAskedBiometricHash, allowTracking,
                allowXtremePush, notificationInAppDisabled,allowPersonalizedTargeting, allowThirdPartyTargeting, isSmsPermissionEningEnabled,allowSms, hasReviewed, hasRecentlyOrdered,
                booleanPreference);
    }

    SessionTokenStore provideSessionTokenStore(TrendingChartPreference cachedCartToken) {
        // The single preference becomes the store's only backing value.
        return new SessionTokenStore(cachedCartToken);
    }

    BopisRopisToggle provideBopisRopisToggle(BooleanPreference pickupToggleState) {
        // The toggle keeps its state in the given BooleanPreference.
        return new BopisRopisToggle(pickupToggleState);
    }
}
