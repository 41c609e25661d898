/*
 * Runs a sign-up form. onCreate binds injected field view models and listeners into the layout,
 * then observes the view model's error, loading and user streams, and subscribes once to its wish
 * list. A submit click runs validateFields, and when every field passes, submitSignUp passes the
 * field texts to viewModel.register. A non-null user emitted afterwards leads to submitForm. HTTP
 * errors are routed by handleError to a sync dialog or a mapped dialog type, and the primary
 * button of a soft dialog resubmits with the extra flag set to true. The sign-in button and
 * RESULT_OK returns both end in finishWithResult, which either opens login or returns a result
 * depending on isResult.
 */
package com.torvolio.android.auth.signup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.SignUpBinding;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.auth.config.InputAccessibility;
import com.torvolio.android.auth.login.LoginActivityBase;
import com.torvolio.android.auth.sync.SyncRewardsBaseActivity;
import com.torvolio.android.auth.sync.SyncRewardsDialog;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.PasswordPatterns;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.base.utils.VisibilityListener;
import com.torvolio.android.base.viewmodel.MapViewModelFactory;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.prolificinteractive.heimdall.PasswordValidationView;

import dagger.android.AndroidInjection;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

/**
 * Activity to provide an option to sign up with an email and password
 */
public class SignUpBaseActivity extends BaseActivity<SignUpBinding> implements View.OnClickListener,
    HtmlLinkUtils.LinkActionListener, DialogListener, PasswordValidationView.a_2 {

  /**
   * Must be set before onCreate, which uses it to obtain SignUpWishListViewModel.
   */
  MapViewModelFactory viewModelFactory;

  FieldConfig bindingHelper;

  ShopNavigator navigator;

  /**
   * Assigned by a subclass's view lookup after setContentView; onCreate attaches the editor-action
   * and focus listeners to it.
   */
  EditText emailField;

  PasswordValidationView passwordValidationView;

  TextView headerView;

  View focusView;

  /**
   * True when the screen is launched through startForResult or startFrom; it decides which branch
   * finishWithResult takes.
   */
  boolean isResult;

  /**
   * Shows non-HTTP errors in handleError and is bound to the layout as its rewards model.
   */
  MessageViewModel binding3;

  /**
   * Passed on to viewModel.setEmail, the sync screen and the login screen.
   */
  public String tapFrom;

  /**
   * Parses an HTTP error body into an ApiError inside handleError.
   */
  Converter<ResponseBody, ApiError> errorConverter3;
  /**
   * Locale.US.getCountry() yields "US"; the watcher is bound to the layout as its auth helper.
   */
  public final UsPhoneNumberWatcher country = new UsPhoneNumberWatcher(Locale.US.getCountry());
  /**
   * Validation in validateFields: firstNameField and lastNameField get the name checks, phoneField
   * gets StringUtils::isValidEmail, emailInputField gets StringUtils::isTenDigitPhone, and
   * confirmPasswordField gets the password flag.
   */
  FieldValidationViewModel firstNameField;
  FieldValidationViewModel lastNameField;
  FieldValidationViewModel phoneField;
  FieldValidationViewModel confirmPasswordField;
  FieldValidationViewModel emailInputField;

  private SignUpWishListViewModel viewModel;
  /**
   * Holds the last value reported through b; isPasswordValid returns it instead of inspecting the
   * text.
   */
  private boolean passwordValid;
  /**
   * Built once on first use and then reused.
   */
  private Dialog errorDialog;
  private SyncRewardsDialog syncDialog;

  /**
   * Holds the single wish-list subscription; onCreate checks it to avoid subscribing twice, and
   * onDestroy disposes it.
   */
  private Disposable disposables;

  /**
   * Holds the dialog most recently shown by showExperianDialog, so that onPrimaryClick can dismiss
   * it.
   */
  private ExperianDialogFragment experianDialog;

  /**
   * No isResult extra is written, so isResult stays false and the sign-in button opens the login
   * screen directly.
   */
  public static void start(Context context, String source) {
    SignUpActivity_.createBuilder(context).withTapFrom(source).start();
  }

  public static void startForResult(int requestCode, Context context, String source) {
    SignUpActivity_.createBuilder(context).withResult(true).withTapFrom(source)
        .startForResult(requestCode);
  }

  /**
   * get() builds the intent without starting it, so the Controller launches it itself with request
   * code 6003.
   */
  public static void startFrom(com.bluelinelabs.conductor.Controller context, String source) {
    context.startActivityForResult(SignUpActivity_.createBuilder(context.getActivity()).withResult(true).withTapFrom(source).get(),
        6003);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_signup;
  }

  @Override
  protected void setupDependencies() {
    // Called from SignUpActivity_.inject before onCreate, so the injected fields are ready when
    // onCreate reads them.
    AndroidInjection.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SdkInitializer.trackScreen("Signup");
    ContentsquareTracker.sendScreenView("Signup");

    // ViewModelProviders scopes the view model to this activity, so it survives configuration
    // changes.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpWishListViewModel.class);

    // The launch source string is what is handed to setEmail here.
    viewModel.setEmail(tapFrom);

    // Configures bindingHelper with the sign-in action, back text, back listener, icon and title;
    // it is then bound to the layout as its viewModel.
    bindingHelper.newBuilder()
        .assign(getString(R.string.sign_in), this::onSignInClicked)
        .backText(getString(R.string.back))
        .backListener(this::onBackClicked)
        .icon(R.drawable.ic_back)
        .title(getString(R.string.sign_up_title))
        .build();

    binding.setPasswordState(firstNameField);
    binding.setConfirmPasswordState(lastNameField);
    binding.setTermsState(phoneField);
    binding.setButtonState(emailInputField);
    binding.setAuthHelper(country);
    binding.setToggleState(confirmPasswordField);
    binding.setViewModel(bindingHelper);
    binding.setRewards(binding3);
    // Submit clicks arrive in onClick through this listener.
    binding.setSubmitClickListener(this);
    binding.setToggleClickListener(this::onSyncAccountClicked);
    // onEditorAction returns false, so the editor's default action handling still runs after the
    // keyboard is hidden.
    emailField.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
    emailField.setOnFocusChangeListener(this::onPasswordFocusChanged);

    passwordValidationView.a(this,
        new com.prolificinteractive.heimdall.c_2(PasswordPatterns.containsDigitPattern,
            getString(R.string.password_rule_digit)),
        new com.prolificinteractive.heimdall.c_2(PasswordPatterns.minimumLengthPattern,
            getString(R.string.password_rule_length)),
        new com.prolificinteractive.heimdall.c_2(PasswordPatterns.containsUppercasePattern,
            getString(R.string.password_rule_uppercase)),
        new com.prolificinteractive.heimdall.c_2(PasswordPatterns.containsLowercasePattern,
            getString(R.string.password_rule_lowercase)));
    // Links in the header text call back into performAction.
    HtmlLinkUtils.setHtmlWithLinks(this, headerView, getString(R.string.sign_up_header));

    // Each observer is tied to this activity's lifecycle, so it stops receiving values once the
    // activity is destroyed.
    viewModel.getError().observe(this, this::handleError);
    viewModel.getLoading().observe(this, this::setLoading);
    viewModel.getUser().observe(this, this::onUserLoaded);

    // Skips subscribing when a live subscription already exists.
    if (!RxUtils.isNotDisposed(disposables)) {
      disposables = viewModel.getWishList()
          .doOnSubscribe(this::onWishListRequested)
          .doOnSuccess(this::onWishListLoaded)
          .subscribe(SignUpBaseActivity::handleWishList, this::onWishListError);
    }
    // Set accessibility
    InputAccessibility.setEmailAccessibility(binding.nameEdit, firstNameField);
    InputAccessibility.setEmailAccessibility(binding.confirmField, lastNameField);
    InputAccessibility.setEmailAccessibility(binding.emailEdit, emailInputField);
    InputAccessibility.setEmailAccessibility(binding.passwordEdit, phoneField);
    InputAccessibility.setPasswordAccessibility(binding.confirmPasswordEdit, confirmPasswordField);
  }

  private void onSignInClicked(View view) {
    // 1001 is the code finishWithResult checks to decide whether to open login or return the code
    // to the caller.
    finishWithResult(1001, null);
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void onSyncAccountClicked(View view) {
    // Request code 101; if that screen returns RESULT_OK, onActivityResult finishes this screen
    // too.
    SyncRewardsBaseActivity.startForResult(101, this, tapFrom);
  }

  private static boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
    // Hide the keyboard on the enter key or the done action
    if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        || (id == EditorInfo.IME_ACTION_DONE)) {
      KeyboardUtils.hideKeyboard(textView);
    }
    return false;
  }

  private void onPasswordFocusChanged(View view, boolean focused) {
    // Acts only on gaining focus, showing the rule view and scrolling to its bottom; losing focus
    // leaves the visibility unchanged.
    if (focused) {
      passwordValidationView.setVisibility(focused ? View.VISIBLE : View.GONE);
      binding.scrollView.smoothScrollTo(0, passwordValidationView.getBottom());
    }
  }

  private void onUserLoaded(User user) {
    // A null user is ignored; a non-null user is registered with SdkInitializer before submitForm
    // runs.
    if (user != null) {
      SdkInitializer.setBrazeUser(user, this);
      submitForm();
    }
  }

  /**
   * The success consumer has no work of its own, because onWishListLoaded handles the list in
   * doOnSuccess.
   */
  private static void handleWishList(List<WishListItem> wishListItems) throws Exception {

  }

  private void onWishListRequested(Disposable disposable)
      throws Exception {
    // The flag is set while the wish-list request is pending and cleared on both success and
    // error.
    binding.setPasswordVisible(true);
  }

  private void onWishListLoaded(List<WishListItem> wishListItems)
      throws Exception {
    binding.setPasswordVisible(false);
    // The dialog appears only when the list holds at least one item.
    if (!wishListItems.isEmpty()) {
      showErrorDialog();
    }
  }

  private void onWishListError(Throwable error) throws Exception {
    binding.setPasswordVisible(false);
  }

  private void showErrorDialog() {
    // The dialog is not cancelable, so the user must pick "stay", which dismisses it, or "leave",
    // which finishes the activity.
    if (errorDialog == null) {
      errorDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
          .setMessage(getString(R.string.wish_list_dialog_message))
          .setPositiveButton(getString(R.string.wish_list_dialog_stay), this::onDismissClicked)
          .setNegativeButton(getString(R.string.wish_list_dialog_leave), this::onExitClicked)
          .setCancelable(false)
          .create();
    }
    errorDialog.show();
  }

  private void onDismissClicked(DialogInterface dialog, int which) {
    errorDialog.dismiss();
  }

  private void onExitClicked(DialogInterface dialog, int which) {
    finish();
  }

  public void submitForm() {
    // Clears loading first. A checked termsCheckBox keeps the screen open and hides progress
    // through the navigator; an unchecked one finishes with RESULT_OK.
    setLoading(false);
    if (binding.termsCheckBox.isChecked()) {
      navigator.withContext(this).hideProgress();
    } else {
      finishWithResult(RESULT_OK, null);
    }
  }

  public void setLoading(boolean loading) {
    binding.setLoading(loading);
  }

  @Override
  public void b(boolean valid) {
    // Stores the validity flag reported through this callback; validateFields reads it later
    // through isPasswordValid.
    passwordValid = valid;
  }

  @Override
  public void onClick(View view) {
    // Submits only when every field passes validation; the keyboard is hidden using the clicked
    // view.
    if (validateFields()) {
      KeyboardUtils.hideKeyboard(view);
      submitSignUp(false);
    }
  }

  @Override
  public void performAction(String name, String from) {
    // Forwards a header link action to the navigator as a title update.
    navigator.withContext(this).updateTitle(name, from);
  }

  public void handleError(Throwable throwable) {
    try {
      // HTTP errors are parsed into an ApiError and routed by code; any other throwable is shown
      // as a message through binding3.
      if (throwable instanceof HttpException) {
        ApiError error = errorConverter3.convert(
            ((HttpException) throwable).response().errorBody());

        int code = error.getCode();

        // Code 12032 opens the sync dialog instead of a mapped dialog.
        if (code == 12032) {
          showSyncDialog();
        } else {

          DialogType dialogType = ApiErrorMapper.errorForCode(code);
          // A code that ApiErrorMapper does not map shows nothing.
          if (dialogType != null) {
            showExperianDialog(dialogType);
          }
        }

      } else {
        binding3.showErrorWithAction(binding3, getErrorMessage(throwable), this);
      }
    } catch (Exception ex) {
      // Any exception thrown while converting or routing the error is logged, and no dialog or
      // message is shown.
      timber.log.Timber.e(ex, "SignUp: Error while converting to the correct error");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Only RESULT_OK is handled; it is forwarded with the returned intent. RESULT_OK (-1) is not
    // 1001, so this always sets the result and finishes. Other result codes leave the screen open.
    switch (resultCode) {
      case RESULT_OK: {
        finishWithResult(resultCode, intent);
        break;
      }
    }
  }

  private void finishWithResult(int resultCode, Intent intent) {
    // Example: opened with start(), isResult is false, so the sign-in button's 1001 starts the
    // login screen. Opened with startForResult, 1001 is returned to the caller instead.
    if (!isResult && resultCode == 1001) {
      LoginActivityBase.start(this, tapFrom);
      finish();
    } else {
      setResult(resultCode, intent);
      finish();
    }
  }

  private void submitSignUp(boolean modifiedValue) {
    // Moving focus to focusView before hiding the keyboard takes focus off the field being edited.
    focusView.requestFocus();
    KeyboardUtils.hideKeyboard(focusView);

    // emailInputField's text goes through StringUtils.stripNonDigits; modifiedValue is false from
    // onClick and true from onPrimaryClick.
    viewModel.register(firstNameField.text.get(), lastNameField.text.get(),
        phoneField.text.get(),
        StringUtils.stripNonDigits(emailInputField.text.get()), confirmPasswordField.text.get(),
        binding.termsCheckBox2.isChecked(), modifiedValue);
  }

  private boolean validateFields() {
    // Clear field errors before requesting new ones
    firstNameField.clearError();
    lastNameField.clearError();
    phoneField.clearError();
    emailInputField.clearError();
    confirmPasswordField.clearError();

    // Validate required fields
    firstNameField.validate(StringUtils::isNotEmpty, getString(R.string.error_required_field));
    lastNameField.validate(StringUtils::isNotEmpty, getString(R.string.error_required_field));
    phoneField.validate(StringUtils::isNotEmpty, getString(R.string.error_required_field));
    emailInputField.validate(StringUtils::isNotEmpty, getString(R.string.error_required_field));
    confirmPasswordField.validate(StringUtils::isNotEmpty, getString(R.string.error_required_field));

    // Trims only when the text is non-null and StringUtils.hasNoExtraSpaces returns true, and this
    // runs whether or not the field already has an error.
    if (firstNameField.text.get() != null && StringUtils.hasNoExtraSpaces(firstNameField.text.get())) {
      firstNameField.setText(firstNameField.text.get().trim());
    }
    if (lastNameField.text.get() != null && StringUtils.hasNoExtraSpaces(lastNameField.text.get())) {
      lastNameField.setText(lastNameField.text.get().trim());
    }

    // Each later check runs only while the field is error-free, so a field shows only its first
    // failing rule. For example, a first name that passes isNotEmpty but fails isMinLengthTwo gets
    // error_name_too_short, and isValidName is never run on it.
    if (!phoneField.hasError.get()) {
      phoneField.validate(StringUtils::isValidEmail, getString(R.string.error_invalid_email));
    }

    if (!emailInputField.hasError.get()) {
      emailInputField.validate(StringUtils::isTenDigitPhone, getString(R.string.error_invalid_phone));
    }

    if (!firstNameField.hasError.get()) {
      firstNameField.validate(StringUtils::isMinLengthTwo, getString(R.string.error_name_too_short));
    }
    if (!lastNameField.hasError.get()) {
      lastNameField.validate(StringUtils::isMinLengthTwo, getString(R.string.error_name_too_short));
    }

    if (!firstNameField.hasError.get()) {
      firstNameField.validate(StringUtils::isValidName, getString(R.string.error_invalid_name));
    }
    if (!lastNameField.hasError.get()) {
      lastNameField.validate(StringUtils::isValidName, getString(R.string.error_invalid_name));
    }

    // Password validation
    if (!confirmPasswordField.hasError.get()) {
      // The lambda ignores the text and returns the flag last reported through b.
      confirmPasswordField.validate(password -> this.isPasswordValid(password),
          getString(R.string.error_invalid_password));
    }
    // The form is valid only when all five field view models are free of errors.
    boolean valid =
        !firstNameField.hasError.get() && !lastNameField.hasError.get() && !phoneField.hasError.get()
            && !emailInputField.hasError.get() && !confirmPasswordField.hasError.get();
    return valid;
  }

  private Boolean isPasswordValid(String password) throws Exception {
    return passwordValid;
  }

  private void showSyncDialog() {
    // The dialog and its listener are created once. onShow sends a message through the navigator,
    // onHide dismisses the dialog, and later calls reuse the same instance.
    if (syncDialog == null) {
      syncDialog = SyncRewardsDialog.newInstance();
      syncDialog.setListener(new VisibilityListener() {
        @Override
        public void onShow() {
          navigator.withContext(SignUpBaseActivity.this)
              .showMessage("my account sync");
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
    // Dialogs are dismissed before destruction so that no window outlives the activity.
    DialogUtils.dismissDialogs(errorDialog);
    if (syncDialog != null && syncDialog.isAdded()) {
      // dismissAllowingStateLoss avoids the exception a plain dismiss can throw after the activity
      // state is saved.
      syncDialog.dismissAllowingStateLoss();
    }
    // Disposing here ends the wish-list subscription, so its callbacks do not touch the binding
    // after destruction.
    RxUtils.dispose(disposables);
    super.onDestroy();
  }

  @Override
  public void onPrimaryClick(DialogType dialogType) {
    // Only the two soft types dismiss the dialog and resubmit with the flag set to true; other
    // types do nothing here.
    if (dialogType == DialogType.EMAIL_SOFT || dialogType == DialogType.NUMBER_SOFT) {
      if (experianDialog != null) {
        experianDialog.dismiss();
      }
      submitSignUp(true);
    }
  }

  @Override
  public void onDismissClick(DialogType dialogType) {

  }

  private void showExperianDialog(DialogType type) {
    // Email-type dialogs receive phoneField's text, and all other types receive emailInputField's
    // text. The dialog is not cancelable, and each call replaces the stored reference.
    experianDialog = ExperianDialogFragment.newInstance(type,
        type == DialogType.EMAIL_HARD || type == DialogType.EMAIL_SOFT
            ? phoneField.text.get() : emailInputField.text.get());
    experianDialog.setCancelable(false);
    experianDialog.setListener(this);
    experianDialog.show(getSupportFragmentManager(),
        ExperianDialogFragment.class.getCanonicalName());
  }
}
