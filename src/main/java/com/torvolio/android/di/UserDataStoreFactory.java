/*
 * Assembles a UserDataStore for Dagger from one ServiceModule and 28 preference objects. The
 * constructor or create stores the module and one provider per preference, and get() turns them
 * into values. The static provideUserDataStore then hands those values to the module and rejects a
 * null result. Fifteen of the arguments are TrendingChartPreference and thirteen are
 * BooleanPreference, so the compiler checks only the type at each position, never which preference
 * fills it.
 */
package com.torvolio.android.di;

import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.session.UserDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UserDataStore through ServiceModule.provideUserDataStore. The 28 preference
 * providers are resolved on each get() and passed in the module method's order.
 */
public final class UserDataStoreFactory implements Factory<UserDataStore> {
  /**
   * Held directly, not through a Provider, so every get() calls provideUserDataStore on this same
   * module instance; a null module fails there with NullPointerException.
   */
  private final ServiceModule module;

  /**
   * Fields run in the same order as the constructor, create, get and the module call. Keeping
   * these five lists aligned is the only thing that wires each preference to its intended
   * parameter.
   */
  private final Provider<TrendingChartPreference> savedTypeProvider;

  private final Provider<TrendingChartPreference> subscribedStoreIdProvider;

  private final Provider<TrendingChartPreference> wishListIdProvider;

  private final Provider<TrendingChartPreference> userEmailProvider;

  private final Provider<TrendingChartPreference> userNameProvider;

  private final Provider<TrendingChartPreference> accessTokenProvider;

  /**
   * accessToken and idToken, at positions 6 and 7, are both TrendingChartPreference, like their
   * neighbours, so which token lands where depends wholly on this ordering.
   */
  private final Provider<TrendingChartPreference> idTokenProvider;

  /**
   * The first BooleanPreference, at position 8. It breaks the run of TrendingChartPreference
   * fields, so this is one of the few places where a misplaced argument fails to compile.
   */
  private final Provider<BooleanPreference> isFirstTimeUserProvider;

  private final Provider<TrendingChartPreference> lastSearchZipcodeProvider;

  private final Provider<TrendingChartPreference> selectedCardTokenProvider;

  private final Provider<TrendingChartPreference> userPhoneProvider;

  /**
   * Position 12, typed TrendingChartPreference despite the name; it is a separate field from the
   * SessionManager provider called storeProvider in SessionInterceptorFactory.
   */
  private final Provider<TrendingChartPreference> storeProvider;

  private final Provider<TrendingChartPreference> currentUserPhoneProvider;

  private final Provider<TrendingChartPreference> setupCompletePromptedProvider;

  private final Provider<TrendingChartPreference> recentSearchTermsProvider;

  /**
   * Positions 16 and 17 are BooleanPreference. Position 18 then returns to TrendingChartPreference
   * before the final run of ten booleans.
   */
  private final Provider<BooleanPreference> showLaunchUpdateAlertProvider;

  private final Provider<BooleanPreference> telemetryEnabledProvider;

  private final Provider<TrendingChartPreference> lastAskedBiometricHashProvider;

  /**
   * From here to the last field every provider is a BooleanPreference, so swapping any two of
   * positions 19 to 28 still compiles and silently binds one flag to another's parameter.
   */
  private final Provider<BooleanPreference> allowTrackingProvider;

  private final Provider<BooleanPreference> allowXtremePushProvider;

  private final Provider<BooleanPreference> notificationInAppDisabledProvider;

  private final Provider<BooleanPreference> allowPersonalizedTargetingProvider;

  private final Provider<BooleanPreference> allowThirdPartyTargetingProvider;

  /**
   * The name is used as it stands; it reaches the module's parameter by position, not by spelling.
   */
  private final Provider<BooleanPreference> isSmsPermissionEningEnabledProvider;

  private final Provider<BooleanPreference> allowSmsProvider;

  private final Provider<BooleanPreference> hasReviewedProvider;

  private final Provider<BooleanPreference> hasRecentlyOrderedProvider;

  /**
   * Named only by its type; what it holds is fixed solely by its 28th and final position in the
   * module method's parameters.
   */
  private final Provider<BooleanPreference> booleanPreferenceProvider;

  /**
   * Stores each provider without resolving or null-checking it, so a null provider fails only when
   * get() calls it.
   */
  public UserDataStoreFactory(ServiceModule module,
      Provider<TrendingChartPreference> savedTypeProvider,
      Provider<TrendingChartPreference> subscribedStoreIdProvider,
      Provider<TrendingChartPreference> wishListIdProvider,
      Provider<TrendingChartPreference> userEmailProvider,
      Provider<TrendingChartPreference> userNameProvider,
      Provider<TrendingChartPreference> accessTokenProvider,
      Provider<TrendingChartPreference> idTokenProvider,
      Provider<BooleanPreference> isFirstTimeUserProvider,
      Provider<TrendingChartPreference> lastSearchZipcodeProvider,
      Provider<TrendingChartPreference> selectedCardTokenProvider,
      Provider<TrendingChartPreference> userPhoneProvider,
      Provider<TrendingChartPreference> storeProvider,
      Provider<TrendingChartPreference> currentUserPhoneProvider,
      Provider<TrendingChartPreference> setupCompletePromptedProvider,
      Provider<TrendingChartPreference> recentSearchTermsProvider,
      Provider<BooleanPreference> showLaunchUpdateAlertProvider,
      Provider<BooleanPreference> telemetryEnabledProvider,
      Provider<TrendingChartPreference> lastAskedBiometricHashProvider,
      Provider<BooleanPreference> allowTrackingProvider,
      Provider<BooleanPreference> allowXtremePushProvider,
      Provider<BooleanPreference> notificationInAppDisabledProvider,
      Provider<BooleanPreference> allowPersonalizedTargetingProvider,
      Provider<BooleanPreference> allowThirdPartyTargetingProvider,
      Provider<BooleanPreference> isSmsPermissionEningEnabledProvider,
      Provider<BooleanPreference> allowSmsProvider,
      Provider<BooleanPreference> hasReviewedProvider,
      Provider<BooleanPreference> hasRecentlyOrderedProvider,
      Provider<BooleanPreference> booleanPreferenceProvider) {
    this.module = module;
    this.savedTypeProvider = savedTypeProvider;
    this.subscribedStoreIdProvider = subscribedStoreIdProvider;
    this.wishListIdProvider = wishListIdProvider;
    this.userEmailProvider = userEmailProvider;
    this.userNameProvider = userNameProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.idTokenProvider = idTokenProvider;
    this.isFirstTimeUserProvider = isFirstTimeUserProvider;
    this.lastSearchZipcodeProvider = lastSearchZipcodeProvider;
    this.selectedCardTokenProvider = selectedCardTokenProvider;
    this.userPhoneProvider = userPhoneProvider;
    this.storeProvider = storeProvider;
    this.currentUserPhoneProvider = currentUserPhoneProvider;
    this.setupCompletePromptedProvider = setupCompletePromptedProvider;
    this.recentSearchTermsProvider = recentSearchTermsProvider;
    this.showLaunchUpdateAlertProvider = showLaunchUpdateAlertProvider;
    this.telemetryEnabledProvider = telemetryEnabledProvider;
    this.lastAskedBiometricHashProvider = lastAskedBiometricHashProvider;
    this.allowTrackingProvider = allowTrackingProvider;
    this.allowXtremePushProvider = allowXtremePushProvider;
    this.notificationInAppDisabledProvider = notificationInAppDisabledProvider;
    this.allowPersonalizedTargetingProvider = allowPersonalizedTargetingProvider;
    this.allowThirdPartyTargetingProvider = allowThirdPartyTargetingProvider;
    this.isSmsPermissionEningEnabledProvider = isSmsPermissionEningEnabledProvider;
    this.allowSmsProvider = allowSmsProvider;
    this.hasReviewedProvider = hasReviewedProvider;
    this.hasRecentlyOrderedProvider = hasRecentlyOrderedProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  /**
   * Resolves the providers one by one in field order before any UserDataStore code runs. An
   * exception from any provider aborts the call, and no store is built. Whether two calls share a
   * preference instance depends on each provider's own scoping.
   */
  @Override
  public UserDataStore get() {
    // Example of the alignment: the eighth value, isFirstTimeUserProvider.get(), must land in the
    // eighth parameter, isFirstTimeUser. A new preference must be added at the same index in the
    // fields, constructor, create, this call and provideUserDataStore.
    return provideUserDataStore(module,
        savedTypeProvider.get(),
        subscribedStoreIdProvider.get(),
        wishListIdProvider.get(),
        userEmailProvider.get(),
        userNameProvider.get(),
        accessTokenProvider.get(),
        idTokenProvider.get(),
        isFirstTimeUserProvider.get(),
        lastSearchZipcodeProvider.get(),
        selectedCardTokenProvider.get(),
        userPhoneProvider.get(),
        storeProvider.get(),
        currentUserPhoneProvider.get(),
        setupCompletePromptedProvider.get(),
        recentSearchTermsProvider.get(),
        showLaunchUpdateAlertProvider.get(),
        telemetryEnabledProvider.get(),
        lastAskedBiometricHashProvider.get(),
        allowTrackingProvider.get(),
        allowXtremePushProvider.get(),
        notificationInAppDisabledProvider.get(),
        allowPersonalizedTargetingProvider.get(),
        allowThirdPartyTargetingProvider.get(),
        isSmsPermissionEningEnabledProvider.get(),
        allowSmsProvider.get(),
        hasReviewedProvider.get(),
        hasRecentlyOrderedProvider.get(),
        booleanPreferenceProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the identical 29-parameter order (the module plus
   * 28 providers); it adds no checks of its own.
   */
  public static UserDataStoreFactory create(ServiceModule module,
      Provider<TrendingChartPreference> savedTypeProvider,
      Provider<TrendingChartPreference> subscribedStoreIdProvider,
      Provider<TrendingChartPreference> wishListIdProvider,
      Provider<TrendingChartPreference> userEmailProvider,
      Provider<TrendingChartPreference> userNameProvider,
      Provider<TrendingChartPreference> accessTokenProvider,
      Provider<TrendingChartPreference> idTokenProvider,
      Provider<BooleanPreference> isFirstTimeUserProvider,
      Provider<TrendingChartPreference> lastSearchZipcodeProvider,
      Provider<TrendingChartPreference> selectedCardTokenProvider,
      Provider<TrendingChartPreference> userPhoneProvider,
      Provider<TrendingChartPreference> storeProvider,
      Provider<TrendingChartPreference> currentUserPhoneProvider,
      Provider<TrendingChartPreference> setupCompletePromptedProvider,
      Provider<TrendingChartPreference> recentSearchTermsProvider,
      Provider<BooleanPreference> showLaunchUpdateAlertProvider,
      Provider<BooleanPreference> telemetryEnabledProvider,
      Provider<TrendingChartPreference> lastAskedBiometricHashProvider,
      Provider<BooleanPreference> allowTrackingProvider,
      Provider<BooleanPreference> allowXtremePushProvider,
      Provider<BooleanPreference> notificationInAppDisabledProvider,
      Provider<BooleanPreference> allowPersonalizedTargetingProvider,
      Provider<BooleanPreference> allowThirdPartyTargetingProvider,
      Provider<BooleanPreference> isSmsPermissionEningEnabledProvider,
      Provider<BooleanPreference> allowSmsProvider,
      Provider<BooleanPreference> hasReviewedProvider,
      Provider<BooleanPreference> hasRecentlyOrderedProvider,
      Provider<BooleanPreference> booleanPreferenceProvider) {
    // Passes the arguments straight through in declaration order. Swapping two same-typed
    // providers here against the constructor would not be caught by the compiler.
    return new UserDataStoreFactory(module, savedTypeProvider, subscribedStoreIdProvider, wishListIdProvider, userEmailProvider, userNameProvider, accessTokenProvider, idTokenProvider, isFirstTimeUserProvider, lastSearchZipcodeProvider, selectedCardTokenProvider, userPhoneProvider, storeProvider, currentUserPhoneProvider, setupCompletePromptedProvider, recentSearchTermsProvider, showLaunchUpdateAlertProvider, telemetryEnabledProvider, lastAskedBiometricHashProvider, allowTrackingProvider, allowXtremePushProvider, notificationInAppDisabledProvider, allowPersonalizedTargetingProvider, allowThirdPartyTargetingProvider, isSmsPermissionEningEnabledProvider, allowSmsProvider, hasReviewedProvider, hasRecentlyOrderedProvider, booleanPreferenceProvider);
  }

  /**
   * Takes already resolved values rather than providers, so it can be called directly with ready
   * preference objects; it does not inspect its arguments.
   */
  public static UserDataStore provideUserDataStore(ServiceModule instance,
      TrendingChartPreference savedType,
      TrendingChartPreference subscribedStoreId,
      TrendingChartPreference wishListId,
      TrendingChartPreference userEmail,
      TrendingChartPreference userName,
      TrendingChartPreference accessToken,
      TrendingChartPreference idToken,
      BooleanPreference isFirstTimeUser,
      TrendingChartPreference lastSearchZipcode,
      TrendingChartPreference selectedCardToken,
      TrendingChartPreference userPhone,
      TrendingChartPreference store,
      TrendingChartPreference currentUserPhone,
      TrendingChartPreference setupCompletePrompted,
      TrendingChartPreference recentSearchTerms,
      BooleanPreference showLaunchUpdateAlert,
      BooleanPreference telemetryEnabled,
      TrendingChartPreference lastAskedBiometricHash,
      BooleanPreference allowTracking,
      BooleanPreference allowXtremePush,
      BooleanPreference notificationInAppDisabled,
      BooleanPreference allowPersonalizedTargeting,
      BooleanPreference allowThirdPartyTargeting,
      BooleanPreference isSmsPermissionEningEnabled,
      BooleanPreference allowSms,
      BooleanPreference hasReviewed,
      BooleanPreference hasRecentlyOrdered,
      BooleanPreference booleanPreference) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // null UserDataStore reaches an injection site; null arguments pass through to the module
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataStore(savedType, subscribedStoreId, wishListId, userEmail, userName, accessToken, idToken, isFirstTimeUser, lastSearchZipcode, selectedCardToken, userPhone, store, currentUserPhone, setupCompletePrompted, recentSearchTerms, showLaunchUpdateAlert, telemetryEnabled, lastAskedBiometricHash, allowTracking, allowXtremePush, notificationInAppDisabled, allowPersonalizedTargeting, allowThirdPartyTargeting, isSmsPermissionEningEnabled, allowSms, hasReviewed, hasRecentlyOrdered, booleanPreference));
  }
}
