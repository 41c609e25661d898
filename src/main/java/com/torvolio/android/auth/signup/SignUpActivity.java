/*
 * Collects the sign-up form, checks it locally and hands the values to SignUpViewModel.register,
 * then reacts to the error, loading and user LiveData the view model publishes. onCreate builds
 * the view model from the injected factory, binds the injected field states into the layout,
 * prefills them from the userInfo extra and disables widgets whose matching value is already
 * filled. A submit click or the keyboard action runs validateForm and then submit. A non-null user
 * finishes the screen with RESULT_OK. An HTTP error that maps to a DialogType opens an
 * ExperianDialogFragment, and its primary button on a soft type submits again with override set.
 */
package com.torvolio.android.auth.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.ResetPasswordBinding;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.viewmodel.MapViewModelFactory;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.PasswordPatterns;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.prolificinteractive.heimdall.PasswordRule;
import com.prolificinteractive.heimdall.PasswordValidationView;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.Extra;

import retrofit2.Converter;
import retrofit2.HttpException;

public class SignUpActivity extends BaseActivity<ResetPasswordBinding> implements
    View.OnClickListener,
    HtmlLinkUtils.LinkActionListener,
    DialogListener,
    PasswordValidationView.Listener {

  /**
   * Passed to ViewModelProviders.of in onCreate as the factory that builds SignUpViewModel.
   */
  @SuppressWarnings("WeakerAccess")
  @Inject MapViewModelFactory navigator;

  /**
   * Receives the link actions from the header text in performAction.
   */
  @Inject ShopNavigator analytics;

  /**
   * Bound to the layout as the rewards variable and used by onError to show error messages with an
   * action.
   */
  @Inject MessageViewModel dialogs;

  /**
   * Builds the header state with the back icon and back click, then is bound as the layout's
   * viewModel.
   */
  @Inject FieldConfig snackbarBuilder;

  /**
   * The five field states are bound to the layout in onCreate, and validateForm and submit read
   * them back, so their text values are what register receives.
   */
  @Inject FieldValidationViewModel firstNameField;
  @Inject FieldValidationViewModel lastNameField;
  @Inject FieldValidationViewModel phoneField;
  @Inject FieldValidationViewModel emailInputField;
  @Inject FieldValidationViewModel passwordInputField;

  @Inject Converter<ResponseBody, ApiError> errorConverter;

  EditText emailField;
  /**
   * Gets its four password rules in onCreate and is shown once emailField gains focus.
   */
  PasswordValidationView passwordField;

  android.view.View submitButton;
  android.widget.TextView headerView;

  /**
   * Bound to the layout as its auth helper.
   */
  public final UsPhoneNumberWatcher viewStateHelper = new UsPhoneNumberWatcher();

  /**
   * Read without a null check in onCreate and submit, so the launching builder must always supply
   * it.
   */
  @Extra UserInfo userInfo;
  @Extra public String email;

  /**
   * Starts the activity for result with request code rc, and resetState later answers with
   * RESULT_OK.
   */
  public static void start(int rc, Context context, UserInfo userInfo, String email) {
    SignUpSyncActivity_.createBuilder(context)
        .userInfo(userInfo)
        .email(email)
        .startForResult(rc);
  }

  /*
  Internal variables
   */

  private SignUpViewModel viewModel;
  /**
   * Set only through setBusy, and validateForm accepts the password only while it is true.
   */
  private boolean busy;
  /**
   * Kept so onPrimaryClick can dismiss the dialog before submitting again.
   */
  private ExperianDialogFragment experianDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_signup_sync;
  }

  @Override
  protected void setupDependencies() {
    // Fills the @Inject fields that onCreate relies on.
    AndroidInjection.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Send a view for the current screen
    SdkInitializer.trackScreen("Signup");
    ContentsquareTracker.sendScreenView("Signup");

    // Instantiate our view model
    viewModel = ViewModelProviders.of(this, navigator).get(SignUpViewModel.class);

    // Set the email on the view model
    viewModel.setEmail(email);

    // Build our snackbar state
    snackbarBuilder.newBuilder()
        .text(getString(R.string.sign_up_header))
        .clickListener(this::onBackClick)
        .icon(R.drawable.ic_back)
        .build();

    // Set our view model states
    binding.setPasswordState(firstNameField);
    binding.setConfirmPasswordState(lastNameField);
    binding.setTermsState(phoneField);

    // Set our authentication helper
    binding.setAuthHelper(viewStateHelper);

    // Set our callback for our view model
    binding.setButtonState(emailInputField);
    binding.setToggleState(passwordInputField);
    binding.setViewModel(snackbarBuilder);
    binding.setRewards(dialogs);
    binding.setSubmitClickListener(this);

    emailField.setOnEditorActionListener(this::onEditorAction);
    emailField.setOnFocusChangeListener(this::onFocusChanged);

    // Four rules in turn: a digit, a minimum length, an uppercase letter and a lowercase letter,
    // with this activity as the listener for their results.
    passwordField.setRules(
        this,
        new PasswordRule(PasswordPatterns.containsDigitPattern, getString(R.string.password_contains_digit)),
        new PasswordRule(PasswordPatterns.minimumLengthPattern, getString(R.string.password_min_length)),
        new PasswordRule(PasswordPatterns.containsUppercasePattern, getString(R.string.password_contains_uppercase)),
        new PasswordRule(PasswordPatterns.containsLowercasePattern, getString(R.string.password_contains_lowercase))
    );

    // Links in this text call back into performAction.
    HtmlLinkUtils.setHtmlWithLinks(this, headerView, getString(R.string.signup_text_privacy_policy));

    // The view model's getters create their LiveData on first call, and register writes to
    // loadingLiveData and errorLiveData directly, so these observe calls must run before any
    // submit.
    viewModel.getError().observe(this, this::onError);
    viewModel.getLoading().observe(this, this::setLoading);
    viewModel.getUser().observe(this, this::onUserRegistered);

    // Set the user info fields
    firstNameField.setText(userInfo.getFirstName());
    lastNameField.setText(userInfo.getLastName());
    phoneField.setText(userInfo.getPhone());
    emailInputField.setText(userInfo.getEmail());

    // Lock the fields if the user information has been filled out
    binding.nameEdit.setEnabled(!StringUtils.isNotEmpty(userInfo.getFirstName()));
    // Each widget's enabled state follows one userInfo value as paired here. For example, a
    // non-empty email disables codeEdit, and an empty phone leaves emailEdit editable.
    binding.codeEdit.setEnabled(!StringUtils.isNotEmpty(userInfo.getEmail()));
    binding.emailEdit.setEnabled(!StringUtils.isNotEmpty(userInfo.getPhone()));
    binding.passwordEdit.setEnabled(!StringUtils.isNotEmpty(userInfo.getLastName()));
  }

  private void onBackClick(android.view.View v) {
    onBackPressed();
  }

  private boolean onEditorAction(TextView tv, int key, KeyEvent keyEvent) {
    boolean intercept = false;

    // && binds tighter than ||, so this is true for a non-null Enter key event or for the Done
    // action, whatever the key event holds.
    if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || key == EditorInfo.IME_ACTION_DONE) {
      if (validateForm()) {
        submit(false);
      } else {
        // Returning true consumes the action only when validation fails, so the keyboard stays
        // open for corrections.
        intercept = true;
      }
    }

    return intercept;
  }

  private void onFocusChanged(
      android.view.View v,
      boolean hasFocus
  ) {
    // Show the password bar after the password field gains focus
    if (hasFocus) {
      // This runs only when hasFocus is true, so the bar is always made visible here and is never
      // hidden on focus loss.
      passwordField.setVisibility(hasFocus ? android.view.View.VISIBLE : android.view.View.GONE);

      // Scrolls far enough to bring the bottom of the password bar into view.
      binding.scrollView.smoothScrollTo(0, passwordField.getBottom());
    }
  }

  private void onUserRegistered(User user) {
    // A null user is ignored. A non-null user is passed to Braze before the screen finishes.
    if (user != null) {
      SdkInitializer.setBrazeUser(user, this);
      resetState();
    }
  }

  public void resetState() {
    // Clears the loading state and then ends the activity with RESULT_OK for the caller.
    setLoading(false);
    finishWithResult(RESULT_OK);
  }

  public void setLoading(boolean loading) {
    binding.setLoading(loading);
  }

  @Override
  public void setBusy(boolean busy) {
    this.busy = busy;
  }

  @Override
  public void onClick(android.view.View view) {
    // Submits only a valid form. Otherwise the field errors set by validateForm stay visible.
    if (validateForm()) {
      KeyboardUtils.hideKeyboard(view);

      submit(false);
    }
  }

  /*
  region Link click listener
   */

  @Override
  public void performAction(String s, String s1) {
    analytics.withContext(this).updateTitle(s, s1);
  }

  /*
  endregion
   */

  /*
  Error handling
   */

  public void onError(Throwable error) {
    // Non-HTTP errors, and HTTP errors that ApiErrorMapper cannot map, both fall back to a generic
    // error message with an action.
    if (error instanceof HttpException) {
      // Map the exception to a dialog type so we know which dialog to show
      DialogType dialogType = ApiErrorMapper.fromHttpException((HttpException) error, errorConverter);

      if (dialogType != null) {
        showExperianDialog(dialogType);
      } else {
        dialogs.showErrorWithAction(dialogs, getErrorMessage(error), this);
      }
    } else {
      dialogs.showErrorWithAction(dialogs, getErrorMessage(error), this);
    }
  }

  /*
  Navigation
   */

  private void finishWithResult(int resultCode) {
    setResult(resultCode);
    finish();
  }

  /*
  Submit
   */

  private void submit(boolean override) {
    // Set focus on any item that is not an EditText
    submitButton.requestFocus();

    // Focus moves to the button first, so the keyboard is hidden from a non-text view.
    KeyboardUtils.hideKeyboard(submitButton);

    // register takes these by position. Its parameters are named password, confirm, email,
    // newEmail and phone, so first name, last name, email, password and phone arrive under those
    // names.
    viewModel.register(
        firstNameField.text.get(),
        lastNameField.text.get(),
        emailInputField.text.get(),
        passwordInputField.text.get(),
        phoneField.text.get(),
        binding.rememberCheckBox.isChecked(),
        userInfo,
        override
    );
  }

  /*
  Validate
   */

  private boolean validateForm() {
    // Reset the input validations
    firstNameField.clearError();
    // Errors are cleared first, so a field that has since been fixed does not keep an old message.
    lastNameField.clearError();
    phoneField.clearError();
    emailInputField.clearError();
    passwordInputField.clearError();

    // Ensure the fields are completed
    firstNameField.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));
    lastNameField.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));
    phoneField.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));
    emailInputField.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));
    passwordInputField.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));

    // Check for valid email
    if (!emailInputField.hasError.get()) {
      emailInputField.validate(StringUtils::isValidEmail, getString(R.string.error_invalid_email));
    }

    // Check phone length
    if (!phoneField.hasError.get()) {
      phoneField.validate(StringUtils::isTenDigitPhone, getString(R.string.error_invalid_phone_us));
    }

    if (!passwordInputField.hasError.get()) {
      // The predicate ignores the typed text and returns the busy flag.
      passwordInputField.validate(s -> busy, getString(R.string.error_char_requirements_not_met));
    }

    // The form is valid only when none of the five fields holds an error.
    return !firstNameField.hasError.get()
        && !lastNameField.hasError.get()
        && !phoneField.hasError.get()
        && !emailInputField.hasError.get()
        && !passwordInputField.hasError.get();
  }

  /*
  region Experian dialog
   */

  private void showExperianDialog(DialogType dialog) {
    // EMAIL_HARD and EMAIL_SOFT dialogs get the email text. Every other type gets the phone text.
    experianDialog = ExperianDialogFragment.newInstance(
        dialog,
        dialog == DialogType.EMAIL_HARD || dialog == DialogType.EMAIL_SOFT ? emailInputField.text.get() : phoneField.text.get()
    );

    // Not cancelable, so the dialog closes only through its own buttons.
    experianDialog.setCancelable(false);
    experianDialog.setListener(this);
    experianDialog.show(getSupportFragmentManager(), ExperianDialogFragment.class.getCanonicalName());
  }

  @Override
  public void onPrimaryClick(DialogType dialogType) {
    // Only the two soft types resubmit. Hard types leave the dialog open here.
    if (dialogType == DialogType.EMAIL_SOFT || dialogType == DialogType.NUMBER_SOFT) {
      if (experianDialog != null) {
        experianDialog.dismiss();
      }

      // Setting override to true is passed through register into api.createUser.
      submit(true);
    }
  }

  @Override
  public void onDismissClick(DialogType dialogType) {
    // Unused
  }

  /*
  endregion
   */
}
