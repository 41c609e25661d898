/*
 * Holds the first-name, last-name and phone fields of a proxy pick-up form, checks them together
 * and turns their text into a ProxyPickUpRequest. Callers bind to the getters, may prefill the
 * fields with fill, and should build the request only after validate returns true, because
 * toRequest reads the field text without any checks.
 */
package com.torvolio.android.raffle.result;

import android.content.res.Resources;

import com.torvolio.android.api.entities.requests.ProxyPickUpRequest;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.raffle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PickUpForm {
  /**
   * Created with Locale.US.getCountry(), which is the string "US".
   */
  public final UsPhoneNumberWatcher localeFormatter =
      new UsPhoneNumberWatcher(Locale.US.getCountry());
  private final FieldValidationViewModel firstNameField =
      new FieldValidationViewModel();
  private final FieldValidationViewModel lastNameField =
      new FieldValidationViewModel();
  private final FieldValidationViewModel phoneField =
      new FieldValidationViewModel();
  /**
   * validate checks fields in this list order: first, last, phone. A field left out of the list is
   * never cleared or validated.
   */
  private final List<FieldValidationViewModel> fields = new ArrayList<>();

  private Resources resources;

  public PickUpForm(Resources resources) {
    this.resources = resources;
    fields.addAll(Arrays.asList(firstNameField, lastNameField, phoneField));
  }

  public ProxyPickUpRequest toRequest() {
    // Both names are sent as typed. Only the phone text goes through StringUtils.stripNonDigits
    // first.
    return (ProxyPickUpRequest.create(firstNameField.text.get(),
        lastNameField.text.get(),
        StringUtils.stripNonDigits(phoneField.text.get())));
  }

  public FieldValidationViewModel getFirstNameField() {
    return firstNameField;
  }

  public FieldValidationViewModel getLastNameField() {
    return lastNameField;
  }

  public FieldValidationViewModel getPhoneField() {
    return phoneField;
  }

  /**
   * Fill the fields from existing values.
   *
   * @param firstName The first name value
   * @param lastName The last name value
   * @param phone The phone value
   */
  public void fill(String firstName, String lastName, String phone) {
    firstNameField.setText(firstName);
    lastNameField.setText(lastName);
    phoneField.setText(phone);
  }

  /**
   * Validate the fields. Sets error state if a field is not filled or fails
   * validation.
   *
   * @return True if the form is valid, false otherwise
   */
  public boolean validate() {
    // Clearing comes first, so errors from an earlier validate call do not carry over into this
    // one.
    for (FieldValidationViewModel field : fields) {
      // Remove errors for all fields
      field.clearError();
    }

    for (FieldValidationViewModel field : fields) {
      field.validate(StringUtils::hasNoExtraSpaces,
          resources.getString(R.string.error_invalid_text));
    }

    for (FieldValidationViewModel field : fields) {
      field.validate(StringUtils::isNotEmpty,
          resources.getString(R.string.error_required_field));
    }

    // The ten-digit check runs only when the phone has no error after the two passes above. An
    // empty or badly spaced phone therefore keeps its earlier message.
    if (!phoneField.hasError.get()) {
      phoneField.validate(StringUtils::isTenDigitPhone,
          resources.getString(R.string.error_invalid_phone));
    }

    // This scan runs after every check, so all fields show their errors at once. Any field still
    // in error makes the result false.
    for (FieldValidationViewModel field : fields) {
      if (field.hasError.get()) {
        return false;
      }
    }

    return true;
  }
}
