/*
 * Assigns the package-private dependency fields of SignUpBaseActivity from outside the class, one
 * static setter per field. setBinding fills binding3 and setErrorConverter fills errorConverter3.
 * The view model factory, bindingHelper and the five field view models must be set before onCreate
 * reads them, or onCreate will fail on null. The navigator and converter are read later, in click
 * and error handling.
 */
package com.torvolio.android.auth.signup;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.viewmodel.MapViewModelFactory;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class SignUpFieldInjector {

  public static void setBinding(SignUpBaseActivity instance,
      MessageViewModel binding) {
    // This fills binding3, the message model, not the layout binding inherited from BaseActivity.
    instance.binding3 = binding;
  }

  public static void setBindingHelper(SignUpBaseActivity instance,
      FieldConfig bindingHelper) {
    instance.bindingHelper = bindingHelper;
  }

  public static void setFirstNameField(SignUpBaseActivity instance,
      FieldValidationViewModel firstNameField) {
    // Each of the five field setters must receive a separate instance, because validateFields
    // clears and checks every field on its own.
    instance.firstNameField = firstNameField;
  }

  public static void setLastNameField(SignUpBaseActivity instance,
      FieldValidationViewModel lastNameField) {
    instance.lastNameField = lastNameField;
  }

  public static void setPhoneField(SignUpBaseActivity instance,
      FieldValidationViewModel phoneField) {
    instance.phoneField = phoneField;
  }

  public static void setConfirmPasswordField(SignUpBaseActivity instance,
      FieldValidationViewModel confirmPasswordField) {
    instance.confirmPasswordField = confirmPasswordField;
  }

  public static void setEmailInputField(SignUpBaseActivity instance,
      FieldValidationViewModel emailInputField) {
    instance.emailInputField = emailInputField;
  }

  public static void setNavigator(SignUpBaseActivity instance,
      ShopNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModelFactory(SignUpBaseActivity instance,
      MapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setErrorConverter(SignUpBaseActivity instance,
      Converter<ResponseBody, ApiError> errorConverter) {
    // Stored as errorConverter3, which handleError uses to parse HTTP error bodies.
    instance.errorConverter3 = errorConverter;
  }
}
