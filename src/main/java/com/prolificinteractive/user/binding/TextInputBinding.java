/*
 * Declares the state of a text input binding: one TextInputEditText plus a click listener, an
 * enabled flag and a FieldValidationViewModel, kept as protected fields for subclasses to set and
 * bind.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

public abstract class TextInputBinding extends ViewDataBinding {
  // variables
  protected View.OnClickListener clickListener;
  protected boolean enabled;
  protected FieldValidationViewModel viewModel;
  // views
  public final TextInputEditText input;

  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }
}
