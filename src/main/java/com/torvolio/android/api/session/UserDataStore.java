/*
 * Persists the user's session ids, tokens, customer details, chosen stores, preferred address and
 * payment ids, and many yes/no flags in injected preference objects. It publishes authentication
 * and guest state through two BehaviorRelays, which callers watch via authState and guestState.
 * The constructor seeds both relays from stored data, and several save methods and clearUserData
 * update them after writing. Most save and clear methods lock on UserDataStore.class, which every
 * instance shares. Many later methods are aliases that reach another member's preference, so
 * changing one also changes its alias. Stores and feature flags are kept as Gson JSON strings.
 */
package com.torvolio.android.api.session;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.core.StringUtils;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;

import androidx.core.util.Pair;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;

import timber.log.Timber;

import org.threeten.bp.ZonedDateTime;

public final class UserDataStore {
  /**
   * Starts false and is reset in the constructor to isAuthenticated(). It then receives true from
   * saveAuthTokens, and from saveSessionData and saveTokensWithFlag when their checks pass, and
   * false from clearUserData.
   */
  private final BehaviorRelay<Boolean> authSubject = BehaviorRelay.createDefault(Boolean.valueOf(false));
  /**
   * Reset in the constructor to isGuest(); saveCustomerInfo emits its guest argument and
   * clearUserData emits false.
   */
  private final BehaviorRelay<Boolean> guestSubject = BehaviorRelay.createDefault(Boolean.valueOf(false));
  /**
   * Also read as the user key, customer id and user id by getUserKey, getCustomerId and getUserId,
   * each of which gives an empty string in place of null.
   */
  private final TrendingChartPreference accessToken;
  private final TrendingChartPreference billingAddressId;
  private final BooleanPreference checkoutFlag;
  /**
   * Also read by getPartnerToken.
   */
  private final TrendingChartPreference customerEmail;
  private final TrendingChartPreference customerName;
  private final TrendingChartPreference expirationDate;
  /**
   * Also read by getFirstName, and joined with tokenExpiry by getRefreshTokenAndExpiry.
   */
  private final TrendingChartPreference refreshToken;
  /**
   * Read-only view of authSubject, made in the constructor; as a BehaviorRelay view, it gives a
   * new subscriber the latest value first.
   */
  public Observable<Boolean> authState;
  private final BooleanPreference introShown;
  private final TrendingChartPreference lastSearch;
  private final BooleanPreference loggedIn;
  private final TrendingChartPreference localStore;
  private final TrendingChartPreference paymentMethodId;
  private final BooleanPreference reviewPrompted;
  /**
   * Shared with isSmsStorePickup and setSmsStorePickup.
   */
  private final BooleanPreference smsEnabled;
  /**
   * Shared with isStorePickup and setStorePickup.
   */
  private final BooleanPreference marketingEnabled;
  /**
   * Shared with the shop-channel pickup methods and setShopEnabled.
   */
  private final BooleanPreference onboardingSeen;
  private final TrendingChartPreference preferredStore;
  public Observable<Boolean> guestState;
  private final TrendingChartPreference featureFlags;
  private final BooleanPreference pushEnabled;
  private final BooleanPreference emailEnabled;
  /**
   * When its value equals Boolean.FALSE, clearUserData also clears the session ids.
   */
  private final BooleanPreference refreshNeeded;
  private final BooleanPreference tutorialDone;
  private final TrendingChartPreference shippingAddressId;
  private final TrendingChartPreference tokenExpiry;
  private final BooleanPreference notificationsDismissed;
  /**
   * Also read by isPartnerLinked.
   */
  private final BooleanPreference guestFlag;
  private final TrendingChartPreference guestSessionId;
  private final TrendingChartPreference userSessionId;

  public UserDataStore(TrendingChartPreference userSessionId, TrendingChartPreference guestSessionId,
      TrendingChartPreference accessToken, TrendingChartPreference refreshToken, TrendingChartPreference tokenExpiry,
      TrendingChartPreference customerEmail, TrendingChartPreference customerName, BooleanPreference guestFlag,
      TrendingChartPreference expirationDate, TrendingChartPreference preferredStore, TrendingChartPreference localStore,
      TrendingChartPreference lastSearch, TrendingChartPreference shippingAddressId, TrendingChartPreference billingAddressId,
      TrendingChartPreference paymentMethodId, BooleanPreference pushEnabled, BooleanPreference emailEnabled, TrendingChartPreference featureFlags,
      BooleanPreference marketingEnabled, BooleanPreference onboardingSeen, BooleanPreference smsEnabled, BooleanPreference checkoutFlag, BooleanPreference introShown,
      BooleanPreference reviewPrompted, BooleanPreference loggedIn, BooleanPreference tutorialDone, BooleanPreference refreshNeeded, BooleanPreference notificationsDismissed) {
    this.userSessionId = userSessionId;
    this.guestSessionId = guestSessionId;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.tokenExpiry = tokenExpiry;
    this.customerEmail = customerEmail;
    this.customerName = customerName;
    this.guestFlag = guestFlag;
    this.expirationDate = expirationDate;
    this.preferredStore = preferredStore;
    this.localStore = localStore;
    this.lastSearch = lastSearch;
    this.shippingAddressId = shippingAddressId;
    this.billingAddressId = billingAddressId;
    this.paymentMethodId = paymentMethodId;
    this.pushEnabled = pushEnabled;
    this.emailEnabled = emailEnabled;
    this.featureFlags = featureFlags;
    this.marketingEnabled = marketingEnabled;
    this.onboardingSeen = onboardingSeen;
    this.smsEnabled = smsEnabled;
    this.checkoutFlag = checkoutFlag;
    this.introShown = introShown;
    this.reviewPrompted = reviewPrompted;
    this.loggedIn = loggedIn;
    this.tutorialDone = tutorialDone;
    this.refreshNeeded = refreshNeeded;
    this.notificationsDismissed = notificationsDismissed;
    // These seeds must come after every assignment above, because isAuthenticated and isGuest read
    // userSessionId, guestSessionId, loggedIn and guestFlag, which are null until assigned.
    this.authSubject.accept(isAuthenticated());
    this.authState = this.authSubject.hide();
    this.guestSubject.accept(isGuest());
    this.guestState = this.guestSubject.hide();
  }

  // Runs the action when the user is not authenticated; emits only when authenticated.
  public final Maybe<Boolean> observeLoggedIn(Action action) {
    // Single.just captures isAuthenticated() when this method is called, not on subscribe. Each
    // subscription runs the action if that value was false, and an exception from the action ends
    // the Maybe with that error. For example, false runs the action and yields an empty Maybe,
    // while true yields true.
    return Single.just(Boolean.valueOf(isAuthenticated())).doOnSuccess(authenticated -> {
      if (!authenticated) {
        action.run();
      }
    }).filter((Predicate<Boolean>) authenticated -> authenticated);
  }

  public final boolean isAuthenticated() {
    // True only when userSessionId and guestSessionId both pass c() and StringUtils.isNotEmpty and
    // loggedIn holds true; saveAuthTokens is the one method here that writes all three in a single
    // call.
    return this.userSessionId.c() && StringUtils.isNotEmpty(this.userSessionId.a()) && this.guestSessionId.c()
        && StringUtils.isNotEmpty(this.guestSessionId.a()) && this.loggedIn.a().booleanValue();
  }

  public final Pair<String, String> getSessionIdPair() {
    // first is userSessionId and second is guestSessionId; getCredentials returns this same pair.
    return Pair.create(this.userSessionId.a(), this.guestSessionId.a());
  }

  public final String getRefreshToken() {
    return this.refreshToken.a();
  }

  public final String getRefreshTokenAndExpiry() {
    // Joins the two with a space char; Java concatenation turns a null part into the text null, so
    // r1 with a null expiry gives r1 null.
    return this.refreshToken.a() + ' ' + this.tokenExpiry.a();
  }

  public final String getAccessToken() {
    // Goes through getAccessTokenOrEmpty, so it never returns null.
    return getAccessTokenOrEmpty();
  }

  public final String getAccessTokenOrEmpty() {
    String value = this.accessToken.a();
    return value != null ? value : "";
  }

  public final void saveAuthTokens(String userSessionId, String guestSessionId, String accessToken, String refreshToken, String tokenExpiry) {
    // All five values and loggedIn are written before the relay emits, so a subscriber that calls
    // isAuthenticated during the emission sees the new state.
    synchronized (UserDataStore.class) {
      this.userSessionId.a(userSessionId);
      this.guestSessionId.a(guestSessionId);
      this.accessToken.a(accessToken);
      this.refreshToken.a(refreshToken);
      this.tokenExpiry.a(tokenExpiry);
      this.loggedIn.a(true);
      this.authSubject.accept(true);
    }
  }

  public final void saveCustomerInfo(String customerEmail, String customerName, Boolean guest, Boolean notificationsDismissed) {
    synchronized (UserDataStore.class) {
      this.customerEmail.a(customerEmail);
      this.customerName.a(customerName);
      this.guestFlag.a(guest);
      this.notificationsDismissed.a(notificationsDismissed);
      // guestSubject gets the same guest value that was just stored in guestFlag.
      this.guestSubject.accept(guest);
    }
  }

  public final void saveSessionData(String userSessionId, String accessToken, String refreshToken, String tokenExpiry) {
    synchronized (UserDataStore.class) {
      this.userSessionId.a(userSessionId);
      this.accessToken.a(accessToken);
      this.refreshToken.a(refreshToken);
      this.tokenExpiry.a(tokenExpiry);
      // guestSessionId and loggedIn are not written here. authState gets true only for an id that
      // passes isNotEmpty, and nothing is emitted otherwise, so the relay keeps its last value.
      if (StringUtils.isNotEmpty(userSessionId)) {
        this.authSubject.accept(true);
      }
    }
  }

  public final void saveTokensWithFlag(String accessToken, String refreshToken, String tokenExpiry, boolean authenticated) {
    synchronized (UserDataStore.class) {
      this.accessToken.a(accessToken);
      this.refreshToken.a(refreshToken);
      this.tokenExpiry.a(tokenExpiry);
      // Session ids are left untouched, and with authenticated false the relay keeps its last
      // value rather than getting false.
      if (authenticated) {
        this.authSubject.accept(true);
      }
    }
  }

  public final void saveGuestSessionId(String guestSessionId) {
    synchronized (UserDataStore.class) {
      // No relay emits after this write.
      this.guestSessionId.a(guestSessionId);
    }
  }

  public final void clearUserData() {
    synchronized (UserDataStore.class) {
      this.checkoutFlag.b();
      this.accessToken.b();
      this.refreshToken.b();
      this.tokenExpiry.b();
      this.expirationDate.b();
      this.customerEmail.b();
      this.customerName.b();
      this.guestFlag.b();
      this.notificationsDismissed.b();
      this.guestSubject.accept(false);
      // Re-enters the UserDataStore.class lock already held, which Java monitors allow.
      clearStoreData();
      this.authSubject.accept(false);
      this.preferredStore.b();
      this.lastSearch.b();
      this.shippingAddressId.b();
      this.billingAddressId.b();
      this.paymentMethodId.b();
      setLoggedIn(false);
      setTutorialDone(false);
      // Boolean.FALSE.equals is false for both true and null, so the session ids survive unless
      // refreshNeeded holds exactly false. For example, after setRefreshNeeded(true), a later
      // clearUserData keeps userSessionId and guestSessionId.
      if (Boolean.FALSE.equals(this.refreshNeeded.a())) {
        clearSessionIds();
      }
    }
  }

  public final void clearSessionIds() {
    synchronized (UserDataStore.class) {
      this.userSessionId.b();
      this.guestSessionId.b();
      // Resets introShown along with the ids; no relay emits here.
      setIntroShown(false);
    }
  }

  public final void clearStoreData() {
    // An exception from any call inside is logged with Timber and not rethrown, so the calls after
    // it in the block are skipped and the caller carries on.
    try {
      synchronized (UserDataStore.class) {
        this.preferredStore.b();
        this.localStore.b();
        this.pushEnabled.b();
        this.emailEnabled.b();
        this.onboardingSeen.b();
        this.smsEnabled.b();
        this.marketingEnabled.b();
      }
    } catch (Exception e) {
      Timber.e(e, "Error clear store.");
    }
  }

  public final void setExpirationDate(ZonedDateTime date) {
    // A null date is passed on as null; otherwise the ZonedDateTime.toString form is stored.
    this.expirationDate.a(date != null ? date.toString() : null);
  }

  public final String getExpirationDate() {
    return this.expirationDate.a();
  }

  public final TorvolioStore getPreferredStore() {
    // Builds a new Gson on each call to parse the stored JSON; Gson returns null for a null input
    // string.
    return new Gson().fromJson(this.preferredStore.a(), TorvolioStore.class);
  }

  public final void setPreferredStore(TorvolioStore store) {
    // Stores Gson's JSON form, which getPreferredStore parses back.
    this.preferredStore.a(new Gson().toJson(store));
  }

  public final TorvolioStore getLocalStore() {
    return new Gson().fromJson(this.localStore.a(), TorvolioStore.class);
  }

  public final void setLocalStore(TorvolioStore store) {
    this.localStore.a(new Gson().toJson(store));
  }

  public final String getLastSearch() {
    return this.lastSearch.a();
  }

  public final void setLastSearch(String lastSearch) {
    this.lastSearch.a(lastSearch);
  }

  public final String getShippingAddressId() {
    return this.shippingAddressId.a();
  }

  public final String getBillingAddressId() {
    return this.billingAddressId.a();
  }

  public final String getPaymentMethodId() {
    return this.paymentMethodId.a();
  }

  public final HashMap<String, Boolean> getFeatureFlags() {
    // The anonymous TypeToken subclass keeps the generic HashMap<String, Boolean> type, so Gson
    // builds that map; for example, {"x":true} yields x mapped to true.
    Type type = new TypeToken<HashMap<String, Boolean>>() {
    }.getType();
    return (HashMap) new Gson().fromJson(this.featureFlags.a(), type);
  }

  public final void setFeatureFlags(String json) {
    // The JSON is stored as given and only parsed by getFeatureFlags.
    this.featureFlags.a(json);
  }

  public final boolean hasSeenOnboarding() {
    return this.onboardingSeen.a().booleanValue();
  }

  public final void setHasSeenOnboarding(boolean seen) {
    this.onboardingSeen.a(Boolean.valueOf(seen));
  }

  public final boolean isSmsEnabled() {
    return this.smsEnabled.a().booleanValue();
  }

  public final void setSmsEnabled(boolean enabled) {
    this.smsEnabled.a(Boolean.valueOf(enabled));
  }

  public final boolean isMarketingEnabled() {
    return this.marketingEnabled.a().booleanValue();
  }

  public final void setMarketingEnabled(boolean enabled) {
    this.marketingEnabled.a(Boolean.valueOf(enabled));
  }

  public final void saveUserPreferences(UserInfo userInfo) {
    // Each id is overwritten only when the new value passes StringUtils.isNotEmpty, so a value
    // that fails the check keeps the one already stored.
    if (StringUtils.isNotEmpty(userInfo.getPreferredShippingAddressId())) {
      this.shippingAddressId.a(userInfo.getPreferredShippingAddressId());
    }
    if (StringUtils.isNotEmpty(userInfo.getPreferredBillingAddressId())) {
      this.billingAddressId.a(userInfo.getPreferredBillingAddressId());
    }
    if (StringUtils.isNotEmpty(userInfo.getPreferredPaymentMethodId())) {
      this.paymentMethodId.a(userInfo.getPreferredPaymentMethodId());
    }
  }

  /**
   * The product page hands over the loaded user; its saved address and payment choices are kept.
   */
  public final void setUserInfo(UserInfo userInfo) {
    // Does only what saveUserPreferences does: the three preferred ids, and no other user fields.
    saveUserPreferences(userInfo);
  }

  public final void setIntroShown(boolean shown) {
    this.introShown.a(Boolean.valueOf(shown));
  }

  public final boolean isIntroShown() {
    return this.introShown.a().booleanValue();
  }

  public final void setReviewPrompted(boolean prompted) {
    this.reviewPrompted.a(Boolean.valueOf(prompted));
  }

  public final boolean hasReviewPrompted() {
    return this.reviewPrompted.a().booleanValue();
  }

  public final void setTutorialDone(boolean done) {
    this.tutorialDone.a(Boolean.valueOf(done));
  }

  public final boolean isTutorialDone() {
    return this.tutorialDone.a().booleanValue();
  }

  public final void setLoggedIn(boolean loggedIn) {
    this.loggedIn.a(Boolean.valueOf(loggedIn));
  }

  public final boolean isLoggedIn() {
    return this.loggedIn.a().booleanValue();
  }

  public final boolean isRefreshNeeded() {
    return this.refreshNeeded.a().booleanValue();
  }

  public final void setRefreshNeeded(boolean needed) {
    this.refreshNeeded.a(Boolean.valueOf(needed));
  }

  public final boolean isGuest() {
    return this.guestFlag.a().booleanValue();
  }

  public final void setDialogShown(boolean dismissed) {
    this.notificationsDismissed.a(Boolean.valueOf(dismissed));
  }

  public final String getCustomerName() {
    return this.customerName.a();
  }

  /**
   * The stored login: the email and the password (see saveAuthTokens).
   */
  public final Pair<String, String> getCredentials() {
    // Returns getSessionIdPair, that is, userSessionId then guestSessionId.
    return getSessionIdPair();
  }

  /**
   * The signed-in customer's id, or an empty string; the user's cart and basket are cached under it.
   */
  public final String getUserKey() {
    // Returns getAccessTokenOrEmpty, so the key is the access token or an empty string.
    return getAccessTokenOrEmpty();
  }

  public final String getCustomerId() {
    // getCustomerId and getUserId both resolve to the access token.
    return getAccessToken();
  }

  public final String getUserId() {
    return getCustomerId();
  }

  /**
   * The first name is kept in the refreshToken slot by saveAuthTokens, saveSessionData and
   * saveTokensWithFlag.
   */
  public final String getFirstName() {
    // Same value as getRefreshToken.
    return this.refreshToken.a();
  }

  /**
   * saveCustomerInfo keeps the partner account's id token in customerEmail and its linked flag in
   * guestFlag.
   */
  public final String getPartnerToken() {
    return this.customerEmail.a();
  }

  public final boolean isPartnerLinked() {
    // Reads guestFlag through isGuest.
    return isGuest();
  }

  public final TorvolioStore getSelectedStore() {
    // Alias of getPreferredStore, so the JSON is parsed again on each call.
    return getPreferredStore();
  }

  public final void setProfileRefreshNeeded(boolean needed) {
    // Writes the same refreshNeeded flag that decides whether clearUserData clears the session
    // ids.
    setRefreshNeeded(needed);
  }

  /**
   * The store-pickup choice of the category screen; the store picker sets the same flag for
   * "category" and "pdp", and the product list reads it when no channel is given.
   */
  public final boolean isStorePickup() {
    // Reads marketingEnabled via isMarketingEnabled, so clearStoreData's call on marketingEnabled
    // affects this too.
    return isMarketingEnabled();
  }

  public final void setStorePickup(boolean pickup) {
    setMarketingEnabled(pickup);
  }

  /**
   * The store-pickup choice of the "sms" channel, the flag the store picker and the product list
   * use for that channel.
   */
  public final boolean isSmsStorePickup() {
    // Reads smsEnabled, which isSmsEnabled shares and clearStoreData also touches.
    return isSmsEnabled();
  }

  public final void setSmsStorePickup(boolean pickup) {
    setSmsEnabled(pickup);
  }

  /**
   * The store-pickup choice of the "shop" channel, the flag the product list reads for that
   * channel.
   */
  public final boolean isShopStorePickup() {
    // Reads onboardingSeen, which hasSeenOnboarding and setShopEnabled share.
    return hasSeenOnboarding();
  }

  public final void setShopStorePickup(boolean pickup) {
    setHasSeenOnboarding(pickup);
  }

  /**
   * The store picker turns on the "shop" channel's pickup once a store is chosen from there.
   */
  public final void setShopEnabled(boolean enabled) {
    // Chains through setShopStorePickup to setHasSeenOnboarding.
    setShopStorePickup(enabled);
  }

  public final boolean isSessionActive() {
    // Alias of isAuthenticated.
    return isAuthenticated();
  }

  /**
   * Kept in memory only, unlike the preference-backed fields, and not reset by clearUserData.
   */
  private boolean searchOpened;

  public final void setSearchOpened(boolean opened) {
    this.searchOpened = opened;
  }

  /**
   * Drops the guest checkout state once a user signs in. The stored login, session ids and
   * partner-link flag that the sign-in just wrote are kept.
   */
  public final void clearGuestSession() {
    // Only checkoutFlag gets b(); no relay emits, so guestState keeps its last value.
    this.checkoutFlag.b();
  }
}
