package com.torvolio.android.databinding.model;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Observable state of one input of a form (the address form of
 * com.prolificinteractive.user.binding.FormBinding): text, error message and flag, and whether the
 * input is shown and editable.
 */
public class FormField {
  public final ObservableField<String> text = new ObservableField<>("");
  public final ObservableField<String> error = new ObservableField<>("");
  public final ObservableBoolean hasError = new ObservableBoolean(false);
  public final ObservableBoolean visible = new ObservableBoolean(true);
  public final ObservableBoolean enabled = new ObservableBoolean(true);

  private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
    // Gaining focus hides the current error, like FieldValidationViewModel.
    if (hasFocus) {
      error.set("");
      hasError.set(false);
    }
  };

  public View.OnFocusChangeListener focusChangeListener() {
    return focusChangeListener;
  }
}
