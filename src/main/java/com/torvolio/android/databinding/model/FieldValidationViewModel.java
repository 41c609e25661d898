/*
 * Observable state for one form field's text, error message and flags, bound from layouts.
 * validate() runs a validator over the current text and sets the error when the validator rejects
 * it. The focus listener clears the error each time the field gains focus, and setText resets only
 * the error flag.
 */
package com.torvolio.android.databinding.model;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class FieldValidationViewModel {
  public final ObservableField<String> error;
  public final ObservableField<String> text;
  public final ObservableBoolean hasError;
  public final ObservableBoolean showError;
  public final ObservableBoolean enabled;
  public final ObservableBoolean valid;
  private final View.OnFocusChangeListener focusListener;

  public FieldValidationViewModel() {
    enabled = new ObservableBoolean(true);
    showError = new ObservableBoolean(false);
    text = new ObservableField<>("");
    error = new ObservableField<>("");
    hasError = new ObservableBoolean();
    valid = new ObservableBoolean(true);
    focusListener = (view, hasFocus) -> onFocusChanged(view, hasFocus);
  }


  private void onFocusChanged(final View view, final boolean hasFocus) {
    if (hasFocus) {
      clearError();
    }
  }

  public View.OnFocusChangeListener getFocusListener() {
    return focusListener;
  }

  // Shows the error message when the validator rejects the current text
  public void validate(final Function<String, Boolean> fieldValidator, final String errorMessage) {
    // Null text is validated as an empty string.
    String fieldText = text.get() != null ? text.get() : "";
    // Runs synchronously on the caller's thread. Only a false validator result reaches
    // onValidated, so accepted text leaves any earlier error in place. A thrown exception or a
    // null result is logged instead.
    io.reactivex.Observable.just(fieldText)
      .map(input -> invertValidation(fieldValidator, input))
      .filter((Predicate<Boolean>) FieldValidationViewModel::isTrue)
      .subscribe((Consumer<Boolean>) valid -> onValidated(errorMessage, valid),
        (Consumer<Throwable>) error -> logError(error));
  }

  private static Boolean invertValidation(final Function fieldValidator, final String input) throws Exception {
    return !(Boolean) fieldValidator.apply(input);
  }

  private static boolean isTrue(final Boolean valid) throws Exception {
    return valid;
  }

  private void onValidated(final String errorMessage, final Boolean valid) throws Exception {
    setError(errorMessage);
  }

  private static void logError(final Throwable error) throws Exception {
    timber.log.Timber.e(error, "Error validating field");
  }

  public void setError(final String errorText) {
    error.set(errorText);
    hasError.set(true);
  }

  /**
   * Leaves the message null rather than the initial empty string. Neither this nor setError
   * touches showError.
   */
  public void clearError() {
    hasError.set(false);
    error.set(null);
  }

  /**
   * Resets only the flag; the message stays until clearError or setError.
   */
  public void setText(final String text) {
    this.text.set(text);
    hasError.set(false);
  }

  public void disable() {
    enabled.set(false);
  }

  public void setShowError(final boolean show) {
    showError.set(show);
  }

  public void setValid(final boolean isValid) {
    valid.set(isValid);
  }
}
