/*
 * Factory for the BiometricChecker binding. Each get() resolves the settings activity from
 * activityProvider and passes it, with the stored module, to the static
 * provideSettingsNavigatorFor. Because the module constructs a checker on each call, every get()
 * yields a new checker.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountSettingsProvidesModuleProvideFactory implements Factory<BiometricChecker> {
  private final AccountSettingsProvidesModule module;

  private final Provider<AccountSettingsActivity_> activityProvider;

  @Override
  public BiometricChecker get() {
    return createSettingsNavigator();
  }

  public AccountSettingsProvidesModuleProvideFactory(
      AccountSettingsProvidesModule module,
      Provider<AccountSettingsActivity_> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is resolved fresh on each call, so the checker is bound to whichever activity the
   * provider currently supplies.
   */
  public BiometricChecker createSettingsNavigator() {
    return provideSettingsNavigatorFor(module, activityProvider.get());
  }

  /**
   * Static shorthand for the constructor, keeping both arguments as given.
   */
  public static AccountSettingsProvidesModuleProvideFactory create(
      AccountSettingsProvidesModule module,
      Provider<AccountSettingsActivity_> activityProvider) {
    return new AccountSettingsProvidesModuleProvideFactory(module, activityProvider);
  }

  /**
   * The activity goes straight through as the checker's Context. Dagger's check throws a
   * NullPointerException if the module returns null.
   */
  public static BiometricChecker provideSettingsNavigatorFor(
      AccountSettingsProvidesModule instance,
      AccountSettingsActivity_ accountSettingsActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsNavigator(accountSettingsActivity));
  }
}
