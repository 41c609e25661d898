/*
 * Holds the personal info form's field state and checks it. validate clears old errors and trims
 * names that have extra spaces. It then applies the required, email, phone, length and name
 * checks, skipping each later check once a field already has an error, so a field shows only its
 * first failure. toUpdateRequest copies the current texts into a request.
 */
package com.torvolio.android.navigation.account.settings.personalinfo;

import android.content.res.Resources;

import com.torvolio.android.api.entities.requests.UpdateUserRequest;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.navigation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PersonalInfoFormState {
    public final UsPhoneNumberWatcher countryHelper = new UsPhoneNumberWatcher(Locale.US.getCountry());

    private Resources resources;

    private final FieldValidationViewModel firstNameField = new FieldValidationViewModel();
    private final FieldValidationViewModel lastNameField = new FieldValidationViewModel();
    private final FieldValidationViewModel emailField = new FieldValidationViewModel();
    private final FieldValidationViewModel spareField = new FieldValidationViewModel();
    private final FieldValidationViewModel phoneField = new FieldValidationViewModel();
    /**
     * The required check and the final error scan cover only the fields in this list, so a field
     * left out of it never makes validate return false.
     */
    private final List<FieldValidationViewModel> fields = new ArrayList<>();

    public PersonalInfoFormState(final Resources resources) {
        this.resources = resources;

        fields.addAll(Arrays.asList(
                firstNameField,
                lastNameField,
                emailField,
                phoneField));
    }

    public UpdateUserRequest toUpdateRequest() {
        // The first argument is null. The phone text passes through StringUtils.stripNonDigits;
        // the other texts are sent as they stand, including any trim done by validate.
        return new UpdateUserRequest(null,
                firstNameField.text.get(),
                lastNameField.text.get(),
                emailField.text.get(),
                StringUtils.stripNonDigits(phoneField.text.get()));
    }

    public FieldValidationViewModel getEmail() {
        return emailField;
    }

    public FieldValidationViewModel getFirstName() {
        return firstNameField;
    }

    public FieldValidationViewModel getLastName() {
        return lastNameField;
    }

    public FieldValidationViewModel getPhone() {
        return phoneField;
    }

    /**
     * The activity calls this when user info arrives, writing all four fields at once. Each value
     * is passed straight to setText.
     */
    public void populate(String firstName, String lastName, String email, String phone) {
        this.firstNameField.setText(firstName);
        this.lastNameField.setText(lastName);
        this.emailField.setText(email);
        this.phoneField.setText(phone);
    }

    public boolean validate() {

        // Errors from the previous attempt are cleared first, so a corrected field does not keep
        // its old message.
        for(FieldValidationViewModel field : fields) {
            field.clearError();
        }

        // Trims only when hasNoExtraSpaces does not hold. Because this runs before the length and name
        // checks, those checks see the trimmed text.
        if (lastNameField.text.get() != null && !StringUtils.hasNoExtraSpaces(lastNameField.text.get())) {
            lastNameField.setText(lastNameField.text.get().trim());
        }

        if (firstNameField.text.get() != null && !StringUtils.hasNoExtraSpaces(firstNameField.text.get())) {
            firstNameField.setText(firstNameField.text.get().trim());
        }

        // Every listed field must be non-empty. The checks below run only for fields that pass
        // this one.
        for (FieldValidationViewModel field : fields) {
            field.validate(StringUtils::isNotEmpty, resources.getString(R.string.error_required_field));
        }

        if (!emailField.hasError.get()) {
            emailField.validate(StringUtils::isValidEmail, resources.getString(R.string.error_invalid_email));
        }

        if (!phoneField.hasError.get()) {
            phoneField.validate(StringUtils::isTenDigitPhone, resources.getString(R.string.error_invalid_phone));
        }

        // The length check comes before the name-character check, so a one-character name reports
        // too short even if that character is also invalid.
        if (!firstNameField.hasError.get()) {
            firstNameField.validate(StringUtils::isMinLengthTwo, resources.getString(R.string.error_name_too_short));
        }

        if (!lastNameField.hasError.get()) {
            lastNameField.validate(StringUtils::isMinLengthTwo, resources.getString(R.string.error_name_too_short));
        }

        if (!firstNameField.hasError.get()) {
            firstNameField.validate(StringUtils::isValidName, resources.getString(R.string.error_invalid_name));
        }

        if (!lastNameField.hasError.get()) {
            lastNameField.validate(StringUtils::isValidName, resources.getString(R.string.error_invalid_name));
        }

        // Any field with an error makes the form invalid; only when all four fields are clean does
        // it return true.
        for (FieldValidationViewModel field : fields) {
            if (field.hasError.get()) {
                return false;
            }
        }

        return true;
    }
}
