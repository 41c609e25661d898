package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFormState;

/**
 * Four input fields for the personal info form. The fields are fixed at construction, while the
 * form state can be replaced.
 */
public abstract class TextFieldsBinding extends ViewDataBinding {
  protected PersonalInfoFormState viewModel;
  public final TextInputEditText emailField;
  public final TextInputEditText passwordField;
  public final TextInputEditText phoneField;
  public final TextInputEditText nameField;
  protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailField, TextInputEditText passwordField, TextInputEditText phoneField,
      TextInputEditText nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.phoneField = phoneField;
    this.nameField = nameField;
  }
  /**
   * Replaces the form state. How it reaches the fields is left to the implementation.
   */
  public abstract void setViewModel(PersonalInfoFormState viewModel);
}
