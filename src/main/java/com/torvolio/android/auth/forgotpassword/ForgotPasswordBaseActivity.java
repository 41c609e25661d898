/*
 * Forgot-password screen that validates an email field and passes a valid address to
 * ForgotPasswordViewModel.requestReset. Its dependency fields are package-private so
 * ForgotPasswordInjector can assign them during setupDependencies, which must run before onCreate
 * reads viewModelFactory and authViewModel. onCreate configures the toolbar model and hands the
 * form, toolbar and message models to the binding. It also registers the activity itself as the
 * submit listener, so onClick runs on submit.
 */
package com.torvolio.android.auth.forgotpassword;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.auth.R;
import com.torvolio.android.auth.binding.LoginFormBinding;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public class ForgotPasswordBaseActivity extends BaseActivity<LoginFormBinding>
        implements View.OnClickListener {

    private ForgotPasswordViewModel viewModel;

    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    FieldValidationViewModel formModel;

    FieldConfig authViewModel;

    MessageViewModel messageModel;

    String emailText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void setupDependencies() {
        dagger.android.AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel =
                ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordViewModel.class);

        // Sets the title, a back handler that calls onBackPressed and the back icon through a
        // builder tied to authViewModel.
        authViewModel.newBuilder()
                .withTitle(getString(R.string.forgot_password_title))
                .withClickListener(this::onBackClicked)
                .withIconRes(R.drawable.ic_back)
                .build();

        binding.setFormModel(formModel);
        binding.setAuthViewModel(authViewModel);
        binding.setMainModel(messageModel);
        binding.setSubmitClickListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Copies the restored field text back into formModel so the model matches what the view
        // shows.
        formModel.setText(binding.emailField.getText().toString());
    }


    public void setEmailText() {
        formModel.setText(emailText);
    }

    @Override
    public void onClick(View v) {
        if (validateForm()) {
            KeyboardUtils.hideKeyboard(v);
            // Runs only after validation passes, and the keyboard is hidden first.
            viewModel.requestReset(formModel.text.get());
        }
    }

    private boolean validateForm() {
        formModel.clearError();
        // The format check runs only if the field is non-empty, so "" reports only the required
        // message while "abc" reports the invalid message.
        formModel.validate(StringUtils::isNotEmpty, getString(R.string.error_email_required));
        if (!formModel.hasError.get()) {
            formModel.validate(StringUtils::isValidEmail, getString(R.string.error_email_invalid));
        }

        return !formModel.hasError.get();
    }
}
