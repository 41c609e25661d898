/*
 * Screen where a user enters a phone number and PIN to look up a rewards account. onCreate builds
 * the toolbar, binds the injected validators and error model to the layout, and observes the view
 * model's loading, error and user LiveData. Submitting from the button or the keyboard runs
 * validateFields and then passes the phone and PIN to SyncRewardsViewModel.login. An
 * already-synced user gets a non-cancelable sync dialog whose onShow and onHide callbacks return
 * here; any other user goes to sign-up with request code 101, and an OK result from it finishes
 * this screen with that result.
 */
package com.torvolio.android.auth.sync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.AndroidInjection;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.ActivitySyncRewardsBinding;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.auth.signup.SignUpActivity;
import com.torvolio.android.auth.sync.fragment.SyncRewardsFragment;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.base.utils.VisibilityListener;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

import java.util.Locale;

public class SyncRewardsBaseActivity
        extends BaseActivity<ActivitySyncRewardsBinding>
        implements
        View.OnClickListener,
        HtmlLinkUtils.LinkActionListener,
        VisibilityListener
{

    /**
     * Filled by the subclass's view lookup and null until the layout is set.
     */
    EditText phoneField;
    View focusView;

    /* Binding Variables */
    FieldConfig toolbar;

    /**
     * Bound as the layout's session model, and used by showError to display failures.
     */
    MessageViewModel errorBinding;

    /**
     * Bound to the layout's emailState; its text is sent as the phone number on submit.
     */
    FieldValidationViewModel phoneValidator;

    /**
     * Bound to the layout's passwordState; its text is sent as the PIN on submit.
     */
    FieldValidationViewModel pinValidator;

    /* Intent extras */
    boolean hasBackArrow;
    /**
     * Read from the launching intent and forwarded to SignUpActivity.
     */
    public String tapFrom;

    ViewModelProvider.Factory viewModelFactory;
    ShopNavigator navigator;

    /**
     * Obtained in onCreate from viewModelFactory, so it is null before that.
     */
    private SyncRewardsViewModel viewModel;
    /**
     * Null until a synced user triggers showSyncDialog; onShow and onHide dismiss it, so they need
     * it set.
     */
    private SyncRewardsFragment syncDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_rewards;
    }

    @Override
    protected void setupDependencies() {
        // Fills the injected fields; this must happen before onCreate reads viewModelFactory,
        // toolbar and the validators.
        AndroidInjection.inject(this);

    }

    /**
     * No back arrow is requested here, so the toolbar shows the close icon.
     */
    public static void start(Context context, String tapFrom) {
        SyncRewardsActivity_.builder(context)
                .withTapFrom(tapFrom)
                .start();

    }

    /**
     * Used when the caller wants a result back; the toolbar shows the back arrow in this case.
     */
    public static void startForResult(int requestCode, Context context, String tapFrom) {
        SyncRewardsActivity_.builder(context)
                .withBackArrow(true)
                .withTapFrom(tapFrom)
                .startForResult(requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Sync_Rewards");
        ContentsquareTracker.sendScreenView("Sync_Rewards");

        // The provider keeps the same view model across configuration changes, so a running login
        // and its LiveData survive a rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SyncRewardsViewModel.class);


        /*
         * Set Toolbar
         */
        toolbar
                .newBuilder()
                .setText(getString(R.string.label_sync_rewards))
                .setClickListener(this::onBackClicked)
                .setIconRes(hasBackArrow ? R.drawable.ic_arrow_back : R.drawable.ic_close)
                .build();

        // The phone validator fills the emailState variable and the PIN validator fills
        // passwordState.
        binding.setModel(toolbar);
        binding.setSession(this.errorBinding);
        binding.setEmailState(phoneValidator);
        binding.setPasswordState(pinValidator);


        /*
         * Set Listeners
         */
        binding.setOnSubmitClick(this);
        binding.setOnForgotClick(this::onFindRewardNumberClicked);

        /*
         * Live Data
         */
        viewModel.getLoadingData().observe(this, binding::setLoading);
        // Observing here also creates the LiveData objects that login writes to, so this must run
        // before any submit.
        viewModel.getErrorData().observe(this, this::showError);
        viewModel.getUserInfoData().observe(this, this::onUserLoaded);

        HtmlLinkUtils.setHtmlWithLinks(this, binding.privacyPolicy.text, getString(R.string.dialog_sync_title));
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }


    private void onFindRewardNumberClicked(View v) {

        navigator
                .withContext(this)
                .updateTitle("https://www.store.example/on/demandware.store/Sites-Store-US-Site/default/Relate-FindRewardNumberAJAX",
                        getString(R.string.label_find_rewards_number));

    }

    private void onUserLoaded(UserInfo userInfo) {
        // Synced users stay on this screen with the sync dialog; everyone else goes to sign-up,
        // whose result comes back through onActivityResult.
        if (userInfo.isSynced()) {
            showSyncDialog();

        } else {
            // onActivityResult does not check request code 101; any OK result finishes this
            // screen.
            SignUpActivity.start(101, this, userInfo, tapFrom);

        }
    }

    private void showSyncDialog() {
        syncDialog = SyncRewardsFragment.create();
        // Not cancelable, so it closes only through its own actions, which arrive here as onShow
        // or onHide.
        syncDialog.setCancelable(false);
        syncDialog.setListener(this);
        syncDialog.show(getSupportFragmentManager(), SyncRewardsFragment.class.getCanonicalName());
    }

    @Override
    public void onClick(View v) {

        // Submits only when both fields pass.
        if (validateFields()) {
            submit();
        }
    }

    public void setupPhoneField() {
        phoneField.setOnEditorActionListener(this::onEditorAction);
        // Formats the number as a US number regardless of the device locale.
        String countryCode = Locale.US.getCountry();
        phoneField.addTextChangedListener(new UsPhoneNumberWatcher(countryCode));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both a hardware Enter key and the keyboard's Done action.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (!validateFields()) {
                // Returning true consumes the event, so the editor's default action does not run
                // while a field is invalid.
                return true;
            }

            submit();
        }

        // After a submit, or for any other action, returning false lets the default editor
        // handling run.
        return false;
    }

    public void showError(Throwable error) {
        // The displayed text comes from getErrorMessage, and this activity receives the error's
        // action callback.
        errorBinding.showErrorWithAction(errorBinding, getErrorMessage(error), this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, including canceled, leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(resultCode);
        }
    }

    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    /*
     * Submit the data
     */
    private void submit() {
        // Moving focus to the container takes it off the input field, which lets the keyboard be
        // hidden.
        focusView.requestFocus();
        KeyboardUtils.hideKeyboard(focusView);
        // The PIN is passed as typed; the view model strips non-digits before sending it.
        viewModel.login(phoneValidator.text.get(), pinValidator.text.get());
    }

    /**
     * Runs the validations on both fields; a failing field gets its error message set.
     *
     * @return true if no errors exist
     */
    private boolean validateFields() {
        // Clears errors from an earlier attempt so that only this run's results count.
        pinValidator.clearError();
        phoneValidator.clearError();


        /*
         * Validate required fields
         */
        pinValidator.validate(StringUtils::isNotEmpty, getString(R.string.error_required));

        phoneValidator.validate(StringUtils::isNotEmpty, getString(R.string.error_required));
        // Each later rule runs only while the field has no error, so the message shown is the one
        // from the first rule that failed.
        if (!phoneValidator.hasError.get()) {
            phoneValidator.validate(StringUtils::isLongNumber, getString(R.string.error_phone));

        }

        /*
         * Validate phone number
         */
        if (!phoneValidator.hasError.get()) {
            phoneValidator.validate(StringUtils::isLongNumber, getString(R.string.error_phone));

        }

        /*
         * Validate phone length
         */
        if (!pinValidator.hasError.get()) {
            pinValidator.validate(StringUtils::isTenDigitPhone, getString(R.string.error_phone_10));

        }

        // For example, an empty phone gets error_required, skips its number checks, and makes the
        // result false.
        return !phoneValidator.hasError.get() && !this.pinValidator.hasError.get();
    }

    @Override
    public void performAction(String url, String title) {
        navigator
                .withContext(this)
                .updateTitle(url, title);
    }

    @Override
    public void onShow() {
        // Confirming the sync dialog closes this screen and opens the account login through the
        // navigator.
        finish();
        syncDialog.dismiss();
        navigator
                .withContext(this)
                .openUrl("my account login");
    }

    @Override
    public void onHide() {
        // Declining only closes the dialog; the user stays on this screen.
        syncDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isAdded skips dialogs that were never shown or are already removed; the state-loss
        // variant avoids an exception after state has been saved.
        if (syncDialog != null && syncDialog.isAdded()) {
            syncDialog.dismissAllowingStateLoss();
        }
    }
}
