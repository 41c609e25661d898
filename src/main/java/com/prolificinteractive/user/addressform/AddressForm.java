/*
 * Holds the editable text of a postal address as one view model per field, builds an address
 * request from it, fills it from a stored address, and checks it with an ordered chain of rules.
 * Validation walks the `fields` list, so a field not in that list, such as address2, skips the
 * list-wide passes and gets its own checks near the end. Most per-field rules are guarded by
 * hasError, so the first failing rule's message is the one that stays. Subclasses rebuild `fields`
 * in their constructors to change which fields validate covers.
 */
package com.prolificinteractive.user.addressform;

import android.content.res.Resources;

import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.pcf.base.models.Address;
import com.prolificinteractive.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressForm {
    public final FieldValidationViewModel idField;
    public final FieldValidationViewModel firstName;
    public final FieldValidationViewModel lastName;
    public final FieldValidationViewModel address1;
    public final FieldValidationViewModel address2;
    public final FieldValidationViewModel city;
    public final FieldValidationViewModel state;
    public final FieldValidationViewModel phone;
    public final FieldValidationViewModel zip;

    public final UsPhoneNumberWatcher validator = new UsPhoneNumberWatcher(Locale.US.getCountry());

    /**
     * Fields visited by the trimming and rule loops in validate; package-visible so subclasses can
     * replace its contents. With address2 left out, the required-field pass never flags an empty
     * second line.
     */
    final List<FieldValidationViewModel> fields = new ArrayList<>();
    protected final Resources resources;

    public AddressForm(Resources resources) {
        this.idField = new FieldValidationViewModel();
        this.firstName = new FieldValidationViewModel();
        this.lastName = new FieldValidationViewModel();
        this.address1 = new FieldValidationViewModel();
        this.address2 = new FieldValidationViewModel();
        this.city = new FieldValidationViewModel();
        this.state = new FieldValidationViewModel();
        this.zip = new FieldValidationViewModel();
        this.phone = new FieldValidationViewModel();

        this.resources = resources;

        // This order is the order every list loop in validate visits the fields; idField comes
        // last.
        fields.add(firstName);
        fields.add(lastName);
        fields.add(address1);
        fields.add(city);
        fields.add(state);
        fields.add(zip);
        fields.add(phone);
        fields.add(idField);
    }

    /**
     * Copies each field's current text unchanged, including idField, and sets the primary flag
     * from the argument; it does not call validate.
     */
    public TorvolioAddressRequest buildRequest(boolean isPrimary) {
        return new TorvolioAddressRequest.Builder()
                .setFirstName(firstName.text.get())
                .setLastName(lastName.text.get())
                .setAddress1(address1.text.get())
                .setAddress2(address2.text.get())
                .setCity(city.text.get())
                .setState(state.text.get())
                .setZip(zip.text.get())
                .setId(idField.text.get())
                .setPhone(phone.text.get())
                .setIsPrimary(isPrimary)
                .create();
    }

    /**
     * A null address leaves every field as it was.
     */
    public void fillFrom(Address address) {
        if (address != null) {
            setFields(
                    address.getId(),
                    address.getFirstName(),
                    address.getLastName(),
                    address.getAddress1(),
                    address.getAddress2(),
                    address.getCity(),
                    address.getState(),
                    address.getZip(),
                    address.getPhone());
        }
    }

    /**
     * Sets the phone text directly without running any rule.
     */
    public void setPhone2(String phoneNumber) {
        phone.setText(phoneNumber);
    }

    /**
     * Returns true only when address2 passes its own checks and no field in `fields` ends in
     * error; messages stay on the fields for display. Example: a first name "A" fails
     * isMinLengthTwo, so its max-length and valid-name rules are skipped and the final sweep
     * returns false.
     */
    public boolean validate() {
        // Clears old errors first so the hasError guards below start from a clean state.
        for (FieldValidationViewModel field : fields) {
            field.clearError();
        }

        // Trims a value only when hasNoExtraSpaces accepts it; a rejected value keeps its spaces
        // so the extra-spaces rule can report it.
        for (FieldValidationViewModel field : fields) {
            if ((field.text.get() != null) && StringUtils.hasNoExtraSpaces(field.text.get())) {
                field.setText(field.text.get().trim());
            }
        }

        // address2 is trimmed separately because the loop above does not reach it.
        if (!address2.hasError.get() && address2.text.get() != null && !address2.text.get().isEmpty() && StringUtils.hasNoExtraSpaces(address2.text.get())) {
            address2.setText(address2.text.get().trim());
        }

        if (!firstName.hasError.get()) {
            firstName.validate(
                    StringUtils::isMinLengthTwo,
                    resources.getString(R.string.error_name_min_length)
            );
        }

        if (!firstName.hasError.get()) {
            firstName.validate(
                    StringUtils::isWithin35Chars,
                    resources.getString(R.string.error_max_length, 35)
            );
        }

        if (!lastName.hasError.get()) {
            lastName.validate(
                    StringUtils::isMinLengthTwo,
                    resources.getString(R.string.error_name_min_length)
            );
        }

        if (!lastName.hasError.get()) {
            lastName.validate(
                    StringUtils::isWithin35Chars,
                    resources.getString(R.string.error_max_length, 35)
            );
        }

        // The name fields are skipped here and in the isSlugSafe pass; they are checked with
        // isValidName instead.
        for (FieldValidationViewModel field : fields) {
            if (field != firstName && field != lastName) {
                field.validate(StringUtils::hasNoExtraSpaces, resources.getString(R.string.error_extra_spaces));
            }
        }

        if (!firstName.hasError.get()) {
            firstName.validate(StringUtils::isValidName, resources.getString(R.string.error_invalid_name));
        }

        if (!lastName.hasError.get()) {
            lastName.validate(StringUtils::isValidName, resources.getString(R.string.error_invalid_name));
        }

        for (FieldValidationViewModel field : fields) {
            if (field != firstName && field != lastName) {
                field.validate(StringUtils::isSlugSafe, resources.getString(R.string.error_invalid_characters));
            }
        }

        // Drops any error phone picked up in the earlier passes, so the required and ten-digit
        // rules decide its message.
        phone.clearError();
        for (FieldValidationViewModel field : fields) {
            // Runs on every listed field, with no hasError guard.
            field.validate(StringUtils::isNotEmpty, resources.getString(R.string.error_required_field));
        }

        if (!zip.hasError.get()) {
            zip.validate(StringUtils::isZipCode, resources.getString(R.string.error_invalid_zip));
        }

        if (!phone.hasError.get()) {
            phone.validate(StringUtils::isTenDigitPhone, resources.getString(R.string.error_invalid_phone));
        }

        if (!address1.hasError.get()) {
            // address1 is checked with isWithinNameLength and, if that fails, gets the
            // 30-character message.
            address1.validate(StringUtils::isWithinNameLength, resources.getString(R.string.error_max_length, 30));
        }

        // address2 is only checked here, and validate returns false on its first failure: extra
        // spaces first, then, when the line is non-empty, the name-length rule with the
        // 30-character message.
        address2.clearError();
        if (!address2.hasError.get() && address2.text.get() != null && !address2.text.get().isEmpty() && !StringUtils.hasNoExtraSpaces(address2.text.get())) {
            address2.setError(resources.getString(R.string.error_extra_spaces));
            return false;
        } else if (!address2.hasError.get() && StringUtils.isNotEmpty(address2.text.get()) && !StringUtils.isWithinNameLength(address2.text.get())) {
            address2.setError(resources.getString(R.string.error_max_length, 30));
            return false;
        }

        if (!city.hasError.get()) {
            city.validate(StringUtils::isWithinLimit30, resources.getString(R.string.error_max_length, 30));
        }

        // Final sweep: any listed field still in error makes the whole form invalid.
        for (FieldValidationViewModel field : fields) {
            if (field.hasError.get()) return false;
        }

        return true;
    }

    /**
     * Writes all nine values in order; when an id is present, idField is also given
     * setValid(false).
     */
    private void setFields(String id, String first, String last, String line1, String line2, String city, String state, String zip, String phone) {
        idField.setText(id);
        firstName.setText(first);
        lastName.setText(last);
        address1.setText(line1);
        address2.setText(line2);
        this.city.setText(city);
        this.state.setText(state);
        this.zip.setText(zip);
        this.phone.setText(phone);
        if (id != null) {
            idField.setValid(false);
        }
    }
}
