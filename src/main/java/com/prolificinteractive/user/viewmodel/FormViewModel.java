package com.prolificinteractive.user.viewmodel;

import com.torvolio.android.base.utils.FieldTextWatcher;
import com.torvolio.android.databinding.model.FormField;

/**
 * The fields of the address form (include_address_form), one FormField per input, and the text
 * watcher set on the last-name input.
 */
public class FormViewModel {
    public final FormField emailField = new FormField();
    public final FormField phoneField = new FormField();
    public final FormField addressField = new FormField();
    public final FormField cityField = new FormField();
    public final FormField postalCodeField = new FormField();
    public final FormField passwordField = new FormField();
    public final FormField confirmPasswordField = new FormField();
    public final FormField firstNameField = new FormField();
    public final FormField lastNameField = new FormField();
    public FieldTextWatcher textWatcher;
}
