package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.i;
import androidx.databinding.k;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.utils.FieldTextWatcher;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.databinding.VisibilityUtils;
import com.torvolio.android.databinding.model.FormField;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.viewmodel.FormViewModel;

/**
 * Binds a FormViewModel to a form of nine FormFields: email, password, confirm password, first
 * name, last name, phone, address, city and postal code. Each field drives one input's text and
 * focus listener and one layout's error message and error flag. Edits typed into the nine inputs
 * are written back to the field's text. Changes are collected as bits in dirtyFlags and applied
 * together in d().
 */
public class FormBinding extends FormBindingBase {

    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Inverse listener for cityInput, not for the first-name input. All nine listeners have the
     * same shape. The input's current value goes to viewModel.<field>.text through a(value), and
     * the edit is dropped when the view model, the field or its text holder is null. They are
     * attached only on a full rebind in d() (bit 31). Each one reads viewModel when it fires, so a
     * later setViewModel redirects them without attaching them again.
     */
    private androidx.databinding.g firstFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(cityInput);
            // Read once into a local so the null check and the field lookup below use the same
            // reference.
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelCityField;
            if (formFieldSet) {
                modelCityField = formViewModel.cityField;
            } else {
                modelCityField = null;
            }
            final boolean cityFieldSet;
            if (modelCityField != null) {
                cityFieldSet = true;
            } else {
                cityFieldSet = false;
            }
            final k<String> modelCityFieldText;
            if (cityFieldSet) {
                modelCityFieldText = modelCityField.text;
            } else {
                modelCityFieldText = null;
            }

            // When any link in viewModel -> field -> text is missing, nothing is written and the
            // typed value stays only in the view.
            if (cityFieldSet) {
                if (modelCityFieldText != null) {
                    modelCityFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for postalCodeInput and viewModel.postalCodeField.
     */
    private androidx.databinding.g secondFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(postalCodeInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelPostalCodeField;
            if (formFieldSet) {
                modelPostalCodeField = formViewModel.postalCodeField;
            } else {
                modelPostalCodeField = null;
            }
            final boolean postalCodeFieldSet;
            if (modelPostalCodeField != null) {
                postalCodeFieldSet = true;
            } else {
                postalCodeFieldSet = false;
            }
            final k<String> modelPostalCodeFieldText;
            if (postalCodeFieldSet) {
                modelPostalCodeFieldText = modelPostalCodeField.text;
            } else {
                modelPostalCodeFieldText = null;
            }

            if (postalCodeFieldSet) {
                if (modelPostalCodeFieldText != null) {
                    modelPostalCodeFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for emailInput and viewModel.emailField.
     */
    private androidx.databinding.g thirdFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(emailInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelEmailField;
            if (formFieldSet) {
                modelEmailField = formViewModel.emailField;
            } else {
                modelEmailField = null;
            }
            final boolean emailFieldSet;
            if (modelEmailField != null) {
                emailFieldSet = true;
            } else {
                emailFieldSet = false;
            }
            final k<String> modelEmailFieldText;
            if (emailFieldSet) {
                modelEmailFieldText = modelEmailField.text;
            } else {
                modelEmailFieldText = null;
            }

            if (emailFieldSet) {
                if (modelEmailFieldText != null) {
                    modelEmailFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for passwordInput and viewModel.passwordField.
     */
    private androidx.databinding.g fourthFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(passwordInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelPasswordField;
            if (formFieldSet) {
                modelPasswordField = formViewModel.passwordField;
            } else {
                modelPasswordField = null;
            }
            final boolean passwordFieldSet;
            if (modelPasswordField != null) {
                passwordFieldSet = true;
            } else {
                passwordFieldSet = false;
            }
            final k<String> modelPasswordFieldText;
            if (passwordFieldSet) {
                modelPasswordFieldText = modelPasswordField.text;
            } else {
                modelPasswordFieldText = null;
            }

            if (passwordFieldSet) {
                if (modelPasswordFieldText != null) {
                    modelPasswordFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for phoneInput and viewModel.phoneField.
     */
    private androidx.databinding.g fifthFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(phoneInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelPhoneField;
            if (formFieldSet) {
                modelPhoneField = formViewModel.phoneField;
            } else {
                modelPhoneField = null;
            }
            final boolean phoneFieldSet;
            if (modelPhoneField != null) {
                phoneFieldSet = true;
            } else {
                phoneFieldSet = false;
            }
            final k<String> modelPhoneFieldText;
            if (phoneFieldSet) {
                modelPhoneFieldText = modelPhoneField.text;
            } else {
                modelPhoneFieldText = null;
            }

            if (phoneFieldSet) {
                if (modelPhoneFieldText != null) {
                    modelPhoneFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for addressInput and viewModel.addressField.
     */
    private androidx.databinding.g sixthFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(addressInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelAddressField;
            if (formFieldSet) {
                modelAddressField = formViewModel.addressField;
            } else {
                modelAddressField = null;
            }
            final boolean addressFieldSet;
            if (modelAddressField != null) {
                addressFieldSet = true;
            } else {
                addressFieldSet = false;
            }
            final k<String> modelAddressFieldText;
            if (addressFieldSet) {
                modelAddressFieldText = modelAddressField.text;
            } else {
                modelAddressFieldText = null;
            }

            if (addressFieldSet) {
                if (modelAddressFieldText != null) {
                    modelAddressFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for lastNameInput and viewModel.lastNameField.
     */
    private androidx.databinding.g seventhFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(lastNameInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelLastNameField;
            if (formFieldSet) {
                modelLastNameField = formViewModel.lastNameField;
            } else {
                modelLastNameField = null;
            }
            final boolean lastNameFieldSet;
            if (modelLastNameField != null) {
                lastNameFieldSet = true;
            } else {
                lastNameFieldSet = false;
            }
            final k<String> modelLastNameFieldText;
            if (lastNameFieldSet) {
                modelLastNameFieldText = modelLastNameField.text;
            } else {
                modelLastNameFieldText = null;
            }

            if (lastNameFieldSet) {
                if (modelLastNameFieldText != null) {
                    modelLastNameFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for confirmPasswordInput and
     * viewModel.confirmPasswordField.
     */
    private androidx.databinding.g eighthFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(confirmPasswordInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelConfirmPasswordField;
            if (formFieldSet) {
                modelConfirmPasswordField = formViewModel.confirmPasswordField;
            } else {
                modelConfirmPasswordField = null;
            }
            final boolean confirmPasswordFieldSet;
            if (modelConfirmPasswordField != null) {
                confirmPasswordFieldSet = true;
            } else {
                confirmPasswordFieldSet = false;
            }
            final k<String> modelConfirmPasswordFieldText;
            if (confirmPasswordFieldSet) {
                modelConfirmPasswordFieldText = modelConfirmPasswordField.text;
            } else {
                modelConfirmPasswordFieldText = null;
            }

            if (confirmPasswordFieldSet) {
                if (modelConfirmPasswordFieldText != null) {
                    modelConfirmPasswordFieldText.a(value);
                }
            }
        }
    };
    /**
     * Same shape as firstFieldListener, for firstNameInput and viewModel.firstNameField.
     */
    private androidx.databinding.g ninthFieldListener = new androidx.databinding.g() {

        @Override
        public void a() {
            String value = androidx.databinding.a.f_2.a(firstNameInput);
            FormViewModel formViewModel = viewModel;
            boolean formFieldSet = (formViewModel != null) ? true : false;
            final FormField modelFirstNameField;
            if (formFieldSet) {
                modelFirstNameField = formViewModel.firstNameField;
            } else {
                modelFirstNameField = null;
            }
            final boolean firstNameFieldSet;
            if (modelFirstNameField != null) {
                firstNameFieldSet = true;
            } else {
                firstNameFieldSet = false;
            }
            final k<String> modelFirstNameFieldText;
            if (firstNameFieldSet) {
                modelFirstNameFieldText = modelFirstNameField.text;
            } else {
                modelFirstNameFieldText = null;
            }

            if (firstNameFieldSet) {
                if (modelFirstNameFieldText != null) {
                    modelFirstNameFieldText.a(value);
                }
            }
        }
    };
    /**
     * Pending changes, one bit per source. Bits 0-29 are the 30 local field ids, and id n sets 1L
     * << n (id 21 -> 0x200000). Bit 30 means a new view model and bit 31 a full rebind. It starts
     * at -1L so f() reports pending work from the start. e() in the constructor then replaces it
     * with bit 31 alone. Every read and write of this field here happens under synchronized
     * (this).
     */
    private long dirtyFlags = -1L;
    /**
     * Only the root and the nine layouts are declared here. The nine inputs are fields of
     * FormBindingBase, filled by the super call.
     */
    private final LinearLayout rootLayout;
    private final TextInputLayout emailLayout;
    private final TextInputLayout passwordLayout;
    private final TextInputLayout confirmPasswordLayout;
    private final TextInputLayout firstNameLayout;
    private final TextInputLayout lastNameLayout;
    private final TextInputLayout phoneLayout;
    private final TextInputLayout addressLayout;
    private final TextInputLayout cityLayout;
    private final TextInputLayout postalCodeLayout;

    /**
     * bindings holds the 19 views by index. Index 0 is the root LinearLayout, the odd indices 1-17
     * are the TextInputLayouts and the even indices 2-18 are the inputs. Index 14 is a
     * SelectionDialogEditText and the other eight inputs are TextInputEditText. Each cast must
     * match the view at its index, or construction fails with a ClassCastException.
     */
    private FormBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // 30 is the number of local field ids, 0 through 29, that a(int, Object, int) dispatches
        // and that d() passes with their observables.
        super(bindingComponent, root, 30
                , (com.google.android.material.textfield.TextInputEditText) bindings[8], (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18], (SelectionDialogEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]);
        this.cityInput.setTag(null);
        this.postalCodeInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[1];
        this.emailLayout.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[11];
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout = (TextInputLayout) bindings[13];
        this.confirmPasswordLayout.setTag(null);
        this.firstNameLayout = (TextInputLayout) bindings[15];
        this.firstNameLayout.setTag(null);
        this.lastNameLayout = (TextInputLayout) bindings[17];
        this.lastNameLayout.setTag(null);
        this.phoneLayout = (TextInputLayout) bindings[3];
        this.phoneLayout.setTag(null);
        this.addressLayout = (TextInputLayout) bindings[5];
        this.addressLayout.setTag(null);
        this.cityLayout = (TextInputLayout) bindings[7];
        this.cityLayout.setTag(null);
        this.postalCodeLayout = (TextInputLayout) bindings[9];
        this.postalCodeLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.firstNameInput.setTag(null);
        a(root);
        // Must stay after every assignment above, because any pass of d() dereferences all nine
        // inputs and all layouts. e() leaves only bit 31 set, so the first pass writes every view
        // and attaches the inverse text listeners.
        e();
    }

    /**
     * 19 is the number of views in bindings, indices 0-18.
     */
    public FormBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Forces a full rebind. The flags are replaced rather than ORed with bit 31. Every mask in d()
     * contains bit 31, so discarding the other pending bits loses nothing.
     */
    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0x80000000L;
        }

        h();
    }

    /**
     * True while any change is pending, that is, until d() has swapped dirtyFlags to zero.
     */
    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Stores the model and then sets bit 30. Every mask in d() contains bit 30, except the one
     * that attaches the inverse text listeners. So a new model, or null, re-reads every text,
     * error, flag, focus listener and the text watcher, while the inverse listeners stay as they
     * are.
     */
    @Override
    public void setViewModel(FormViewModel viewModel) {
        // A null model is accepted. d() then writes null texts and errors, false flags and null
        // focus listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40000000L;
        }

        a(BR.viewModel);
        super.h();
    }

    /**
     * Maps a local field id to its handler. Which observable each id stands for is fixed by the
     * a(id, observable) calls in d(), not by the handler parameter names: 0, 1, 8, 21 are
     * lastNameField text, visible, hasError, error; 2, 3, 10, 18, 26 are emailField hasError,
     * text, enabled, visible, error; 4, 6, 15 are passwordField text, error, hasError; 5, 12, 27
     * are addressField error, text, hasError; 7, 19, 23 are firstNameField hasError, error, text;
     * 9, 20, 24 are postalCodeField hasError, text, error; 11, 14, 22 are confirmPasswordField
     * hasError, error, text; 13, 16, 17 are phoneField hasError, text, error; 25, 28, 29 are
     * cityField text, hasError, error.
     */
    @Override
    protected boolean a(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onStringFieldChanged0((k) localFieldObject, fieldId);
            }
            case 1: {
                return onBooleanFieldChanged1((i) localFieldObject, fieldId);
            }
            case 2: {
                return onBooleanFieldChanged2((i) localFieldObject, fieldId);
            }
            case 3: {
                return onStringFieldChanged3((k) localFieldObject, fieldId);
            }
            case 4: {
                return onStringFieldChanged4((k) localFieldObject, fieldId);
            }
            case 5: {
                return onStringFieldChanged5((k) localFieldObject, fieldId);
            }
            case 6: {
                return onStringFieldChanged6((k) localFieldObject, fieldId);
            }
            case 7: {
                return onBooleanFieldChanged7((i) localFieldObject, fieldId);
            }
            case 8: {
                return onBooleanFieldChanged8((i) localFieldObject, fieldId);
            }
            case 9: {
                return onBooleanFieldChanged9((i) localFieldObject, fieldId);
            }
            case 10: {
                return onBooleanFieldChanged10((i) localFieldObject, fieldId);
            }
            case 11: {
                return onBooleanFieldChanged11((i) localFieldObject, fieldId);
            }
            case 12: {
                return onStringFieldChanged12((k) localFieldObject, fieldId);
            }
            case 13: {
                return onBooleanFieldChanged13((i) localFieldObject, fieldId);
            }
            case 14: {
                return onStringFieldChanged14((k) localFieldObject, fieldId);
            }
            case 15: {
                return onBooleanFieldChanged15((i) localFieldObject, fieldId);
            }
            case 16: {
                return onStringFieldChanged16((k) localFieldObject, fieldId);
            }
            case 17: {
                return onStringFieldChanged17((k) localFieldObject, fieldId);
            }
            case 18: {
                return onBooleanFieldChanged18((i) localFieldObject, fieldId);
            }
            case 19: {
                return onStringFieldChanged19((k) localFieldObject, fieldId);
            }
            case 20: {
                return onStringFieldChanged20((k) localFieldObject, fieldId);
            }
            case 21: {
                return onStringFieldChanged21((k) localFieldObject, fieldId);
            }
            case 22: {
                return onStringFieldChanged22((k) localFieldObject, fieldId);
            }
            case 23: {
                return onStringFieldChanged23((k) localFieldObject, fieldId);
            }
            case 24: {
                return onStringFieldChanged24((k) localFieldObject, fieldId);
            }
            case 25: {
                return onStringFieldChanged25((k) localFieldObject, fieldId);
            }
            case 26: {
                return onStringFieldChanged26((k) localFieldObject, fieldId);
            }
            case 27: {
                return onBooleanFieldChanged27((i) localFieldObject, fieldId);
            }
            case 28: {
                return onBooleanFieldChanged28((i) localFieldObject, fieldId);
            }
            case 29: {
                return onStringFieldChanged29((k) localFieldObject, fieldId);
            }
        }
        // Ids outside 0-29 are ignored and report no change.
        return false;
    }

    /**
     * Only a BR._all notification marks the bit. Any other fieldId returns false and leaves the
     * flags untouched. The same rule holds for all 30 handlers. Id 0 is lastNameField.text; bit 0
     * (0x1) rewrites lastNameInput's text.
     */
    private boolean onStringFieldChanged0(k<String> modelEmailFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 is lastNameField.visible; bit 1 (0x2) drives lastNameLayout's visibility.
     */
    private boolean onBooleanFieldChanged1(i modelEmailFieldEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 is emailField.hasError; bit 2 (0x4) drives emailLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged2(i modelEmailFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is emailField.text; bit 3 (0x8) rewrites emailInput's text.
     */
    private boolean onStringFieldChanged3(k<String> modelPasswordFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 is passwordField.text; bit 4 (0x10) rewrites passwordInput's text.
     */
    private boolean onStringFieldChanged4(k<String> modelConfPasswordFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is addressField.error; bit 5 (0x20) drives addressLayout.setError.
     */
    private boolean onStringFieldChanged5(k<String> modelFirstNameFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 is passwordField.error; bit 6 (0x40) drives passwordLayout.setError.
     */
    private boolean onStringFieldChanged6(k<String> modelLastNameFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 is firstNameField.hasError; bit 7 (0x80) drives firstNameLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged7(i modelConfPasswordFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 is lastNameField.hasError; bit 8 (0x100) drives lastNameLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged8(i modelFirstNameFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 is postalCodeField.hasError; bit 9 (0x200) drives postalCodeLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged9(i modelPasswordFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10 is emailField.enabled; bit 10 (0x400) drives emailInput.setEnabled.
     */
    private boolean onBooleanFieldChanged10(i modelPhoneFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 is confirmPasswordField.hasError; bit 11 (0x800) drives
     * confirmPasswordLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged11(i modelLastNameFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 is addressField.text; bit 12 (0x1000) rewrites addressInput's text.
     */
    private boolean onStringFieldChanged12(k<String> modelPhoneFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 is phoneField.hasError; bit 13 (0x2000) drives phoneLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged13(i modelAddress1FieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14 is confirmPasswordField.error; bit 14 (0x4000) drives confirmPasswordLayout.setError.
     */
    private boolean onStringFieldChanged14(k<String> modelAddress1FieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15 is passwordField.hasError; bit 15 (0x8000) drives passwordLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged15(i modelAddress2FieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 16 is phoneField.text; bit 16 (0x10000) rewrites phoneInput's text.
     */
    private boolean onStringFieldChanged16(k<String> modelAddress1FieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 is phoneField.error; bit 17 (0x20000) drives phoneLayout.setError.
     */
    private boolean onStringFieldChanged17(k<String> modelAddress2FieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 18 is emailField.visible; bit 18 (0x40000) drives emailLayout's visibility.
     */
    private boolean onBooleanFieldChanged18(i modelEmailFieldHasError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 19 is firstNameField.error; bit 19 (0x80000) drives firstNameLayout.setError.
     */
    private boolean onStringFieldChanged19(k<String> modelAddress2FieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 20 is postalCodeField.text; bit 20 (0x100000) rewrites postalCodeInput's text.
     */
    private boolean onStringFieldChanged20(k<String> modelFirstNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 21 is lastNameField.error; bit 21 (0x200000) drives lastNameLayout.setError.
     */
    private boolean onStringFieldChanged21(k<String> modelPhoneFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 22 is confirmPasswordField.text; bit 22 (0x400000) rewrites confirmPasswordInput's text.
     */
    private boolean onStringFieldChanged22(k<String> modelPasswordFieldErrorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 23 is firstNameField.text; bit 23 (0x800000) rewrites firstNameInput's text.
     */
    private boolean onStringFieldChanged23(k<String> modelPhoneFieldError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 24 is postalCodeField.error; bit 24 (0x1000000) drives postalCodeLayout.setError.
     */
    private boolean onStringFieldChanged24(k<String> modelLastNameFieldErrorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 25 is cityField.text; bit 25 (0x2000000) rewrites cityInput's text.
     */
    private boolean onStringFieldChanged25(k<String> modelLastNameFieldText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 26 is emailField.error; bit 26 (0x4000000) drives emailLayout.setError.
     */
    private boolean onStringFieldChanged26(k<String> modelLastNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 27 is addressField.hasError; bit 27 (0x8000000) drives addressLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged27(i modelLastNameFieldHasError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 28 is cityField.hasError; bit 28 (0x10000000) drives cityLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged28(i modelAddress1FieldHasError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 29 is cityField.error; bit 29 (0x20000000) drives cityLayout.setError.
     */
    private boolean onStringFieldChanged29(k<String> modelAddress1FieldError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. A value is fetched only when its own bit, bit 30 or bit 31 is set,
     * and the matching view write further down tests the same mask. Keep the two masks identical.
     * Otherwise a skipped fetch would write its null or false default over the view.
     */
    @Override
    protected void d() {
        long dirtyFlags = 0;
        // Swap and clear under the lock. Bits set by notifications that arrive during this pass
        // stay in this.dirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once for the whole pass. A null model yields null texts, errors and listeners and
        // false booleans throughout.
        FormViewModel viewModel = this.viewModel;
        boolean emailFieldVisible;
        View.OnFocusChangeListener confirmPasswordFieldFocusListener;
        boolean addressFieldHasError;
        String addressFieldError;
        View.OnFocusChangeListener addressFieldFocusListener;
        boolean lastNameFieldHasError;
        String lastNameFieldText;
        boolean confirmPasswordFieldHasError;
        boolean phoneFieldHasError;
        String phoneFieldError;
        boolean emailFieldHasError;
        FieldTextWatcher textWatcher;
        boolean firstNameFieldHasError;
        String firstNameFieldText;
        String firstNameFieldError;
        View.OnFocusChangeListener firstNameFieldFocusListener;
        boolean passwordFieldHasError;
        String passwordFieldError;
        String passwordFieldText;
        View.OnFocusChangeListener passwordFieldFocusListener;
        boolean cityFieldHasError;
        boolean postalCodeFieldHasError;
        String confirmPasswordFieldError;
        String confirmPasswordFieldText;
        String postalCodeFieldText;
        View.OnFocusChangeListener emailFieldFocusListener;
        View.OnFocusChangeListener phoneFieldFocusListener;
        String phoneFieldText;
        String emailFieldError;
        View.OnFocusChangeListener cityFieldFocusListener;
        String cityFieldText;
        boolean lastNameFieldVisible;
        String lastNameFieldError;
        View.OnFocusChangeListener lastNameFieldFocusListener;
        String cityFieldError;
        String postalCodeFieldError;
        String addressFieldText;
        boolean emailFieldEnabled;
        String emailFieldText;

        // Bit 31 requests a full rebind, bit 30 a new view model; bits 0-29 follow the observed fields.
        if ((dirtyFlags & 0xffffffffL) != 0) {
            // Bits 30 and 31 (0xc0000000) mean a new view model or a full rebind. Focus listeners
            // and the text watcher are fetched only then, because no observed id covers them.
            long viewModelFlags = dirtyFlags & 0xc0000000L;
            if (viewModelFlags != 0 && viewModel != null) {
                textWatcher = viewModel.textWatcher;
            } else {
                textWatcher = null;
            }

            // 0xc8001020 is bits 31, 30, 27, 12 and 5, the union of the address masks below. When
            // none of them is set, the address field is not looked up at all.
            if ((dirtyFlags & 0xc8001020L) != 0) {
                FormField addressField;
                if (viewModel != null) {
                    addressField = viewModel.addressField;
                } else {
                    addressField = null;
                }
                if ((dirtyFlags & 0xc0000020L) != 0) {
                    k<String> errorObservable;
                    if (addressField != null) {
                        errorObservable = addressField.error;
                    } else {
                        errorObservable = null;
                    }
                    // Id 5 is passed together with the observable it labels, even when that
                    // observable is null. The handler for id 5 sets bit 5 (0x20), the bit tested
                    // above; the same id/bit pairing holds for every a(id, ...) call in this
                    // method.
                    a(5, errorObservable);
                    if (errorObservable != null) {
                        addressFieldError = errorObservable.b();
                    } else {
                        addressFieldError = null;
                    }
                } else {
                    addressFieldError = null;
                }
                if (viewModelFlags != 0 && addressField != null) {
                    addressFieldFocusListener = addressField.focusChangeListener();
                } else {
                    addressFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc0001000L) != 0) {
                    k<String> textObservable;
                    if (addressField != null) {
                        textObservable = addressField.text;
                    } else {
                        textObservable = null;
                    }
                    a(12, textObservable);
                    if (textObservable != null) {
                        addressFieldText = textObservable.b();
                    } else {
                        addressFieldText = null;
                    }
                } else {
                    addressFieldText = null;
                }
                if ((dirtyFlags & 0xc8000000L) != 0) {
                    i hasErrorObservable;
                    if (addressField != null) {
                        hasErrorObservable = addressField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(27, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        addressFieldHasError = hasErrorObservable.b();
                    } else {
                        addressFieldHasError = false;
                    }
                } else {
                    addressFieldHasError = false;
                }
            } else {
                // Defaults for an untouched field. Every view write that uses them is guarded by a
                // mask that is clear in this case, so none of them reach a view.
                addressFieldHasError = false;
                addressFieldError = null;
                addressFieldFocusListener = null;
                addressFieldText = null;
            }

            // 0xc0200103 is bits 31, 30, 21, 8, 1 and 0.
            if ((dirtyFlags & 0xc0200103L) != 0) {
                FormField lastNameField;
                if (viewModel != null) {
                    lastNameField = viewModel.lastNameField;
                } else {
                    lastNameField = null;
                }
                if ((dirtyFlags & 0xc0000001L) != 0) {
                    k<String> textObservable;
                    if (lastNameField != null) {
                        textObservable = lastNameField.text;
                    } else {
                        textObservable = null;
                    }
                    a(0, textObservable);
                    if (textObservable != null) {
                        lastNameFieldText = textObservable.b();
                    } else {
                        lastNameFieldText = null;
                    }
                } else {
                    lastNameFieldText = null;
                }
                if ((dirtyFlags & 0xc0000002L) != 0) {
                    i visibleObservable;
                    if (lastNameField != null) {
                        visibleObservable = lastNameField.visible;
                    } else {
                        visibleObservable = null;
                    }
                    a(1, visibleObservable);
                    if (visibleObservable != null) {
                        lastNameFieldVisible = visibleObservable.b();
                    } else {
                        // A null field or holder gives false here, and that false is what
                        // VisibilityUtils receives for lastNameLayout.
                        lastNameFieldVisible = false;
                    }
                } else {
                    lastNameFieldVisible = false;
                }
                if ((dirtyFlags & 0xc0000100L) != 0) {
                    i hasErrorObservable;
                    if (lastNameField != null) {
                        hasErrorObservable = lastNameField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(8, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        lastNameFieldHasError = hasErrorObservable.b();
                    } else {
                        lastNameFieldHasError = false;
                    }
                } else {
                    lastNameFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0200000L) != 0) {
                    k<String> errorObservable;
                    if (lastNameField != null) {
                        errorObservable = lastNameField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(21, errorObservable);
                    if (errorObservable != null) {
                        lastNameFieldError = errorObservable.b();
                    } else {
                        lastNameFieldError = null;
                    }
                } else {
                    lastNameFieldError = null;
                }
                if (viewModelFlags != 0 && lastNameField != null) {
                    lastNameFieldFocusListener = lastNameField.focusChangeListener();
                } else {
                    lastNameFieldFocusListener = null;
                }
            } else {
                lastNameFieldError = null;
                lastNameFieldFocusListener = null;
                lastNameFieldVisible = false;
                lastNameFieldHasError = false;
                lastNameFieldText = null;
            }

            // 0xc0032000 is bits 31, 30, 17, 16 and 13.
            if ((dirtyFlags & 0xc0032000L) != 0) {
                FormField phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.phoneField;
                } else {
                    phoneField = null;
                }
                if (viewModelFlags != 0 && phoneField != null) {
                    phoneFieldFocusListener = phoneField.focusChangeListener();
                } else {
                    phoneFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc0002000L) != 0) {
                    i hasErrorObservable;
                    if (phoneField != null) {
                        hasErrorObservable = phoneField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(13, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        phoneFieldHasError = hasErrorObservable.b();
                    } else {
                        phoneFieldHasError = false;
                    }
                } else {
                    phoneFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0010000L) != 0) {
                    k<String> textObservable;
                    if (phoneField != null) {
                        textObservable = phoneField.text;
                    } else {
                        textObservable = null;
                    }
                    a(16, textObservable);
                    if (textObservable != null) {
                        phoneFieldText = textObservable.b();
                    } else {
                        phoneFieldText = null;
                    }
                } else {
                    phoneFieldText = null;
                }
                if ((dirtyFlags & 0xc0020000L) != 0) {
                    k<String> errorObservable;
                    if (phoneField != null) {
                        errorObservable = phoneField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(17, errorObservable);
                    if (errorObservable != null) {
                        phoneFieldError = errorObservable.b();
                    } else {
                        phoneFieldError = null;
                    }
                } else {
                    phoneFieldError = null;
                }
            } else {
                phoneFieldText = null;
                phoneFieldError = null;
                phoneFieldFocusListener = null;
                phoneFieldHasError = false;
            }

            // 0xc404040c is bits 31, 30, 26, 18, 10, 3 and 2. Email is the only field with both an
            // enabled and a visible holder.
            if ((dirtyFlags & 0xc404040cL) != 0) {
                FormField emailField;
                if (viewModel != null) {
                    emailField = viewModel.emailField;
                } else {
                    emailField = null;
                }
                if ((dirtyFlags & 0xc0000004L) != 0) {
                    i hasErrorObservable;
                    if (emailField != null) {
                        hasErrorObservable = emailField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(2, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        emailFieldHasError = hasErrorObservable.b();
                    } else {
                        emailFieldHasError = false;
                    }
                } else {
                    emailFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0000008L) != 0) {
                    k<String> textObservable;
                    if (emailField != null) {
                        textObservable = emailField.text;
                    } else {
                        textObservable = null;
                    }
                    a(3, textObservable);
                    if (textObservable != null) {
                        emailFieldText = textObservable.b();
                    } else {
                        emailFieldText = null;
                    }
                } else {
                    emailFieldText = null;
                }
                if ((dirtyFlags & 0xc0000400L) != 0) {
                    i enabledObservable;
                    if (emailField != null) {
                        enabledObservable = emailField.enabled;
                    } else {
                        enabledObservable = null;
                    }
                    a(10, enabledObservable);
                    if (enabledObservable != null) {
                        emailFieldEnabled = enabledObservable.b();
                    } else {
                        // A null field or holder disables emailInput, because false is passed to
                        // setEnabled below.
                        emailFieldEnabled = false;
                    }
                } else {
                    emailFieldEnabled = false;
                }
                if ((dirtyFlags & 0xc0040000L) != 0) {
                    i visibleObservable;
                    if (emailField != null) {
                        visibleObservable = emailField.visible;
                    } else {
                        visibleObservable = null;
                    }
                    a(18, visibleObservable);
                    if (visibleObservable != null) {
                        emailFieldVisible = visibleObservable.b();
                    } else {
                        emailFieldVisible = false;
                    }
                } else {
                    emailFieldVisible = false;
                }
                if ((dirtyFlags & 0xc4000000L) != 0) {
                    k<String> errorObservable;
                    if (emailField != null) {
                        errorObservable = emailField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(26, errorObservable);
                    if (errorObservable != null) {
                        emailFieldError = errorObservable.b();
                    } else {
                        emailFieldError = null;
                    }
                } else {
                    emailFieldError = null;
                }
                if (viewModelFlags != 0 && emailField != null) {
                    emailFieldFocusListener = emailField.focusChangeListener();
                } else {
                    emailFieldFocusListener = null;
                }
            } else {
                emailFieldVisible = false;
                emailFieldError = null;
                emailFieldFocusListener = null;
                emailFieldHasError = false;
                emailFieldText = null;
                emailFieldEnabled = false;
            }

            // 0xc0880080 is bits 31, 30, 23, 19 and 7.
            if ((dirtyFlags & 0xc0880080L) != 0) {
                FormField firstNameField;
                if (viewModel != null) {
                    firstNameField = viewModel.firstNameField;
                } else {
                    firstNameField = null;
                }
                if ((dirtyFlags & 0xc0000080L) != 0) {
                    i hasErrorObservable;
                    if (firstNameField != null) {
                        hasErrorObservable = firstNameField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(7, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        firstNameFieldHasError = hasErrorObservable.b();
                    } else {
                        firstNameFieldHasError = false;
                    }
                } else {
                    firstNameFieldHasError = false;
                }
                if (viewModelFlags != 0 && firstNameField != null) {
                    firstNameFieldFocusListener = firstNameField.focusChangeListener();
                } else {
                    firstNameFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc0080000L) != 0) {
                    k<String> errorObservable;
                    if (firstNameField != null) {
                        errorObservable = firstNameField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(19, errorObservable);
                    if (errorObservable != null) {
                        firstNameFieldError = errorObservable.b();
                    } else {
                        firstNameFieldError = null;
                    }
                } else {
                    firstNameFieldError = null;
                }
                if ((dirtyFlags & 0xc0800000L) != 0) {
                    k<String> textObservable;
                    if (firstNameField != null) {
                        textObservable = firstNameField.text;
                    } else {
                        textObservable = null;
                    }
                    a(23, textObservable);
                    if (textObservable != null) {
                        firstNameFieldText = textObservable.b();
                    } else {
                        firstNameFieldText = null;
                    }
                } else {
                    firstNameFieldText = null;
                }
            } else {
                firstNameFieldText = null;
                firstNameFieldError = null;
                firstNameFieldFocusListener = null;
                firstNameFieldHasError = false;
            }

            // 0xc0008050 is bits 31, 30, 15, 6 and 4.
            if ((dirtyFlags & 0xc0008050L) != 0) {
                FormField passwordField;
                if (viewModel != null) {
                    passwordField = viewModel.passwordField;
                } else {
                    passwordField = null;
                }
                if ((dirtyFlags & 0xc0000010L) != 0) {
                    k<String> textObservable;
                    if (passwordField != null) {
                        textObservable = passwordField.text;
                    } else {
                        textObservable = null;
                    }
                    a(4, textObservable);
                    if (textObservable != null) {
                        passwordFieldText = textObservable.b();
                    } else {
                        passwordFieldText = null;
                    }
                } else {
                    passwordFieldText = null;
                }
                if ((dirtyFlags & 0xc0000040L) != 0) {
                    k<String> errorObservable;
                    if (passwordField != null) {
                        errorObservable = passwordField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(6, errorObservable);
                    if (errorObservable != null) {
                        passwordFieldError = errorObservable.b();
                    } else {
                        passwordFieldError = null;
                    }
                } else {
                    passwordFieldError = null;
                }
                if (viewModelFlags != 0 && passwordField != null) {
                    passwordFieldFocusListener = passwordField.focusChangeListener();
                } else {
                    passwordFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc0008000L) != 0) {
                    i hasErrorObservable;
                    if (passwordField != null) {
                        hasErrorObservable = passwordField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(15, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        passwordFieldHasError = hasErrorObservable.b();
                    } else {
                        passwordFieldHasError = false;
                    }
                } else {
                    passwordFieldHasError = false;
                }
            } else {
                passwordFieldHasError = false;
                passwordFieldText = null;
                passwordFieldFocusListener = null;
                passwordFieldError = null;
            }

            // 0xf2000000 is bits 31, 30, 29, 28 and 25. City's ids sit at the top of the 0-29
            // range, right next to the two control bits.
            if ((dirtyFlags & 0xf2000000L) != 0) {
                FormField cityField;
                if (viewModel != null) {
                    cityField = viewModel.cityField;
                } else {
                    cityField = null;
                }
                if (viewModelFlags != 0 && cityField != null) {
                    cityFieldFocusListener = cityField.focusChangeListener();
                } else {
                    cityFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc2000000L) != 0) {
                    k<String> textObservable;
                    if (cityField != null) {
                        textObservable = cityField.text;
                    } else {
                        textObservable = null;
                    }
                    a(25, textObservable);
                    if (textObservable != null) {
                        cityFieldText = textObservable.b();
                    } else {
                        cityFieldText = null;
                    }
                } else {
                    cityFieldText = null;
                }
                if ((dirtyFlags & 0xd0000000L) != 0) {
                    i hasErrorObservable;
                    if (cityField != null) {
                        hasErrorObservable = cityField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(28, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        cityFieldHasError = hasErrorObservable.b();
                    } else {
                        cityFieldHasError = false;
                    }
                } else {
                    cityFieldHasError = false;
                }
                if ((dirtyFlags & 0xe0000000L) != 0) {
                    k<String> errorObservable;
                    if (cityField != null) {
                        errorObservable = cityField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(29, errorObservable);
                    if (errorObservable != null) {
                        cityFieldError = errorObservable.b();
                    } else {
                        cityFieldError = null;
                    }
                } else {
                    cityFieldError = null;
                }
            } else {
                cityFieldError = null;
                cityFieldText = null;
                cityFieldHasError = false;
                cityFieldFocusListener = null;
            }

            // 0xc1100200 is bits 31, 30, 24, 20 and 9.
            if ((dirtyFlags & 0xc1100200L) != 0) {
                FormField postalCodeField;
                if (viewModel != null) {
                    postalCodeField = viewModel.postalCodeField;
                } else {
                    postalCodeField = null;
                }
                if ((dirtyFlags & 0xc0000200L) != 0) {
                    i hasErrorObservable;
                    if (postalCodeField != null) {
                        hasErrorObservable = postalCodeField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(9, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        postalCodeFieldHasError = hasErrorObservable.b();
                    } else {
                        postalCodeFieldHasError = false;
                    }
                } else {
                    postalCodeFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0100000L) != 0) {
                    k<String> textObservable;
                    if (postalCodeField != null) {
                        textObservable = postalCodeField.text;
                    } else {
                        textObservable = null;
                    }
                    a(20, textObservable);
                    if (textObservable != null) {
                        postalCodeFieldText = textObservable.b();
                    } else {
                        postalCodeFieldText = null;
                    }
                } else {
                    postalCodeFieldText = null;
                }
                if ((dirtyFlags & 0xc1000000L) != 0) {
                    k<String> errorObservable;
                    if (postalCodeField != null) {
                        errorObservable = postalCodeField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(24, errorObservable);
                    if (errorObservable != null) {
                        postalCodeFieldError = errorObservable.b();
                    } else {
                        postalCodeFieldError = null;
                    }
                } else {
                    postalCodeFieldError = null;
                }
            } else {
                postalCodeFieldError = null;
                postalCodeFieldText = null;
                postalCodeFieldHasError = false;
            }

            // 0xc0404800 is bits 31, 30, 22, 14 and 11.
            if ((dirtyFlags & 0xc0404800L) != 0) {
                FormField confirmPasswordField;
                if (viewModel != null) {
                    confirmPasswordField = viewModel.confirmPasswordField;
                } else {
                    confirmPasswordField = null;
                }
                if ((dirtyFlags & 0xc0000800L) != 0) {
                    i hasErrorObservable;
                    if (confirmPasswordField != null) {
                        hasErrorObservable = confirmPasswordField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    a(11, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        confirmPasswordFieldHasError = hasErrorObservable.b();
                    } else {
                        confirmPasswordFieldHasError = false;
                    }
                } else {
                    confirmPasswordFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0004000L) != 0) {
                    k<String> errorObservable;
                    if (confirmPasswordField != null) {
                        errorObservable = confirmPasswordField.error;
                    } else {
                        errorObservable = null;
                    }
                    a(14, errorObservable);
                    if (errorObservable != null) {
                        confirmPasswordFieldError = errorObservable.b();
                    } else {
                        confirmPasswordFieldError = null;
                    }
                } else {
                    confirmPasswordFieldError = null;
                }
                if ((dirtyFlags & 0xc0400000L) != 0) {
                    k<String> textObservable;
                    if (confirmPasswordField != null) {
                        textObservable = confirmPasswordField.text;
                    } else {
                        textObservable = null;
                    }
                    a(22, textObservable);
                    if (textObservable != null) {
                        confirmPasswordFieldText = textObservable.b();
                    } else {
                        confirmPasswordFieldText = null;
                    }
                } else {
                    confirmPasswordFieldText = null;
                }
                if (viewModelFlags != 0 && confirmPasswordField != null) {
                    confirmPasswordFieldFocusListener = confirmPasswordField.focusChangeListener();
                } else {
                    confirmPasswordFieldFocusListener = null;
                }
            } else {
                confirmPasswordFieldFocusListener = null;
                confirmPasswordFieldText = null;
                confirmPasswordFieldError = null;
                confirmPasswordFieldHasError = false;
            }
        } else {
            // Reached only when bits 0-31 are all clear. Every view write below tests a subset of
            // those bits, so none of these defaults reach a view.
            confirmPasswordFieldFocusListener = null;
            emailFieldText = null;
            emailFieldFocusListener = null;
            addressFieldFocusListener = null;
            textWatcher = null;
            passwordFieldFocusListener = null;
            firstNameFieldFocusListener = null;
            emailFieldEnabled = false;
            cityFieldText = null;
            lastNameFieldFocusListener = null;
            postalCodeFieldText = null;
            cityFieldFocusListener = null;
            phoneFieldFocusListener = null;
            firstNameFieldText = null;
            confirmPasswordFieldText = null;
            postalCodeFieldError = null;
            cityFieldError = null;
            phoneFieldError = null;
            lastNameFieldError = null;
            firstNameFieldError = null;
            confirmPasswordFieldError = null;
            emailFieldError = null;
            addressFieldText = null;
            emailFieldVisible = false;
            lastNameFieldVisible = false;
            phoneFieldText = null;
            passwordFieldText = null;
            addressFieldError = null;
            emailFieldHasError = false;
            passwordFieldHasError = false;
            confirmPasswordFieldHasError = false;
            firstNameFieldHasError = false;
            lastNameFieldHasError = false;
            phoneFieldHasError = false;
            addressFieldHasError = false;
            cityFieldHasError = false;
            postalCodeFieldHasError = false;
            lastNameFieldText = null;
            passwordFieldError = null;
        }

        if ((dirtyFlags & 0xc2000000L) != 0) {
            androidx.databinding.a.f_2.a(this.cityInput, cityFieldText);
        }
        // On a new view model or a full rebind, every focus listener is replaced, with null when
        // the model or field is missing. This keeps a previous model's listeners from staying on
        // the inputs.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            this.cityInput.setOnFocusChangeListener(cityFieldFocusListener);
            this.emailInput.setOnFocusChangeListener(emailFieldFocusListener);
            this.passwordInput.setOnFocusChangeListener(passwordFieldFocusListener);
            this.phoneInput.setOnFocusChangeListener(phoneFieldFocusListener);
            this.addressInput.setOnFocusChangeListener(addressFieldFocusListener);
            this.lastNameInput.addTextChangedListener(textWatcher);
            this.lastNameInput.setOnFocusChangeListener(lastNameFieldFocusListener);
            this.confirmPasswordInput.setOnFocusChangeListener(confirmPasswordFieldFocusListener);
            this.firstNameInput.setOnFocusChangeListener(firstNameFieldFocusListener);
        }
        // Bit 31 only, not bit 30. The inverse listeners are attached once per full rebind, and a
        // new view model needs no reattach because each listener reads viewModel when it fires.
        // The three nulls attach no before, on or after text callbacks.
        if ((dirtyFlags & 0x80000000L) != 0) {
            androidx.databinding.a.f_2.b_2 beforeTextChanged = (androidx.databinding.a.f_2.b_2) null;
            androidx.databinding.a.f_2.c_2 onTextChanged = (androidx.databinding.a.f_2.c_2) null;
            androidx.databinding.a.f_2.a_2 afterTextChanged = (androidx.databinding.a.f_2.a_2) null;
            androidx.databinding.a.f_2.a(this.cityInput, beforeTextChanged, onTextChanged, afterTextChanged, firstFieldListener);
            androidx.databinding.a.f_2.a(this.postalCodeInput, beforeTextChanged, onTextChanged, afterTextChanged, secondFieldListener);
            androidx.databinding.a.f_2.a(this.emailInput, beforeTextChanged, onTextChanged, afterTextChanged, thirdFieldListener);
            androidx.databinding.a.f_2.a(this.passwordInput, beforeTextChanged, onTextChanged, afterTextChanged, fourthFieldListener);
            androidx.databinding.a.f_2.a(this.phoneInput, beforeTextChanged, onTextChanged, afterTextChanged, fifthFieldListener);
            androidx.databinding.a.f_2.a(this.addressInput, beforeTextChanged, onTextChanged, afterTextChanged, sixthFieldListener);
            androidx.databinding.a.f_2.a(this.lastNameInput, beforeTextChanged, onTextChanged, afterTextChanged, seventhFieldListener);
            androidx.databinding.a.f_2.a(this.confirmPasswordInput, beforeTextChanged, onTextChanged, afterTextChanged, eighthFieldListener);
            androidx.databinding.a.f_2.a(this.firstNameInput, beforeTextChanged, onTextChanged, afterTextChanged, ninthFieldListener);
        }
        if ((dirtyFlags & 0xc0100000L) != 0) {
            androidx.databinding.a.f_2.a(this.postalCodeInput, postalCodeFieldText);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            this.emailInput.setEnabled(emailFieldEnabled);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            androidx.databinding.a.f_2.a(this.emailInput, emailFieldText);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            androidx.databinding.a.f_2.a(this.passwordInput, passwordFieldText);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            androidx.databinding.a.f_2.a(this.phoneInput, phoneFieldText);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            androidx.databinding.a.f_2.a(this.addressInput, addressFieldText);
        }
        if ((dirtyFlags & 0xc0040000L) != 0) {
            this.emailLayout.setVisibility(VisibilityUtils.toVisibility(emailFieldVisible));
        }
        if ((dirtyFlags & 0xc4000000L) != 0) {
            // The error message and the error flag come from separate ids (26 and 2 for email). A
            // message change and a flag change each touch only their own call. The other eight
            // layouts follow the same split.
            this.emailLayout.setError(emailFieldError);
        }
        if ((dirtyFlags & 0xc0000004L) != 0) {
            this.emailLayout.setErrorEnabled(emailFieldHasError);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            this.passwordLayout.setError(passwordFieldError);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            this.passwordLayout.setErrorEnabled(passwordFieldHasError);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            this.confirmPasswordLayout.setError(confirmPasswordFieldError);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            this.confirmPasswordLayout.setErrorEnabled(confirmPasswordFieldHasError);
        }
        if ((dirtyFlags & 0xc0080000L) != 0) {
            this.firstNameLayout.setError(firstNameFieldError);
        }
        if ((dirtyFlags & 0xc0000080L) != 0) {
            this.firstNameLayout.setErrorEnabled(firstNameFieldHasError);
        }
        if ((dirtyFlags & 0xc0000002L) != 0) {
            this.lastNameLayout.setVisibility(VisibilityUtils.toVisibility(lastNameFieldVisible));
        }
        if ((dirtyFlags & 0xc0200000L) != 0) {
            this.lastNameLayout.setError(lastNameFieldError);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            this.lastNameLayout.setErrorEnabled(lastNameFieldHasError);
        }
        if ((dirtyFlags & 0xc0020000L) != 0) {
            this.phoneLayout.setError(phoneFieldError);
        }
        if ((dirtyFlags & 0xc0002000L) != 0) {
            this.phoneLayout.setErrorEnabled(phoneFieldHasError);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            this.addressLayout.setError(addressFieldError);
        }
        if ((dirtyFlags & 0xc8000000L) != 0) {
            this.addressLayout.setErrorEnabled(addressFieldHasError);
        }
        // City's masks are 0xe0000000 (bits 31, 30, 29) for the message and 0xd0000000 (bits 31,
        // 30, 28) for the flag.
        if ((dirtyFlags & 0xe0000000L) != 0) {
            this.cityLayout.setError(cityFieldError);
        }
        if ((dirtyFlags & 0xd0000000L) != 0) {
            this.cityLayout.setErrorEnabled(cityFieldHasError);
        }
        if ((dirtyFlags & 0xc1000000L) != 0) {
            this.postalCodeLayout.setError(postalCodeFieldError);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            this.postalCodeLayout.setErrorEnabled(postalCodeFieldHasError);
        }
        if ((dirtyFlags & 0xc0000001L) != 0) {
            androidx.databinding.a.f_2.a(this.lastNameInput, lastNameFieldText);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            androidx.databinding.a.f_2.a(this.confirmPasswordInput, confirmPasswordFieldText);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            androidx.databinding.a.f_2.a(this.firstNameInput, firstNameFieldText);
        }
    }
}
