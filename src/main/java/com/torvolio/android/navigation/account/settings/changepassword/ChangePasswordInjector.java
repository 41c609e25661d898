/*
 * Static setters that assign each injected dependency to a package-private field of
 * ChangePasswordBase. They only write, so they must run before ChangePasswordBase.onCreate reads
 * the toolbar, the error handler, the three field models, the navigator and the view model
 * factory. The subclass arranges this by running setupDependencies ahead of the inherited
 * onCreate.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class ChangePasswordInjector {
  /**
   * Each setter overwrites its field without any check. A null toolbar shows up only when onCreate
   * calls builder on it.
   */
  public static void injectToolbar(ChangePasswordBase target, NavigationViewModel toolbar) {
    target.toolbar = toolbar;
  }

  public static void injectErrorHandler(ChangePasswordBase target, MessageViewModel errorHandler) {
    target.errorHandler = errorHandler;
  }

  public static void injectCurrentPassword(ChangePasswordBase target,
      FieldValidationViewModel currentPassword) {
    target.currentPassword = currentPassword;
  }

  public static void injectNewPassword(ChangePasswordBase target,
      FieldValidationViewModel newPassword) {
    target.newPassword = newPassword;
  }

  public static void injectConfirmPassword(ChangePasswordBase target,
      FieldValidationViewModel confirmPassword) {
    target.confirmPassword = confirmPassword;
  }

  public static void injectNavigator(ChangePasswordBase target, ShopNavigator navigator) {
    target.navigator = navigator;
  }

  public static void injectViewModelFactory(ChangePasswordBase target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
