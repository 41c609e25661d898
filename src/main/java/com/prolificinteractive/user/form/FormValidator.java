/*
 * Validates a single phone-number field held in a FieldValidationViewModel. validate clears every
 * entry in fields and checks input against the ten-digit phone rule with a localized message. It
 * returns false as soon as any field reports an error. Other entries added to fields are also
 * cleared and checked, but only input gets the phone rule.
 */
package com.prolificinteractive.user.form;

import android.content.res.Resources;

import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.prolificinteractive.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FormValidator {

    protected final Resources resources;
    public final FieldValidationViewModel input;

    final List<FieldValidationViewModel> fields;
    public final UsPhoneNumberWatcher countryFormatter;

    /**
     * Base constructor. Initializes the default
     * {@link com.torvolio.android.databinding.model.FieldValidationViewModel} field.
     *
     * @param resources
     *         A {@link Resources} object.
     */
    public FormValidator(Resources resources) {
        countryFormatter = new UsPhoneNumberWatcher(Locale.US.getCountry());

        this.input = new FieldValidationViewModel();
        this.resources = resources;

        fields = new ArrayList<>();

        fields.add(input);
    }

    public void applyInput(String input) {
        // A null argument leaves the current text unchanged.
        if (input != null) updateValue(input);
    }

    public String getValue() {
        return input.text.get();

    }

    public boolean validate() {
        for (FieldValidationViewModel field : fields) {
            field.clearError();
        }

        input.validate(StringUtils::isTenDigitPhone,
            resources.getString(R.string.invalid_phone_number_error));

        for (FieldValidationViewModel field : fields) {
            if (field.hasError.get()) {
                return false;
            }
        }

        return true;
    }

    private void updateValue(
        String input) {
        this.input.setText(input);

    }

}
