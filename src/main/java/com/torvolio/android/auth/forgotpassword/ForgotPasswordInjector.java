/*
 * Static setters that assign each dependency straight into ForgotPasswordBaseActivity's
 * package-private fields, which works only because both classes share a package. They store
 * whatever value they receive without checks, and must run before the activity's onCreate reads
 * viewModelFactory and authViewModel.
 */
package com.torvolio.android.auth.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public final class ForgotPasswordInjector {
  public static void injectFormModel(ForgotPasswordBaseActivity instance, FieldValidationViewModel formModel) {
    instance.formModel = formModel;
  }
  
  public static void injectAuthViewModel(ForgotPasswordBaseActivity instance, FieldConfig authViewModel) {
    instance.authViewModel = authViewModel;
  }
  
  public static void injectMessageModel(ForgotPasswordBaseActivity instance, MessageViewModel messageModel) {
    instance.messageModel = messageModel;
  }
  
  public static void injectViewModelFactory(ForgotPasswordBaseActivity instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
