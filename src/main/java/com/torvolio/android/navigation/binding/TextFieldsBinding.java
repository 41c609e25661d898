/*
 * Holds four text-input views and a form-state variable; a subclass applies the state through
 * setViewModel.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFormState;

public abstract class TextFieldsBinding extends ViewDataBinding {
  protected PersonalInfoFormState viewModel;
  public final TextInputEditText emailInput;
  public final TextInputEditText firstNameInput;
  public final TextInputEditText lastNameInput;
  public final TextInputEditText phoneInput;
  /**
   * Arguments are stored by position: the first goes to emailInput, the second to firstNameInput,
   * the third to lastNameInput and the fourth to phoneInput.
   */
  protected TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailField, TextInputEditText passwordField, TextInputEditText phoneField,
      TextInputEditText nameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailField;
    this.firstNameInput = passwordField;
    this.lastNameInput = phoneField;
    this.phoneInput = nameField;
  }
  public abstract void setViewModel(PersonalInfoFormState viewModel);
}
