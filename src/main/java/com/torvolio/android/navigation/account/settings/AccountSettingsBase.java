/*
 * Account settings screen that wires the title bar, a message model and six row click handlers
 * into the layout binding. It keeps a toggle in step with a stored preference and reacts to the
 * view model's logout, error and loading streams. Fields are package-private so
 * AccountSettingsInjector can set them, and setupDependencies must fill them before onCreate reads
 * them, which AccountSettingsActivity_ arranges. Rows either open another settings screen or ask
 * AccountSettingsViewModel to log out, and a successful logout clears the sign-out flag and leaves
 * the screen.
 */
package com.torvolio.android.navigation.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookBase;
import com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordBase;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookBase;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoBaseActivity;
import com.torvolio.android.navigation.binding.SettingsBaseBinding;
import com.prolificinteractive.preferences.SignOutHandler;

import dagger.android.AndroidInjection;

public class AccountSettingsBase extends BaseActivity<SettingsBaseBinding> {

    NavigationViewModel navigationModel;

    MessageViewModel navigationBinding;

    ViewModelProvider.Factory viewModelFactory;

    private AccountSettingsViewModel viewModel;

    SignOutHandler signOutHandler;

    ShopNavigator webFormLauncher;

    UserDataStore preferences;

    BiometricChecker errorReporter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both analytics trackers get the same screen name on every creation, including each
        // recreation of the activity.
        SdkInitializer.trackScreen("Account_Settings");
        ContentsquareTracker.sendScreenView("Account_Settings");

        // ViewModelProviders keeps one AccountSettingsViewModel per activity scope, so a logout
        // already in flight survives recreation and its result reaches the new observers.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountSettingsViewModel.class);

        navigationModel.builder()
                .setTitle(getString(R.string.account_settings))
                .setNavigationListener(this::onBackClick)
                .build();

        binding.setViewModel(navigationModel);
        binding.setModel(navigationBinding);

        // Handlers are bound by position: the first logs out, the second to fifth open personal
        // info, payments, addresses and change password, and the sixth opens the privacy web form.
        binding.setOnFirstClick(this::onLogoutClick);
        binding.setOnSecondClick(this::onPersonalInfoClick);
        binding.setOnThirdClick(this::onPaymentsClick);
        binding.setOnFourthClick(this::onAddressesClick);
        binding.setOnFifthClick(this::onChangePasswordClick);
        binding.setOnSixthClick(this::onPrivacyClick);

        // The toggle row is visible only when errorReporter.canAuthenticate() returns true, and
        // its checked state is restored before the listener is attached, so restoring it does not
        // write back to preferences.
        binding.setVisible(errorReporter.canAuthenticate());
        binding.switchView.setChecked(preferences.isRefreshNeeded());
        binding.setCheckedChangeListener(this::onToggleChanged);

        // Observers are tied to this activity's lifecycle, so they stop with it and are never
        // removed by hand.
        viewModel.getLogoutSuccess().observe(this, this::onSignedOut);
        viewModel.getError().observe(this, this::showError);
        viewModel.getLoading().observe(this, this::setProgressVisible);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onLogoutClick(View view) {
        viewModel.logout();
    }

    private void onPersonalInfoClick(View view) {
        PersonalInfoBaseActivity.start(this);
    }

    private void onPaymentsClick(View view) {
        PaymentBookBase.start(this);
    }

    private void onAddressesClick(View view) {
        AddressBookBase.start(this);
    }

    private void onChangePasswordClick(View view) {
        ChangePasswordBase.start(this);
    }

    private void onPrivacyClick(View view) {
        String url = "https://privacyportal.onetrust.com/webform/YOUR_ORGANIZATION_ID/YOUR_WEBFORM_ID";
        String title = getResources().getString(R.string.privacy_request);
        // Hands the form address and the localized title to webFormLauncher, bound to this
        // activity as its context.
        webFormLauncher.withContext(this).updateTitle(url, title);
    }

    private void onToggleChanged(CompoundButton button, boolean checked) {
        preferences.setRefreshNeeded(checked);
    }

    /**
     * Only a true result acts: the sign-out flag is set to false and this screen is popped, while
     * false is ignored.
     */
    private void onSignedOut(Boolean result) {
        if (result) {
            signOutHandler.set(false);
            onBackPressed();
        }
    }

    private void showError(Throwable error) {
        // Errors from the view model become text through getErrorMessage before being shown.
        showMessage(getErrorMessage(error));
    }

    private void setProgressVisible(Boolean visible) {
        binding.setChecked(visible.booleanValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled: request code 3004 shows the enabled message and 3003 the
        // disabled one, both silently on navigationBinding, and any other code does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3004) {
                MessageViewModel.showErrorSilently(navigationBinding, getString(R.string.settings_enabled_message));
            } else if (requestCode == 3003) {
                MessageViewModel.showErrorSilently(navigationBinding, getString(R.string.settings_disabled_message));
            }
        }
    }

    private void showMessage(String message) {
        navigationBinding.showErrorWithAction(navigationBinding, message, this);
    }

    /**
     * Starts AccountSettingsActivity_ rather than this class, so that subclass's injection and
     * notifier steps run.
     */
    public static void start(Context context) {
        AccountSettingsActivity_.builder(context).start();
    }
}
