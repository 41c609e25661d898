/*
 * Runs the code-entry screen for phone verification: when the user finishes typing in otpView, the
 * phone and code go to PhoneVerificationViewModel, and its LiveData outputs drive the screen. A
 * verified result enables the binding and finishes with RESULT_OK after 1500 ms. A rejected code
 * raises the failure count and clears the entry. API errors, the close icon, Back and an empty
 * submit all open one modal dialog, and its OK button finishes with the result code chosen when
 * that dialog was built. Package-private fields are set from outside: the extras by
 * PhoneVerificationActivity_ and the rest by the injection that setupDependencies starts.
 */
package com.torvolio.android.raffle.registration.phoneverification;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.api.entities.user.PhoneVerified;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.binding.OtpEntryBinding;

import dagger.android.AndroidInjection;

/**
 * Activity for verifying the shopper's phone number for raffle registration. It
 * receives a phone number and a raffle ID as extras and lets the user enter a
 * verification code for that number.
 */
public class PhoneVerificationActivity extends BaseActivity<OtpEntryBinding> {
    ShopNavigator navigator;
    /**
     * phone and raffleId are filled from the intent extras by
     * PhoneVerificationActivity_.readExtras, as is afterRegistrationTextNotOptIn; each stays null
     * if its extra is absent.
     */
    String phone;
    String raffleId;
    Boolean afterRegistrationTextNotOptIn;
    /**
     * Must be set before onCreate runs, because ViewModelProviders uses it there to build the view
     * model.
     */
    ViewModelProvider.Factory viewModelFactory;
    NavigationViewModel binding;
    MessageViewModel errorHandler;
    private PhoneVerificationViewModel viewModel;
    /**
     * Number of rejected codes, shown through the binding's count; it lives in this instance only
     * and starts again at zero in a new one.
     */
    private int failedAttempts = 0;
    /**
     * The single dialog on screen, if any; showDialog replaces it and onDestroy dismisses it.
     */
    private AlertDialog alertDialog;

    /**
     * Starts the screen for a result through the PhoneVerificationActivity_ intent builder; the
     * caller receives requestCode back together with the code set by finishWithResult.
     */
    public static void start(final Context context, final String phone,
                             final int requestCode,
                             final String raffleId,
                             final boolean afterRegistrationTextNotOptIn) {
        PhoneVerificationActivity_
                .builder(context)
                .setPhone(phone)
                .setRaffleId(raffleId)
                .setAfterRegistrationTextNotOptIn(afterRegistrationTextNotOptIn)
                .startForResult(requestCode);
    }

    @Override
    protected void setupDependencies() {
        // Called from PhoneVerificationActivity_.initialize before super.onCreate, so the injected
        // fields are in place when onCreate reads them.
        AndroidInjection.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders keeps the view model across configuration changes, so a pending
        // request and its LiveData survive a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhoneVerificationViewModel.class);

        // Configures the navigation model with a title, a close icon and a click handler; the
        // close click goes to onResendClicked.
        binding
                .builder()
                .title(getString(R.string.phone_verification_title))
                .navigationClickListener(this::onResendClicked)
                .navigationIcon(R.drawable.ic_close)
                .build();

        super.binding.setRaffle(binding);
        super.binding.setIncludedToolbar(errorHandler);
        // Shows the starting count; onCodeRejected updates it later.
        super.binding.setCount(failedAttempts);

        super.binding.setClickListener(this::onSubmitClicked);

        // The observers are tied to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.getLoading().observe(this, super.binding::setIsLoading);
        viewModel.getVerifiedResult().observe(this, this::onPhoneVerified);
        viewModel.getGenericErrors().observe(this, this::showErrorToast);
        viewModel.getVerificationFailed().observe(this, this::onCodeRejected);
        viewModel.getApiErrors().observe(this, this::showErrorDialog);
        // A completed code is verified right away; the submit button only handles the empty case.
        super.binding.otpView.setOtpCompletionListener(this::verifyCode);
    }

    private void onResendClicked(View view) {
        // Reached from the toolbar close icon; pressing OK in the dialog finishes with
        // RESULT_CANCELED.
        this.showDialog(getString(R.string.cancel_verification_message), Activity.RESULT_CANCELED);
    }

    private void onSubmitClicked(View view) {
        // Only an empty code gets a response here, a dialog whose OK finishes with
        // RESULT_FIRST_USER; a non-empty code is sent by the completion listener instead.
        if (super.binding.otpView.getText().toString().isEmpty()) {
            this.showDialog(getString(R.string.empty_code_message), Activity.RESULT_FIRST_USER);
        }
    }

    private void showErrorDialog(Throwable throwable) {
        // Receives values from getApiErrors and builds the message with the inherited
        // getErrorMessage; OK then cancels the screen.
        this.showDialog(getErrorMessage(throwable), Activity.RESULT_CANCELED);
    }

    private void verifyCode(String code) {
        viewModel.verifyPhone(phone, code);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity goes away.
        DialogUtils.dismissAlertDialogs(alertDialog);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it finishes with RESULT_CANCELED only after OK
        // is pressed, since the dialog cannot be cancelled.
        this.showDialog(getString(R.string.cancel_verification_message), Activity.RESULT_CANCELED);
    }

    public void finishWithResult(final int result) {
        // The result is set before finish so that the caller receives it.
        setResult(result);
        finish();
    }

    private void showErrorToast(Throwable throwable) {
        errorHandler.showErrorWithAction(errorHandler, getErrorMessage(throwable), this);
    }

    /**
     * val is true for each rejected code, and the count rises only then; the count is redrawn and
     * the entry cleared on every emission. Example: two rejected codes leave failedAttempts at 2
     * and an empty otpView.
     */
    private void onCodeRejected(boolean val) {
        if (val) {
            failedAttempts++;
        }
        super.binding.setCount(failedAttempts);
        super.binding.otpView.getText().clear();
    }

    private void onPhoneVerified(PhoneVerified phoneVerified) {
        // When verified is false nothing changes, and the user stays on the screen.
        if (phoneVerified.getVerified()) {
            super.binding.setIsEnabled(true);
            // Finishing waits 1500 ms after the binding is enabled; the Handler posts to the
            // looper of the thread running this observer.
            new Handler().postDelayed(this::finishWithSuccess, 1500);
        }
    }

    private void finishWithSuccess() {
        this.finishWithResult(Activity.RESULT_OK);
        this.finish();
    }

    private void showDialog(String message, int result) {
        // Keeps at most one dialog: an earlier one is dismissed before the new one takes its place
        // in alertDialog.
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        this.alertDialog = this.createDialog(message, result);
        this.alertDialog.show();
    }

    private AlertDialog createDialog(String message, int flag) {
        // setCancelable(false) leaves OK as the only way out, and OK finishes with the flag
        // captured here.
        return new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.ok,
                        (dialog, which) -> this.onDialogButtonClicked(flag, dialog, which))
                .create();
    }

    private void onDialogButtonClicked(final int flag,
                                       final DialogInterface dialogInterface,
                                       final int which) {
        // Dismisses the dialog before finishing so that it is not left attached to a closing
        // window.
        dialogInterface.dismiss();
        this.finishWithResult(flag);
    }

}
