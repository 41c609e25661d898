/*
 * Defines the bindable variables and view handles for a layout with email, password and
 * confirmation inputs, a wrapping password layout, a password validation view and an error text.
 * Callers supply every variable through the abstract setters. An implementation stores each value
 * in the matching protected field and applies it when bindings run. The view fields are set once
 * in the constructor and are never reassigned.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.heimdall.PasswordValidationView;

public abstract class PasswordFormBaseBinding extends ViewDataBinding {

    protected NavigationViewModel viewModel;
    protected MessageViewModel model;
    protected FieldValidationViewModel emailModel;
    protected FieldValidationViewModel passwordModel;
    protected FieldValidationViewModel confirmModel;
    /**
     * Plain boolean, so it reads false until setVisible is called and, unlike the model fields,
     * can never be null.
     */
    protected boolean visible;
    protected View.OnClickListener onShowClick;
    protected View.OnClickListener onToggleClick;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmInput;
    public final PasswordValidationView passwordValidation;
    public final TextView errorText;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots an
     * implementation may register. The view arguments are stored final and exposed publicly, so
     * they must be the views of the inflated layout.
     */
    protected PasswordFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextInputEditText emailInput, TextInputEditText passwordInput,
                                      TextInputLayout passwordLayout, TextInputEditText confirmInput,
                                      PasswordValidationView passwordValidation, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.passwordValidation = passwordValidation;
        this.errorText = errorText;
    }

    public abstract void setOnShowClick(View.OnClickListener onShowClick);

    public abstract void setEmailModel(FieldValidationViewModel emailModel);

    public abstract void setModel(MessageViewModel model);

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setOnToggleClick(View.OnClickListener onToggleClick);

    public abstract void setVisible(boolean visible);

    public abstract void setPasswordModel(FieldValidationViewModel passwordModel);

    public abstract void setConfirmModel(FieldValidationViewModel confirmModel);

}
