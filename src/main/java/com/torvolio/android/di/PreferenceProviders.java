/*
 * Maps each stored setting to one fixed key and wraps it in a typed preference object over a
 * shared SharedPreferences store. The factories in this package call these static builders on each
 * get(), so every call returns a new wrapper over the same key. createEncryptedPreferences opens
 * the store, falling back to plain storage, and clearPreferences removes the keys one by one.
 * Builders that take an ErrorLogger produce SafePreference objects. The others produce plain
 * TrendingChartPreference or BooleanPreference objects, some with an explicit third constructor
 * argument.
 */
package com.torvolio.android.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import com.torvolio.android.core.ErrorLogger;
import com.torvolio.android.core.prefs.SafePreference;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;

public class PreferenceProviders {

  /**
   * Both paths use the file name "torvolio", so the rest of the app sees one store whichever path
   * succeeds. Keys are encrypted with AES256-SIV, which is deterministic, so the same preference
   * name always maps to the same stored entry and lookups by name keep working. Values use
   * AES256-GCM.
   */
  static SharedPreferences createEncryptedPreferences(Application app) {
    // The MasterKey is built inside the try, so a failure creating or loading the key falls back
    // the same way as a failure opening the file. Catching Exception also covers unchecked errors.
    try {
      // Both branches return a SharedPreferences, so callers cannot tell which of the two paths
      // produced the store.
      return EncryptedSharedPreferences.create(
          app,
          "torvolio",
          new MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
          EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
          EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    } catch (Exception e) {
      // Encrypted storage could not be created: fall back to plain preferences of the same name
      return app.getSharedPreferences("torvolio", Context.MODE_PRIVATE);
    }
  }

  /**
   * Each builder below returns a new wrapper on every call and holds no state of its own. Its key
   * string is the only link to the stored value, so renaming a key strands data already saved
   * under the old name, and the change must be mirrored in clearPreferences.
   */
  static BooleanPreference firstLaunch(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "first_launch", true);
  }

  /**
   * Builders that take an ErrorLogger wrap their key in a SafePreference given that logger. This
   * group is access_token, bm_session_token, exp_date, user_e, user_id, user_p, user_first_name,
   * user_last_name and basket.
   */
  static TrendingChartPreference accessToken(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "access_token");
  }

  static TrendingChartPreference bmSessionToken(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "bm_session_token");
  }

  /**
   * Passes false as the third argument, unlike first_launch above, which passes true.
   */
  static BooleanPreference isOneTapInProcess(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_one_tap_in_process", false);
  }

  static TrendingChartPreference expDate(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "exp_date");
  }

  static TrendingChartPreference userEmail(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "user_e");
  }

  static TrendingChartPreference userId(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "user_id");
  }

  static TrendingChartPreference userPassword(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "user_p");
  }

  static TrendingChartPreference userFirstName(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "user_first_name");
  }

  static TrendingChartPreference userLastName(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "user_last_name");
  }

  static TrendingChartPreference basket(ErrorLogger core,
      SharedPreferences sharedPreferences) {
    return new SafePreference(core, sharedPreferences, "basket");
  }

  /**
   * push_notifications passes true as the third argument, like first_launch.
   */
  static BooleanPreference pushNotifications(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "push_notifications", true);
  }

  /**
   * Keys from here on are wrapped without an ErrorLogger, as plain TrendingChartPreference or
   * BooleanPreference objects.
   */
  static TrendingChartPreference lastRaffleEntry(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "last_raffle_entry");
  }

  static TrendingChartPreference userSelectedStore(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_selected_store");
  }

  static TrendingChartPreference cartSelectedStore(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "cart_selected_store");
  }

  static TrendingChartPreference userPreferredStore(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_preferred_store");
  }

  static TrendingChartPreference userPreferredShippingAddressId(
      SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_preferred_shipping_address_id");
  }

  static TrendingChartPreference userPreferredBillingAddressId(
      SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_preferred_billing_address_id");
  }

  static TrendingChartPreference userPreferredPaymentMethodId(
      SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_preferred_payment_method_id");
  }

  static TrendingChartPreference userAwardMap(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_award_map");
  }

  /**
   * This and the next four boolean keys use the two-argument BooleanPreference constructor and
   * pass no third value, unlike the three-argument calls elsewhere in this class.
   */
  static BooleanPreference isSmsEmptyScreenShown(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_SMSEmptyScreenShown");
  }

  static BooleanPreference isCheckboxTicked(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_CheckboxTicked");
  }

  static BooleanPreference isCategoryCheckboxTicked(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_CategoryCheckboxTicked");
  }

  static BooleanPreference isShopCheckboxTicked(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_ShopCheckboxTicked");
  }

  static BooleanPreference isSmsCheckboxTicked(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_SMSCheckboxTicked");
  }

  /**
   * From here on every boolean key passes an explicit third argument. All are false except
   * is_nike_connection_state_set, which passes true.
   */
  static BooleanPreference isPreferencesClearedBeforeJetPackSecurity(
      SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_PreferencesClearedBeforeJetPackSecurity",
        false);
  }

  static BooleanPreference isUserAuthStateRetainAfterBiometricUpgrade(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences,
        "is_UserAuthStateRetainAfterBiometricUpgrade", false);
  }

  /**
   * This is the only string preference here built with a third argument, "for-you". The others use
   * the two-argument TrendingChartPreference constructor.
   */
  static TrendingChartPreference trendingChartType(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "trending_chart_type", "for-you");
  }

  static BooleanPreference isDoNotShowAgain(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_DoNotShowAgain", false);
  }

  static BooleanPreference isFirebaseUserIdSet(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_FirebaseUserIdSet", false);
  }

  static BooleanPreference isUserCredentialsAvailable(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_user_credentials_available", false);
  }

  /**
   * The method name and the stored key differ: isLoggedIn reads and writes "login_state".
   */
  static BooleanPreference isLoggedIn(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "login_state", false);
  }

  static BooleanPreference isBiometricEnabled(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_BiometricEnabled", false);
  }

  static BooleanPreference isBiometricStateSet(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_biometric_sate_set", false);
  }

  /**
   * Stored under "toggle_bopis_ropis_enabled", so lookups and clearPreferences must use that exact
   * string rather than one derived from the method name.
   */
  static BooleanPreference isBopisRopisEnabled(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "toggle_bopis_ropis_enabled", false);
  }

  static BooleanPreference isUserNikeLinked(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_user_nike_linked", false);
  }

  /**
   * These two token keys are plain TrendingChartPreference objects, not SafePreference objects
   * like access_token above.
   */
  static TrendingChartPreference userNikeIdToken(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_nike_id_token");
  }

  static TrendingChartPreference userNikeRefreshToken(SharedPreferences sharedPreferences) {
    return new TrendingChartPreference(sharedPreferences, "user_nike_refresh_token");
  }

  static BooleanPreference isNikeConnectionStateSet(SharedPreferences sharedPreferences) {
    return new BooleanPreference(sharedPreferences, "is_nike_connection_state_set", true);
  }

  /**
   * Removes 40 keys one at a time and returns true if no call threw; the boolean that each
   * commit() returns is ignored, so true does not prove every removal was written. The list covers
   * every key used by the builders above plus "single_column". A new builder key must be added
   * here too, or it survives a clear. Other keys in the store are left alone.
   */
  public static boolean clearPreferences(SharedPreferences sharedPreferences) {
    try {
      // One Editor is reused, and each remove() gets its own commit(), which writes synchronously
      // before the next removal. An exception partway through therefore leaves the earlier keys
      // already removed.
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.remove("single_column").commit();
      editor.remove("first_launch").commit();
      editor.remove("access_token").commit();
      editor.remove("bm_session_token").commit();
      editor.remove("exp_date").commit();
      editor.remove("user_e").commit();
      editor.remove("user_id").commit();
      editor.remove("user_p").commit();
      editor.remove("user_first_name").commit();
      editor.remove("user_last_name").commit();
      editor.remove("basket").commit();
      editor.remove("push_notifications").commit();
      editor.remove("last_raffle_entry").commit();
      editor.remove("user_selected_store").commit();
      editor.remove("cart_selected_store").commit();
      editor.remove("user_preferred_store").commit();
      editor.remove("is_one_tap_in_process").commit();
      editor.remove("user_award_map").commit();
      editor.remove("is_SMSEmptyScreenShown").commit();
      editor.remove("is_CheckboxTicked").commit();
      editor.remove("is_CategoryCheckboxTicked").commit();
      editor.remove("is_ShopCheckboxTicked").commit();
      editor.remove("is_SMSCheckboxTicked").commit();
      editor.remove("is_PreferencesClearedBeforeJetPackSecurity").commit();
      editor.remove("trending_chart_type").commit();
      editor.remove("is_DoNotShowAgain").commit();
      editor.remove("is_FirebaseUserIdSet").commit();
      editor.remove("user_preferred_shipping_address_id").commit();
      editor.remove("user_preferred_billing_address_id").commit();
      editor.remove("user_preferred_payment_method_id").commit();
      editor.remove("is_user_credentials_available").commit();
      editor.remove("login_state").commit();
      editor.remove("is_BiometricEnabled").commit();
      editor.remove("is_UserAuthStateRetainAfterBiometricUpgrade").commit();
      editor.remove("is_biometric_sate_set").commit();
      editor.remove("toggle_bopis_ropis_enabled").commit();
      editor.remove("is_user_nike_linked").commit();
      editor.remove("user_nike_id_token").commit();
      editor.remove("user_nike_refresh_token").commit();
      editor.remove("is_nike_connection_state_set").commit();
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
