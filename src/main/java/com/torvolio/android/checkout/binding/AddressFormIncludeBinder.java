package com.torvolio.android.checkout.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import androidx.databinding.Observable;

import com.google.android.material.textfield.TextInputLayout;

import com.prolificinteractive.user.addressform.AddressForm;
import com.prolificinteractive.user.binding.FormBindingBase;
import com.prolificinteractive.user.viewmodel.FormViewModel;
import com.torvolio.android.checkout.R;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

/**
 * Binds an AddressForm to the address-form include of the checkout layouts: each input shows its
 * field's text and writes what is typed back into the field, and gaining focus clears the field's
 * error; the field's error shows on the input's layout.
 */
public final class AddressFormIncludeBinder {

    private AddressFormIncludeBinder() {
    }

    public static void bind(FormBindingBase include, AddressForm form) {
        if (include == null || form == null) {
            return;
        }
        // The include shows its name inputs only with a model, whose e-mail input holds the form's idField: shown
        // where idField is enabled (the account's form), hidden where it is not (shipping and billing). The include's
        // own pass with this model can run after bindField (inside a running pass it waits for the next one), so the
        // model says the same as bindField. That first pass empties its inputs: it runs before the form's texts go in.
        FormViewModel model = new FormViewModel();
        model.emailField.visible.set(form.idField.enabled.get());
        include.setViewModel(model);
        include.executePendingBindings();
        bindField(include.firstNameInput, form.firstName);
        bindField(include.lastNameInput, form.lastName);
        bindField(include.addressInput, form.address1);
        bindField(include.passwordInput, form.address2);
        bindField(include.cityInput, form.city);
        bindField(include.confirmPasswordInput, form.state);
        bindField(include.postalCodeInput, form.zip);
        bindField(include.phoneInput, form.phone);
        // The address form binding's email input is the one whose enabled state its field drives, as idField's is
        // (the shipping and billing forms disable it, so it stays hidden there).
        bindField(include.emailInput, form.idField);
    }

    private static void bindField(EditText input, FieldValidationViewModel field) {
        if (input == null || field == null) {
            return;
        }
        Object previous = input.getTag(R.id.address_form_field_watcher);
        if (previous instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) previous);
        }
        String text = field.text.get();
        if (!String.valueOf(text == null ? "" : text).equals(input.getText().toString())) {
            input.setText(text);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.text.set(s.toString());
            }
        };
        input.addTextChangedListener(watcher);
        input.setTag(R.id.address_form_field_watcher, watcher);
        input.setOnFocusChangeListener(field.getFocusListener());
        // As the address form binding does, the field's enabled state enables and shows the input
        // (its pass without a form model hides and disables some), and its error shows on the layout.
        input.setEnabled(field.enabled.get());
        ViewParent parent = input.getParent();
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((View) parent).setVisibility(field.enabled.get() ? View.VISIBLE : View.GONE);
        }
        if (parent != null && input.getTag(R.id.address_form_field_error) != field) {
            TextInputLayout layout = (TextInputLayout) parent;
            field.hasError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    layout.setError(field.hasError.get() ? field.error.get() : null);
                }
            });
            input.setTag(R.id.address_form_field_error, field);
        }
    }
}
