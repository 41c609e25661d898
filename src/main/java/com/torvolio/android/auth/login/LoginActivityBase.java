/*
 * Runs the sign-in screen. It validates the email and password, then logs in either directly or
 * after a biometric prompt that can fill in a stored password, and it reacts to what
 * LoginViewModel publishes. Once a user arrives it refreshes the user info, then either finishes
 * or loads, saves and confirms the preferred store before finishing with RESULT_OK. The isResult
 * and code extras decide whether sign-up, returned codes and the post-login step finish the screen
 * or only call the navigator. The package-private dependency fields must be filled before
 * onCreate, which dereferences most of them straight away.
 */
package com.torvolio.android.auth.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.braze.Braze;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.RememberMeBinding;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.auth.signup.SignUpBaseActivity;
import com.torvolio.android.auth.sync.SyncRewardsBaseActivity;
import com.torvolio.android.auth.sync.SyncRewardsDialog;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.biometric.BiometricChecker;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.VisibilityListener;
import com.torvolio.android.base.viewmodel.MapViewModelFactory;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

import com.prolificinteractive.prefs.BooleanPreference;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

/**
 * An activity aimed to provide sign in experience
 */

public class LoginActivityBase extends BaseActivity<RememberMeBinding> implements View.OnClickListener {

    // region Data Members

    boolean isResult;

    /**
     * Source label from the tapFrom extra. It is handed to the view model for SdkInitializer.logIn
     * and forwarded to the sign-up and sync screens.
     */
    public String tapFrom;

    /**
     * Request code taken from the code extra, 0 when absent. onUserLoaded compares it with 9002
     * and 9013.
     */
    int code;

    /**
     * Factory passed to ViewModelProviders to build LoginViewModel.
     */
    MapViewModelFactory sessionManager;

    /**
     * Toolbar configuration built in onCreate and also bound to the layout through
     * setAuthViewModel.
     */
    FieldConfig authRepository;

    MessageViewModel errorDialogs;

    FieldValidationViewModel emailInput;

    FieldValidationViewModel passwordInput;

    /**
     * Reports whether biometric authentication can run. It gates email prefilling, the automatic
     * prompt in onResume and the biometric path in onClick.
     */
    BiometricChecker connectivity;

    ShopNavigator navigator;

    /**
     * Stored settings: the stay-logged-in flag read through isRefreshNeeded, the intro-shown flag,
     * and a stored pair whose first half fills the email field and whose second half fills the
     * password field.
     */
    UserDataStore preferences;

    BooleanPreference loggedInState;

    /**
     * Turns an HTTP error body into ApiError inside onError.
     */
    Converter<ResponseBody, ApiError> errorConverter2;

    private LoginViewModel viewModel;
    private Dialog progressDialog;
    private SyncRewardsDialog syncDialog;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Failed biometric matches in the current prompt. It is reset each time startBiometricAuth
     * runs and again after the second failure.
     */
    private int biometricFailures;
    /**
     * Current Braze content card subscriber. It is replaced on each login and removed in
     * onDestroy.
     */
    private IEventSubscriber<ContentCardsUpdatedEvent> contentCardsSubscriber;

    private BiometricPrompt biometricPrompt;

    /**
     * Set once a user arrives, so that onSyncFailed finishes with RESULT_OK only after a
     * successful login.
     */
    private Boolean loggedIn = false;
    // endregion

    /**
     * Starts the activity.
     *
     * @param context Context that starts this activity, e.g. the calling activity or service
     * @param tapFrom Attribute on defining where the tap was initiated from.
     */
    public static void start(Context context, String tapFrom) {
        // No isResult or code extras are sent, so isResult stays false and code stays 0. Sign-up
        // then finishes this screen, and the code branches in onUserLoaded are skipped.
        LoginActivity_.builder(context).withTapFrom(tapFrom).start();
    }

    /**
     * Starts the activity for a result.
     *
     * @param requestCode Request code, also passed to the activity as its code.
     * @param context     Context that starts this activity, e.g. the calling activity or service
     * @param tapFrom     Attribute on defining where the tap was initiated from.
     */
    public static void startForResult(int requestCode, Context context, String tapFrom) {
        // The request code doubles as the code extra. For example, startForResult(9002, ...) makes
        // onUserLoaded call navigator.setChecked(true) and finish right after login.
        LoginActivity_.builder(context)
                .withIsResult(true)
                .withTapFrom(tapFrom)
                .withCode(requestCode)
                .startForResult(requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupDependencies() {
        // Fills the package-private dependency fields; LoginActivity_ calls this from init before
        // this onCreate runs.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Login");
        ContentsquareTracker.sendScreenView("Login");
        viewModel = ViewModelProviders.of(this, sessionManager).get(LoginViewModel.class);
        viewModel.setTapSource(tapFrom);

        // In the toolbar, the action opens sign-up through handleResult(1002) and the navigation
        // icon acts as back.
        authRepository.newBuilder()
                .withAction(getString(R.string.signUp), v -> onSignUpClicked(v))
                .withTitle(getString(R.string.loginTitle)).withNavigationClick(v -> onBackClicked(v))
                .withNavigationIcon(R.drawable.toolbarIcon).build();

        binding.setFormModel(emailInput);
        binding.setSecondaryFormModel(passwordInput);
        binding.setSecondaryClickListener(v -> onSyncClicked(v));
        binding.setTertiaryClickListener(v -> onForgotPasswordClicked(v));
        binding.setMainModel(errorDialogs);
        binding.setAuthViewModel(authRepository);
        binding.setClickListener(this);

        // The switch mirrors the stay-logged-in preference, and onStayLoggedInChanged writes any
        // change back to it.
        binding.toggleSwitch.setChecked(preferences.isRefreshNeeded());
        binding.setCheckedChangeListener((compoundButton, b) -> onStayLoggedInChanged(compoundButton, b));

        prefillCredentials();

        // These getters lazily create the loading, error and user LiveData that
        // LoginViewModel.login posts to. They must therefore run before any login call, which the
        // click and biometric paths only allow after onCreate.
        viewModel.getLoading().observe(this, loading -> setLoading(loading));
        viewModel.getErrors().observe(this, this::onError);
        // This is the session store's error event, not a login error. It finishes the screen only
        // after a user has arrived.
        viewModel.getUserSettings().observe(this, throwable -> onSyncFailed(throwable));
        viewModel.getUser().observe(this, user -> onUserLoaded(user));
        viewModel.getUserInfo().observe(this, info -> onUserInfoLoaded(info));
        viewModel.getStores().observe(this, store -> onStoreLoaded(store));
    }

    private void onSignUpClicked(View v) {
        // Trace: when not started for a result, sign-up opens and this screen finishes; when
        // started for a result, sign-up opens and this screen stays underneath.
        handleResult(1002);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onSyncClicked(View v) {
        // A RESULT_OK from the sync screen returns through onActivityResult, which sets it as this
        // screen's result and finishes.
        SyncRewardsBaseActivity.startForResult(101, this, tapFrom);
    }

    private void onForgotPasswordClicked(View v) {
        navigator.withContext(this)
                .updateTitle("https://www.retailer.example/reset-password?sourcepath=consumerapp",
                        getString(R.string.forgotPasswordTitle));
    }

    private void onStayLoggedInChanged(CompoundButton compoundButton, boolean b) {
        preferences.setRefreshNeeded(b);
    }

    private void setLoading(Boolean loading) {
        // The checked flag serves as the busy indicator. Login loading drives it here, and the
        // preferred-store lookup raises and clears it.
        binding.setCheckedFlag(loading);
    }

    /**
     * A null user is ignored. Otherwise refreshData starts the user info fetch that leads to
     * onUserInfoLoaded. With isResult and a code of 9002 or 9013, the screen tells the navigator
     * and finishes without waiting for the store steps.
     */
    private void onUserLoaded(User user) {

        if (user != null) {
            loggedIn = true;
            viewModel.refreshData();
            loggedInState.a(true);
            SdkInitializer.setBrazeUser(user, this);
            subscribeContentCards();
            if (code == 9002 && isResult) {
                navigator.withContext(this).setChecked(true);
                finish();
            } else if (code == 9013 && isResult) {
                navigator.withContext(this).setChecked(false);
                finish();
            }
        }
    }

    private void onUserInfoLoaded(UserInfo info) {
        viewModel.updateUserInfo(info);
        onPreferredStoreLoaded(info);
    }

    /**
     * Finishes with RESULT_OK only for a non-null store while preferences report authenticated.
     * Otherwise it just clears the busy flag and the screen stays open.
     */
    private void onStoreLoaded(final TorvolioStore store) {
        binding.setCheckedFlag(false);
        if (store != null && preferences.isAuthenticated()) {
            viewModel.onStoreSelected(store);
            finishOk();
        }
    }

    private void prefillCredentials() {
        // The stored email is shown only when stay-logged-in is on, the intro was shown (set after
        // a successful login) and biometrics are available. The password is filled only later,
        // after a biometric match.
        if (preferences.isIntroShown() && preferences.isRefreshNeeded() && connectivity.canAuthenticate()) {
            emailInput.setText(preferences.getSessionIdPair().first);
        }
    }

    private void onSyncFailed(Throwable throwable) {
        if (loggedIn) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * With a preferred store id, the busy flag is raised and the store is loaded, which later
     * arrives in onStoreLoaded. With no id, the screen finishes with RESULT_OK at once.
     */
    private void onPreferredStoreLoaded(UserInfo info) {
        if (info.getPreferredStoreId() != null) {
            binding.setCheckedFlag(true);
            preferences.setLastSearch(info.getPreferredStoreId());
            viewModel.setPreferredStoreId(info.getPreferredStoreId());
        } else {
            finishOk();
        }
    }

    public void finishOk() {
        handleResult(RESULT_OK);
    }

    @Override
    public void onClick(View view) {
        preferences.setReviewPrompted(true);
        KeyboardUtils.hideKeyboard(view);
        if (validateInputs()) {
            // With stay-logged-in on and biometrics available, login waits for the prompt, which
            // may fill an empty password from storage. Otherwise the typed values are sent
            // directly.
            if (preferences.isRefreshNeeded() && connectivity.canAuthenticate()) {
                startBiometricAuth();
            } else {
                viewModel.login(emailInput.text.get(), passwordInput.text.get());
            }
        }
    }

    // handle errors
    public void onError(Throwable throwable) {
        String message = null;
        try {
            if (throwable instanceof HttpException) {
                HttpException cause = (HttpException) throwable;
                ApiError apiError = errorConverter2.convert(cause.response().errorBody());
                int errorId = apiError.getCode();
                message = apiError.getMessage();
                if (errorId == 12032) {
                    showSyncDialog();
                    return;
                }
            }
            if (message != null) {
                errorDialogs.showErrorWithAction(errorDialogs, message, this);
            }

        } catch (Exception ex) {
            timber.log.Timber.e(ex, "Login: Error while converting to the correct error");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded. It matches none of 1002, 9002 or 9013, so handleResult sets
        // it as this screen's result and finishes.
        if (resultCode == RESULT_OK) {
            handleResult(resultCode);
        }
    }

    /**
     * Traces: 1002 without isResult opens sign-up and finishes. 1002 with isResult opens sign-up
     * and keeps this screen. 9002 or 9013 with isResult calls navigator.setChecked(true or false)
     * without finishing. Any other code, including 9002 without isResult, becomes the result and
     * the screen finishes.
     */
    private void handleResult(int resultCode) {
        if (!isResult && resultCode == 1002) {
            SignUpBaseActivity.start(this, tapFrom);
            finish();
        } else if (isResult && resultCode == 1002) {
            SignUpBaseActivity.start(this, tapFrom);
        } else if (isResult && resultCode == 9002) {
            navigator.withContext(this).setChecked(true);
        } else if (isResult && resultCode == 9013) {
            navigator.withContext(this).setChecked(false);
        } else {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Examples: an empty email gets only the required error, because the format check is skipped
     * so that one message shows. Email "abc" with password "x" gets the invalid-email error and
     * returns false. Two filled fields with a well-formed email return true.
     */
    private boolean validateInputs() {
        emailInput.clearError();
        passwordInput.clearError();
        emailInput.validate(StringUtils::isNotEmpty, getString(R.string.requiredFieldError));
        passwordInput.validate(StringUtils::isNotEmpty, getString(R.string.requiredFieldError));
        if (!emailInput.hasError.get()) {
            emailInput.validate(StringUtils::isValidEmail, getString(R.string.invalidEmailError));
        }
        return !emailInput.hasError.get() && !passwordInput.hasError.get();
    }

    private void showSyncDialog() {
        // The dialog is created once and reused; later calls only show the same instance again.
        if (syncDialog == null) {
            syncDialog = SyncRewardsDialog.newInstance();
            syncDialog.setListener(new VisibilityListener() {
                @Override
                public void onShow() {
                    navigator.withContext(LoginActivityBase.this).showMessage("my account sync");
                }

                @Override
                public void onHide() {
                    syncDialog.dismiss();
                }
            });
        }
        syncDialog.show(getSupportFragmentManager(), SyncRewardsDialog.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        DialogUtils.dismissDialogs(progressDialog);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the state was
        // already saved before onDestroy.
        if (syncDialog != null && syncDialog.isAdded()) {
            syncDialog.dismissAllowingStateLoss();
        }
        RxUtils.dispose(disposable);
        // The subscriber lambda captures this activity, so it is removed from Braze and the field
        // is cleared.
        if (contentCardsSubscriber != null) {
            Braze.getInstance(this).removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent.class);
            contentCardsSubscriber = null;
        }
        super.onDestroy();
    }

    private void startBiometricAuth() {
        // Each call builds a new prompt and restarts the failure count.
        biometricFailures = 0;

        // The main executor makes the callbacks run on the UI thread, where they touch the input
        // models and the view model.
        Executor executor = ContextCompat.getMainExecutor(this);

        biometricPrompt = new BiometricPrompt(LoginActivityBase.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // A typed password takes precedence; the stored one only fills an empty field.
                if (passwordInput.text.get().isEmpty()) {
                    passwordInput.setText(preferences.getSessionIdPair().second);
                }

                viewModel.login(emailInput.text.get(), passwordInput.text.get());
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

                biometricFailures++;

                // The first failure is only counted. On the second, the stored pair is cleared if
                // both halves exist, the password field is emptied, the counter is reset, the
                // prompt is cancelled and an error is shown.
                if (biometricFailures > 1) {
                    if (preferences.getSessionIdPair().first != null && preferences.getSessionIdPair().second != null) {
                        preferences.clearSessionIds();
                        passwordInput.setText("");
                    }

                    biometricFailures = 0;
                    biometricPrompt.cancelAuthentication();
                    MessageViewModel.showError(errorDialogs, getResources().getString(R.string.biometricFailedError));
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // 7: too many attempts, biometric sensor locked out
                if (errorCode == 7) {
                    // The stored pair is cleared only when a password half exists. The password
                    // field is then emptied before the lockout message appears.
                    if (preferences.getSessionIdPair().second != null) {
                        preferences.clearSessionIds();
                        passwordInput.setText("");
                    }
                    MessageViewModel.showError(errorDialogs, getResources().getString(R.string.biometricLockoutError));
                }
            }
        });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getResources().getString(R.string.biometricPromptTitle))
                .setSubtitle(getResources().getString(R.string.biometricPromptSubtitle))
                .setDescription(getResources().getString(R.string.biometricPromptDescription))
                .setDeviceCredentialAllowed(true)
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The visibility flag follows biometric availability on every resume.
        binding.setVisibleFlag(connectivity.canAuthenticate());

        // These are the same conditions as in prefillCredentials, so each return to the screen
        // reopens the prompt.
        if (preferences.isIntroShown() && preferences.isRefreshNeeded() && connectivity.canAuthenticate()) {
            startBiometricAuth();
        }
    }

    private void subscribeContentCards() {
        try {
            // Removing the previous subscriber first stops repeated logins from stacking
            // subscriptions; on the first login the field is still null.
            Braze.getInstance(this).removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent.class);
            contentCardsSubscriber = (ContentCardsUpdatedEvent contentCardsUpdatedEvent) -> onContentCardsUpdated(contentCardsUpdatedEvent);
            Braze.getInstance(this).subscribeToContentCardsUpdates(contentCardsSubscriber);
            Braze.getInstance(this).requestContentCardsRefresh(false);
        } catch (Exception ex) {
            // Failures are logged at debug level and do not interrupt the login flow.
            timber.log.Timber.d("Error on Syncing Braze content cards");
        }
    }

    private void onContentCardsUpdated(ContentCardsUpdatedEvent event) {
        // All cards go to the view model, which replaces the locally stored copies.
        List<Card> allCards = event.getAllCards();
        viewModel.syncContentCards(allCards);
    }
}
