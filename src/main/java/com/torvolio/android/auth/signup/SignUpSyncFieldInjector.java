/*
 * Static setters that each store one given object in the matching field of a SignUpActivity. The
 * methods share no state and do not depend on each other, so they can run in any order. Each call
 * overwrites its field, and a null argument is stored as it is because nothing is checked.
 */
package com.torvolio.android.auth.signup;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.viewmodel.MapViewModelFactory;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class SignUpSyncFieldInjector {
  /**
   * Each setter writes straight into a field of target, so those fields must be reachable from
   * this package, and a null target throws NullPointerException.
   */
  public static void injectNavigator(SignUpActivity target, MapViewModelFactory navigator) {
    target.navigator = navigator;
  }

  public static void injectAnalytics(SignUpActivity target, ShopNavigator analytics) {
    target.analytics = analytics;
  }

  public static void injectDialogs(SignUpActivity target, MessageViewModel dialogs) {
    target.dialogs = dialogs;
  }

  public static void injectSnackbarBuilder(SignUpActivity target, FieldConfig snackbarBuilder) {
    target.snackbarBuilder = snackbarBuilder;
  }

  /**
   * The five FieldValidationViewModel setters take the same type, so the method chosen, not the
   * argument type, decides which form field receives the instance.
   */
  public static void injectFirstNameField(SignUpActivity target,
      FieldValidationViewModel firstNameField) {
    target.firstNameField = firstNameField;
  }

  public static void injectLastNameField(SignUpActivity target,
      FieldValidationViewModel lastNameField) {
    target.lastNameField = lastNameField;
  }

  public static void injectPhoneField(SignUpActivity target, FieldValidationViewModel phoneField) {
    target.phoneField = phoneField;
  }

  public static void injectEmailInputField(SignUpActivity target,
      FieldValidationViewModel emailInputField) {
    target.emailInputField = emailInputField;
  }

  public static void injectPasswordInputField(SignUpActivity target,
      FieldValidationViewModel passwordInputField) {
    target.passwordInputField = passwordInputField;
  }

  public static void injectErrorConverter(SignUpActivity target,
      Converter<ResponseBody, ApiError> errorConverter) {
    // Used by SignUpActivity.onError to map HTTP error bodies to dialogs.
    target.errorConverter = errorConverter;
  }
}
