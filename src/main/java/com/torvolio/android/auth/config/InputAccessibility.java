/*
 * Installs accessibility delegates on EditText fields that build the node's spoken text from the
 * field's FieldValidationViewModel each time node info is initialized. The text therefore reflects
 * the current text and error rather than the values at install time. A single INSTANCE exists
 * behind a private constructor, while both methods are static.
 */
package com.torvolio.android.auth.config;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

public final class InputAccessibility {
  public static final InputAccessibility INSTANCE = new InputAccessibility();
  
  private InputAccessibility() {}
  
  public static final void setEmailAccessibility(final EditText editText, final FieldValidationViewModel config) {
    ViewCompat.setAccessibilityDelegate((View)editText, new androidx.core.view.AccessibilityDelegateCompat() {
          @Override
          public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            String error = config.error.get();
            // A null text becomes empty, so the result then starts with a space, such as " Email"
            // for the hint "Email".
            String text = config.text.get() != null ? String.valueOf(config.text.get()) : "";
            CharSequence hint = editText.getHint() != null ? editText.getHint() : "";
            String description = text + " " + hint;
            // The error goes between text and hint only when it is non-null and accepted by
            // StringUtils.hasNoExtraSpaces, giving for example "a@b Invalid email Email".
            if (error != null && StringUtils.hasNoExtraSpaces(error))
              description = text + " " + error + " " + hint; 
            info.setText(description);
          }
        });
  }
  
  public static final void setPasswordAccessibility(final EditText editText, final FieldValidationViewModel config) {
    ViewCompat.setAccessibilityDelegate((View)editText, new androidx.core.view.AccessibilityDelegateCompat() {
          @Override
          public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            String error = config.error.get();
            CharSequence hint = editText.getHint() != null ? editText.getHint() : "";
            // The typed value is not included: the description is a fixed requirements sentence
            // followed by the hint. It is set as the content description rather than as the node
            // text.
            String description = "Password requirements: at least 1 number, at least 8 characters, at least 1 upper case, at least one lower case. " + hint;
            if (error != null && StringUtils.hasNoExtraSpaces(error))
              description = "Password requirements: at least 1 number, at least 8 characters, at least 1 upper case, at least one lower case. " + error + " " + hint; 
            info.setContentDescription(description);
          }
        });
  }
}
