/*
 * Starts mParticle, push registration and the Analytics helpers, and keeps the signed-in user's
 * identity aligned across mParticle and Braze. An instance keeps the Context passed to start,
 * which registerForPush and the push-token callback rely on, so start must run before
 * setMessagingEnabled. The static methods call MParticle.getInstance() without a null check and so
 * assume it was started. Login, sign-up, sync and logout each change the mParticle identity and
 * then log a "My Account" category event through AnalyticsEvents.
 */
package com.torvolio.android.analytics;

import android.content.Context;
import android.util.ArrayMap;

import com.braze.Braze;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.core.StringUtils;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.MParticleUser;
import com.prolificinteractive.prefs.BooleanPreference;

import java.util.HashMap;
import java.util.Map;

/**
 * Configures and starts the mParticle, Braze and Firebase Messaging SDKs and keeps
 * the signed-in user in sync with them.
 */
public class SdkInitializer {

    private final BooleanPreference firstRunFlag;
    /**
     * Read when a push token arrives, to check authentication and to get the values handed to
     * syncBrazeUser.
     */
    final UserDataStore session;

    /**
     * Set by start and null before it. registerForPush and handlePushToken pass it to Firebase and
     * Braze.
     */
    private Context context;
    final private BooleanPreference messagingEnabled;

    public SdkInitializer(BooleanPreference messagingEnabledFlag, BooleanPreference firstTimeFlag, UserDataStore session) {
        this.messagingEnabled = messagingEnabledFlag;
        this.firstRunFlag = firstTimeFlag;
        this.session = session;
    }

    public void start(Context context) {
        this.context = context;

        MParticleOptions options = MParticleOptions
                .builder(context)
                .credentials("YOUR_MPARTICLE_API_KEY", "YOUR_MPARTICLE_API_SECRET")
                .androidIdEnabled(true)
                .logLevel(MParticle.LogLevel.NONE)
                .build();
        // The static tracking methods use MParticle.getInstance() without a null check, so they
        // depend on this start call having run.
        MParticle.start(options);

        registerForPush();

        Analytics.init();

        if (firstRunFlag.a() != null && !firstRunFlag.a()) {
            Analytics.resetLoyaltyMember();
            firstRunFlag.a(true);
        }

    }

    public void registerForPush() {
        if (messagingEnabled.a()) {
            // FirebaseApp.initializeApp receives the context stored by start, so start must
            // already have run.
            FirebaseApp.initializeApp(context);
            // The token arrives asynchronously, and handlePushToken runs on completion whether or
            // not the request succeeded.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handlePushToken(task));
        }
    }

    private void handlePushToken(Task<String> task) {
        // A failed task is ignored. On success the token goes to Braze, and the Braze user is
        // synced only for an authenticated session.
        if (task.isSuccessful()) {
            Braze.getInstance(context).setRegisteredPushToken(task.getResult());

            if (this.session.isAuthenticated()) {
                syncBrazeUser(session.getAccessToken(), session.getSessionIdPair().first, context);
            }
        }
    }

    public boolean isMessagingEnabled() {
        return messagingEnabled.a();
    }

    public void setMessagingEnabled(boolean enabled) {
        messagingEnabled.a(enabled);
        // Re-runs registerForPush right after the update, so a token request follows at once when
        // the updated flag allows it.
        registerForPush();
    }

    public static void trackScreen(String name) {
        // Logs to mParticle and through Analytics.logScreenView. Unlike AnalyticsEvents.logScreen,
        // it does not check for a missing mParticle instance.
        MParticle.getInstance().logScreen(name);
        Analytics.logScreenView(name);
    }

    public static void trackDeeplink(String link, Map<String, Object> userAttributes) {
        // A null or empty attribute map returns early, so such deep links are never logged.
        // Otherwise the event is named "Deeplink-" plus the link; for example, link "sale" gives
        // "Deeplink-sale".
        if (userAttributes == null || userAttributes.isEmpty()) {
            return;
        }

        String eventName = "Deeplink-"+link;
        Map<String, String> info = new HashMap<String, String>();
        info.put("from_deep_link", link);

        MPEvent event = new MPEvent.Builder(eventName, MParticle.EventType.Other)
                .info(info)
                .addCustomFlag("Google.Label", link)
                .category("Deeplink")
                .build();

        setUserAttributes(userAttributes);

        MParticle.getInstance().logEvent(event);

    }

    private static void setUserAttributes(Map<String, Object> userAttributes) {
        MParticleUser user = MParticle.getInstance()
                .Identity()
                .getCurrentUser();

        // With no current user the attributes are dropped, but the deep-link event is still
        // logged.
        if (user != null) {
            user.setUserAttributes(userAttributes);
        }
    }

    private static void identifyUser(User user) {
        MParticleUser mpUser = MParticle.getInstance()
                .Identity()
                .getCurrentUser();

        // Attributes are set on the current user first, then mParticle is asked to modify that
        // identity with the customer id and email.
        applyUserAttributes(mpUser, user);

        IdentityApiRequest.Builder request = IdentityApiRequest
                .withUser(mpUser);
        MParticle.getInstance()
            .Identity()
                .modify(request.customerId(user.getCustomerId())
                            .email(user.getEmail())
                    .build());
    }

    private static void applyUserAttributes(MParticleUser mpUser, User user) {
        // A null current user is skipped, leaving its attributes unset.
        if (mpUser != null) {
            mpUser.setUserAttribute(MParticle.UserAttributes.FIRSTNAME, user.getFirstName());
            mpUser.setUserAttribute(MParticle.UserAttributes.LASTNAME, user.getLastName());
            mpUser.setUserAttribute("Relate_id", user.getCustomerNumber());
        }
    }

    private static void loginUser(User user) {
        IdentityApiRequest request = IdentityApiRequest
                .withUser(MParticle
                        .getInstance()
                        .Identity()
                        .getCurrentUser())
                .email(user.getEmail())
                .customerId(user.getCustomerId())
                .build();
        // Attributes are applied only in the success listener, on the user that the login result
        // returns.
        MParticle
            .getInstance()
            .Identity()
                .login(request)
                .addSuccessListener(result -> applyLoginAttributes(user, result));
    }

    private static void applyLoginAttributes(User user, IdentityApiResult result) {
        result.getUser().setUserAttribute(
                MParticle.UserAttributes.FIRSTNAME, user.getFirstName()
        );
        result.getUser().setUserAttribute(
                MParticle.UserAttributes.LASTNAME, user.getLastName()
        );
        result.getUser().setUserAttribute(
                "Relate_id", user.getCustomerNumber()
        );
    }

    public static void setBrazeUser(User user, Context context){
        // Unlike syncBrazeUser, this sets the Braze user and email without checking either value
        // for text.
        Braze.getInstance(context).changeUser(user.getCustomerId());
        Braze.getInstance(context).getCurrentUser().setEmail(user.getEmail());
    }

    private static void syncBrazeUser(String customerId, String email, Context context) {
        // Each value is applied only when StringUtils.hasText accepts it, so a blank value leaves
        // the Braze user or email as it was.
        if (StringUtils.hasText(customerId)) {
            Braze.getInstance(context).changeUser(customerId);
        }
        if (StringUtils.hasText(email)) {
            Braze.getInstance(context).getCurrentUser().setEmail(email);
        }
    }

    private static void logoutUser(){
        IdentityApiRequest request = IdentityApiRequest.withUser(MParticle
                .getInstance()
                .Identity()
                .getCurrentUser())
                .email(null)
                .customerId(null)
                .build();
        // Logs out with a null email and customer id. On success, the attributes set at login are
        // removed from the resulting user.
        MParticle
            .getInstance()
            .Identity()
                .logout(request)
                .addSuccessListener(result -> clearUserAttributes(result));
    }

    private static void clearUserAttributes(IdentityApiResult result) {
        result.getUser().removeUserAttribute(MParticle.UserAttributes.FIRSTNAME);
        result.getUser().removeUserAttribute(MParticle.UserAttributes.LASTNAME);
        result.getUser().removeUserAttribute("Relate_id");
    }

    public static void signUp(User user, String tapFrom) {
        // The mParticle login request is sent before the Sign Up event, and a null tapFrom is
        // recorded as "Unknown".
        loginUser(user);

        Map<String, String> info = new ArrayMap<String, String>();
        if (null == tapFrom) {
            tapFrom = "Unknown";
        }
        info.put("Tap From", tapFrom);
        AnalyticsEvents.logCategoryEventWithInfo("Sign Up", "My Account",
                info
        );

        Analytics.logLoyaltySignupComplete(user);
    }

    public static void syncUser(User user, String tapFrom) {
        // Modifies the current identity instead of logging in, then logs a Sync event with the
        // same Tap From handling.
        identifyUser(user);

        Map<String, String> info = new ArrayMap<String, String>();
        if (null == tapFrom) {
            tapFrom = "Unknown";
        }
        info.put("Tap From", tapFrom);
        AnalyticsEvents.logCategoryEventWithInfo("Sync", "My Account",
                info
        );
    }

    public static void logIn(User user, String tapFrom) {
        loginUser(user);

        Map<String, String> info = new ArrayMap<String, String>();
        if (null == tapFrom) {
            tapFrom = "Unknown";
        }
        info.put("Tap From", tapFrom);
        AnalyticsEvents.logCategoryEventWithInfo("Log In", "My Account",
            info
        );

        Analytics.logLogin(user);

    }

    public static void logOut(){
        // The logout request comes first, then a Log Out event with no info or label, then
        // Analytics.logLogout.
        logoutUser();
        AnalyticsEvents.logCategoryEvent("Log Out", "My Account");
        Analytics.logLogout();
    }

    public static void resetTracking(){
        Analytics.logLoyaltySignupStart();
    }

    public static void trackGuest(){

        // Logs a Guest event only, leaving the mParticle identity unchanged.
        AnalyticsEvents.logCategoryEvent("Guest", "My Account");
    }

}
