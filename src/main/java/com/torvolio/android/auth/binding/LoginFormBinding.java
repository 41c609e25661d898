/*
 * Base type for the login form binding: it holds the email input view and the models, submit
 * listener and loading flag that a subclass binds to the form. Callers supply values through the
 * four abstract setters. The subclass stores them in the protected fields and reads them when it
 * rebinds.
 */
package com.torvolio.android.auth.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {

  public final TextInputEditText emailField;
  protected MessageViewModel mMainModel;
  protected FieldConfig mAuthViewModel;
  protected FieldValidationViewModel mFormModel;
  protected android.view.View.OnClickListener mSubmitClickListener;
  /**
   * The subclass's rebind passes this flag to the included button's loading state.
   */
  protected boolean mLoadingEnabled;

  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText emailField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
  }
  public abstract void setSubmitClickListener(android.view.View.OnClickListener submitClickListener);
  public abstract void setAuthViewModel(FieldConfig authViewModel);
  public abstract void setFormModel(FieldValidationViewModel formModel);
  public abstract void setMainModel(MessageViewModel mainModel);
}
