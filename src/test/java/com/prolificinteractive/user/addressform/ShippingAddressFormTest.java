/*
 * Checks the shipping address form and the phone validator against the app's own error strings. A
 * form filled with valid values passes validation. Then single fields are broken, and the error
 * each field exposes is compared with the expected resource text.
 */
package com.prolificinteractive.user.addressform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.prolificinteractive.user.R;
import com.prolificinteractive.user.form.FormValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The address forms refuse an empty required field, and accept a complete address.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressFormTest {
    /**
     * The same Resources are given to the form and used for the expected messages, so both sides
     * read one string table.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Each case starts from a fresh, fully valid form, so only the fields it breaks can fail.
     */
    private ShippingAddressForm filledForm() {
        ShippingAddressForm form = new ShippingAddressForm(resources);
        form.firstName.setText("Jane");
        form.lastName.setText("Doe");
        form.address1.setText("1 Main St");
        form.city.setText("Springfield");
        form.state.setText("IL");
        form.zip.setText("62701");
        form.phone.setText("2175550100");
        return form;
    }

    @Test
    public void emptyRequiredFieldIsRefused() {
        ShippingAddressForm form = filledForm();
        assertTrue(form.validate());
        // A passing field keeps a null error.
        assertNull(form.city.error.get());

        form.city.setText("");
        assertFalse(form.validate());
        assertEquals(resources.getString(R.string.error_required_field), form.city.error.get());

        // Other rules: a bad ZIP code and a one-letter name are refused with their own messages.
        form = filledForm();
        // Four digits here against five in the filled form; both broken fields get their own
        // message from a single validate call.
        form.zip.setText("6270");
        form.firstName.setText("J");
        assertFalse(form.validate());
        assertEquals(resources.getString(R.string.error_invalid_zip), form.zip.error.get());
        assertEquals(resources.getString(R.string.error_name_min_length), form.firstName.error.get());
    }

    @Test
    public void phoneValidatorNeedsTenDigits() {
        FormValidator validator = new FormValidator(resources);
        // Six digits, short of the ten the test's name calls for, so validation fails and the
        // input's error is set.
        validator.applyInput("555010");
        assertFalse(validator.validate());
        assertEquals(resources.getString(R.string.invalid_phone_number_error), validator.input.error.get());
        validator.applyInput("2175550100");
        assertTrue(validator.validate());
    }
}
