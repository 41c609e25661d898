/*
 * Screen where the user changes their password. It collects the current, new and confirmation
 * values, checks them locally, and hands the current and new passwords to ChangePasswordViewModel.
 * The view model reports loading, success and errors through LiveData that onCreate observes; on
 * success the screen sets result code 3004 and finishes. The injected view models, the navigator
 * and the factory must be set before onCreate runs. The three view fields are filled by the
 * subclass when the layout is set.
 */
package com.torvolio.android.navigation.account.settings.changepassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.PasswordPatterns;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.PasswordFormBaseBinding;
import com.prolificinteractive.heimdall.PasswordValidationView;
import com.prolificinteractive.heimdall.c_2;

import dagger.android.AndroidInjection;

/**
 * Activity for handling changing passwords.
 */
public class ChangePasswordBase extends BaseActivity<PasswordFormBaseBinding>
	implements View.OnClickListener, HtmlLinkUtils.LinkActionListener,
	PasswordValidationView.a_2
{
	public static void start(Context context)
	{
		// Starts the subclass with request code 3004. From a non-Activity context the intent
		// builder starts it without waiting for a result.
		com.torvolio.android.navigation.account.settings.changepassword.ChangePasswordActivity_.intentBuilder(context).startForResult(3004);
	}

	/**
	 * Field indicating the user entered a password that meets all requirements
	 */
	private boolean passwordValid;

	// Views
	EditText passwordEditText;
	PasswordValidationView passwordValidationView;
	TextView errorText;

	// ViewModels
	NavigationViewModel toolbar;
	MessageViewModel errorHandler;
	FieldValidationViewModel currentPassword;
	FieldValidationViewModel newPassword;
	FieldValidationViewModel confirmPassword;

	// Navigator
	ShopNavigator navigator;

	// Factory and ViewModel
	ViewModelProvider.Factory viewModelFactory;
	private ChangePasswordViewModel viewModel;

	@Override
	protected int getLayoutId()
	{
		return R.layout.g;
	}

	@Override
	protected void setupDependencies()
	{
		// The subclass calls this before the inherited onCreate runs, and that is where the
		// package-private fields below must get their values before their first use.
		AndroidInjection.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		SdkInitializer.trackScreen("Change_Password");
		ContentsquareTracker.sendScreenView("Change_Password");

		// The view model is built by the injected factory and scoped to this activity.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel.class);

		toolbar.builder().setTitle(getString(R.string.z)).setIcon(R.drawable.i)
			.setClickListener(this::onBackClick).build();

		binding.setViewModel(toolbar);
		binding.setModel(errorHandler);
		binding.setEmailModel(currentPassword);
		binding.setPasswordModel(newPassword);
		binding.setConfirmModel(confirmPassword);
		binding.setOnShowClick(this);
		binding.setOnToggleClick(this::onResetClick);

		//observe live data
		viewModel.getLoadingState().observe(this, binding::setVisible);
		// onPasswordChangeResult ignores a false value, so only true closes the screen.
		viewModel.getSuccessEvent().observe(this, this::onPasswordChangeResult);
		viewModel.getErrorEvent().observe(this, this::onError);

		// Gaining focus shows the validation view. Losing focus leaves it as it is.
		this.passwordEditText.setOnFocusChangeListener(this::onPasswordFocusChanged);
		this.passwordValidationView.a(this,
			new c_2(PasswordPatterns.containsDigitPattern, this.getString(R.string.au)),
			new c_2(PasswordPatterns.minimumLengthPattern, this.getString(R.string.as)),
			new c_2(PasswordPatterns.containsUppercasePattern, this.getString(R.string.av)),
			new c_2(PasswordPatterns.containsLowercasePattern, this.getString(R.string.at)));
		HtmlLinkUtils.setHtmlWithLinks(this, errorText, getString(R.string.bp));
	}

	private void onBackClick(View view)
	{
		onBackPressed();
	}

	private void onResetClick(View view)
	{
		navigator.withContext(this).updateTitle("https://www.shop.example/reset-password?sourcepath=consumerapp", getString(R.string.aM));

	}

	private void onPasswordFocusChanged(View view, boolean hasFocus)
	{
		if (hasFocus)
		{
			this.passwordValidationView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void b(boolean valid)
	{
		// Cached flag that isPasswordValid returns during validateInputs. The new password is
		// therefore judged by the last value passed here, and the text is not checked again.
		this.passwordValid = valid;
	}

	@Override
	public void onClick(View view)
	{
		// Nothing is sent unless all three fields pass. The keyboard is hidden before the request
		// starts.
		if (validateInputs())
		{
			KeyboardUtils.hideKeyboard(view);
			viewModel.changePassword(currentPassword.text.get(), newPassword.text.get());
		}
	}

	@Override
	public void performAction(String url, String label)
	{
		navigator.withContext(this).updateTitle(url, label);
	}

	public void onPasswordChangeResult(boolean success)
	{
		if(success)
		{
			// Result code 3004 is set only here. Leaving through onBackClick sets no result in
			// this class.
			setResult(3004);
			finish();
		}
	}

	public void onError(Throwable error)
	{
		errorHandler.showErrorWithAction(errorHandler, getErrorMessage(error), this);
	}

	/**
	 * Runs the checks in stages, and each later stage runs only for fields whose hasError is still
	 * false. First all three fields must be non-empty, then the new password must satisfy the
	 * cached passwordValid flag, then the new and confirmation values must be equal. For example,
	 * new "Abcd1234" with confirmation "Abcd123" and the flag true passes the first two stages.
	 * The equality is false, so both fields are validated against false with the mismatch message
	 * and the method returns false.
	 */
	private boolean validateInputs()
	{
		// Errors from an earlier attempt are cleared first, so hasError reflects only this run.
		currentPassword.clearError();
		newPassword.clearError();
		confirmPassword.clearError();

		currentPassword.validate(StringUtils::isNotEmpty, getString(R.string.aL));
		newPassword.validate(StringUtils::isNotEmpty, getString(R.string.aL));
		confirmPassword.validate(StringUtils::isNotEmpty, getString(R.string.aL));

		if (!newPassword.hasError.get())
			newPassword.validate(this::isPasswordValid, getString(R.string.ar));
		if (!newPassword.hasError.get() && !confirmPassword.hasError.get()) {
			// Equality is computed once and captured, so both fields are checked against the same
			// result.
			boolean newConfirmMatch = newPassword.text.get().equals(confirmPassword.text.get());
			newPassword.validate(p -> newPasswordMatches(newConfirmMatch, p), getString(R.string.aw));
			confirmPassword.validate(p -> confirmPasswordMatches(newConfirmMatch, p), getString(R.string.aw));
		}

		return !currentPassword.hasError.get() &&
			!newPassword.hasError.get() && !confirmPassword.hasError.get();
	}

	/**
	 * Ignores the text it is given and returns the flag last set through b.
	 */
	private Boolean isPasswordValid(String p) throws Exception {
		return passwordValid;
	}

	/**
	 * Both match predicates ignore their input and return the captured equality, so validate
	 * applies the same outcome to each field.
	 */
	private static Boolean newPasswordMatches(boolean match, String p) throws Exception {
		return match;
	}

	private static Boolean confirmPasswordMatches(boolean match, String p) throws Exception {
		return match;
	}
}
