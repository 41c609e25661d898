/*
 * Keeps nine text inputs and their TextInputLayout wrappers in step with a FormViewModel in both
 * directions. From model to view, executeBindings reads each FormField's observables (text, error
 * and hasError, plus visible or enabled for some fields), registers for their changes and pushes
 * the values into the views. Each of those 30 observables owns one bit of the shared dirtyFlags
 * word; onFieldChange sets the bit and executeBindings consumes it under the same lock. From view
 * to model, nine InverseBindingListener fields are attached on a full rebind and copy an input's
 * text into the matching FormField.text. setViewModel and invalidateAll set the high bits that
 * make every field block re-read the model, and requestRebind schedules the pass that applies
 * them.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.utils.FieldTextWatcher;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.FormField;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.viewmodel.FormViewModel;

/**
 * Built through the public constructor, which finds the 19 views under the root. The private
 * constructor wires the view fields and ends with invalidateAll, so the first executeBindings pass
 * is a full rebind that also attaches the inverse text watchers.
 */
public class FormBinding extends FormBindingBase {

    /**
     * Passed to mapBindings as null, so the layout is mapped with no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null as well, so no views are located by id alone; every bound view comes from the indexed
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Serves cityInput. After an edit, the watcher that setTextWatcher installs in executeBindings
     * calls onChange, and the text is copied into viewModel.cityField.text.
     */
    private androidx.databinding.InverseBindingListener firstFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // The text is read first. If any model link below is missing, the edit stays in the
            // view and only the model copy is skipped.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            // The view model is read at edit time, not cached. After setViewModel, edits reach the
            // new model without this listener being attached again.
            FormViewModel formViewModel = viewModel;
            // This null-check chain ends the call quietly when there is no view model, no
            // cityField, or no text observable. In those cases nothing is written and nothing is
            // thrown.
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
            final ObservableField<String> modelCityFieldText;
            if (cityFieldSet) {
                modelCityFieldText = modelCityField.text;
            } else {
                modelCityFieldText = null;
            }

            if (cityFieldSet) {
                if (modelCityFieldText != null) {
                    // Setting the value notifies slot 25, which is registered on this same
                    // observable. Bit 0x2000000 is set and a pass follows.
                    // TextViewBindingAdapter.setText then finds that cityInput already holds this
                    // text and leaves the view alone, so the edit is not echoed back.
                    modelCityFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same read-then-store path for postalCodeInput into viewModel.postalCodeField.text. The store
     * notifies slot 20, so the pass that follows sees bit 0x100000.
     */
    private androidx.databinding.InverseBindingListener secondFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Text is read from postalCodeInput, the input this listener is attached to in the
            // bit-31 block of executeBindings.
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postalCodeInput);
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
            final ObservableField<String> modelPostalCodeFieldText;
            if (postalCodeFieldSet) {
                modelPostalCodeFieldText = modelPostalCodeField.text;
            } else {
                modelPostalCodeFieldText = null;
            }

            if (postalCodeFieldSet) {
                if (modelPostalCodeFieldText != null) {
                    modelPostalCodeFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for emailInput into viewModel.emailField.text. The store notifies slot 3 and sets
     * bit 0x8 for the next pass.
     */
    private androidx.databinding.InverseBindingListener thirdFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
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
            final ObservableField<String> modelEmailFieldText;
            if (emailFieldSet) {
                modelEmailFieldText = modelEmailField.text;
            } else {
                modelEmailFieldText = null;
            }

            if (emailFieldSet) {
                if (modelEmailFieldText != null) {
                    modelEmailFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for passwordInput into viewModel.passwordField.text. The store notifies slot 4 and
     * sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener fourthFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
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
            final ObservableField<String> modelPasswordFieldText;
            if (passwordFieldSet) {
                modelPasswordFieldText = modelPasswordField.text;
            } else {
                modelPasswordFieldText = null;
            }

            if (passwordFieldSet) {
                if (modelPasswordFieldText != null) {
                    modelPasswordFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for phoneInput into viewModel.phoneField.text. The store notifies slot 16 and sets
     * bit 0x10000.
     */
    private androidx.databinding.InverseBindingListener fifthFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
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
            final ObservableField<String> modelPhoneFieldText;
            if (phoneFieldSet) {
                modelPhoneFieldText = modelPhoneField.text;
            } else {
                modelPhoneFieldText = null;
            }

            if (phoneFieldSet) {
                if (modelPhoneFieldText != null) {
                    modelPhoneFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for addressInput into viewModel.addressField.text. The store notifies slot 12 and
     * sets bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener sixthFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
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
            final ObservableField<String> modelAddressFieldText;
            if (addressFieldSet) {
                modelAddressFieldText = modelAddressField.text;
            } else {
                modelAddressFieldText = null;
            }

            if (addressFieldSet) {
                if (modelAddressFieldText != null) {
                    modelAddressFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for lastNameInput into viewModel.lastNameField.text. The store notifies slot 0 and
     * sets bit 0x1. lastNameInput also carries the model's FieldTextWatcher, which sees the same
     * edit on its own.
     */
    private androidx.databinding.InverseBindingListener seventhFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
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
            final ObservableField<String> modelLastNameFieldText;
            if (lastNameFieldSet) {
                modelLastNameFieldText = modelLastNameField.text;
            } else {
                modelLastNameFieldText = null;
            }

            if (lastNameFieldSet) {
                if (modelLastNameFieldText != null) {
                    modelLastNameFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for confirmPasswordInput into viewModel.confirmPasswordField.text. The store
     * notifies slot 22 and sets bit 0x400000.
     */
    private androidx.databinding.InverseBindingListener eighthFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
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
            final ObservableField<String> modelConfirmPasswordFieldText;
            if (confirmPasswordFieldSet) {
                modelConfirmPasswordFieldText = modelConfirmPasswordField.text;
            } else {
                modelConfirmPasswordFieldText = null;
            }

            if (confirmPasswordFieldSet) {
                if (modelConfirmPasswordFieldText != null) {
                    modelConfirmPasswordFieldText.set(value);
                }
            }
        }
    };
    /**
     * Same path for firstNameInput into viewModel.firstNameField.text. The store notifies slot 23
     * and sets bit 0x800000.
     */
    private androidx.databinding.InverseBindingListener ninthFieldListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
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
            final ObservableField<String> modelFirstNameFieldText;
            if (firstNameFieldSet) {
                modelFirstNameFieldText = modelFirstNameField.text;
            } else {
                modelFirstNameFieldText = null;
            }

            if (firstNameFieldSet) {
                if (modelFirstNameFieldText != null) {
                    modelFirstNameFieldText.set(value);
                }
            }
        }
    };
    /**
     * Pending-work mask guarded by synchronized(this). It starts at -1 (every bit set), so
     * hasPendingBindings reports work even before the constructor's invalidateAll narrows it to
     * bit 31. Change handlers OR bits in; executeBindings copies the mask and zeroes it under the
     * same lock.
     */
    private long dirtyFlags = -1L;
    /**
     * The FieldTextWatcher currently attached to lastNameInput. It is kept so the next view-model
     * pass can remove it before adding the new model's watcher. Without it, each setViewModel
     * would leave the old watcher attached next to the new one.
     */
    private FieldTextWatcher boundTextWatcher;
    /**
     * Root of the bound layout. It only has its tag cleared and receives no bound values.
     */
    private final LinearLayout rootLayout;
    /**
     * The nine wrappers take visibility, error text and the error-enabled switch. Their inputs
     * take text, the enabled state and the focus and text listeners.
     */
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
     * bindings holds the 19 views that mapBindings found under root. Index 0 is the root
     * LinearLayout and the odd indices 1 to 17 are the TextInputLayouts. The even indices 2 to 18
     * go to the superclass as inputs; index 14 is the SelectionDialogEditText.
     */
    private FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 30 equals the number of observable slots, ids 0 to 29, used by onFieldChange and
        // updateRegistration. Adding an observed value means raising this count and picking a free
        // bit. A view at one of these indices whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 30
                , (com.google.android.material.textfield.TextInputEditText) bindings[8], (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18], (SelectionDialogEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]);
        // mapBindings located each view by its tag. Once the reference is held in a field, the tag
        // is set to null so it no longer marks the view.
        this.cityInput.setTag(null);
        this.postalCodeInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        // Layout indices follow the same pairing as the inputs: wrapper at an odd index, its input
        // at the next even one (for example emailLayout 1, input 2; lastNameLayout 17, input 18).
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
        // Records this binding on the root view so the binding library can get back to it from the
        // view.
        setRootTag(root);
        // Placed after every view field is assigned, because the pass it schedules writes to all
        // of them. It sets only bit 31, which every mask in executeBindings contains, so the first
        // pass reads every observable and attaches the inverse text watchers.
        invalidateAll();
    }

    /**
     * Finds the 19 bound views (indices 0 to 18) under root, with no includes and no id-only
     * views, then hands them to the private constructor.
     */
    public FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array. The highest index read by the private constructor
        // is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Requests that everything be re-read and re-applied on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any pending field bits. Nothing is lost,
            // because bit 31 is part of every mask tested in executeBindings, and the 0xc0000000
            // test also passes, so listeners are refetched.
            this.dirtyFlags = 0x80000000L;
        }

        // Called after the lock is released; only the flag write needs the monitor.
        requestRebind();
    }

    /**
     * Any set bit counts as pending. The result is false only between an executeBindings snapshot
     * and the next change, setViewModel or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Swaps the model behind all nine fields, including replacing it with null.
     */
    @Override
    public void setViewModel(FormViewModel viewModel) {
        // Stored before the flag is raised, so the pass requested below reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 30 is contained in every field-block mask and in the 0xc0000000 listener test.
            // The next pass therefore re-registers all 30 slots against the new model (registering
            // null when it is null), refetches the focus listeners and swaps the lastNameInput
            // watcher. It does not set bit 31, so the inverse text watchers stay as they are; they
            // read viewModel when an edit happens.
            this.dirtyFlags |= 0x40000000L;
        }

        // Reports a change of this binding's viewModel property to anyone observing it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the slot id given to updateRegistration and the observable that fired. Each case
     * casts to the type registered in that slot and returns true only for a whole-object change; a
     * true result makes the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // Slot ids are not grouped by field in case order. For example, 0, 1, 8 and 21 all belong
        // to lastNameField, and 25, 28 and 29 to cityField. The registration calls in
        // executeBindings are what fix each id's meaning.
        switch (localFieldId) {
            case 0: {
                return onStringFieldChanged0((ObservableField) localFieldObject, fieldId);
            }
            case 1: {
                return onBooleanFieldChanged1((ObservableBoolean) localFieldObject, fieldId);
            }
            case 2: {
                return onBooleanFieldChanged2((ObservableBoolean) localFieldObject, fieldId);
            }
            case 3: {
                return onStringFieldChanged3((ObservableField) localFieldObject, fieldId);
            }
            case 4: {
                return onStringFieldChanged4((ObservableField) localFieldObject, fieldId);
            }
            case 5: {
                return onStringFieldChanged5((ObservableField) localFieldObject, fieldId);
            }
            case 6: {
                return onStringFieldChanged6((ObservableField) localFieldObject, fieldId);
            }
            case 7: {
                return onBooleanFieldChanged7((ObservableBoolean) localFieldObject, fieldId);
            }
            case 8: {
                return onBooleanFieldChanged8((ObservableBoolean) localFieldObject, fieldId);
            }
            case 9: {
                return onBooleanFieldChanged9((ObservableBoolean) localFieldObject, fieldId);
            }
            case 10: {
                return onBooleanFieldChanged10((ObservableBoolean) localFieldObject, fieldId);
            }
            case 11: {
                return onBooleanFieldChanged11((ObservableBoolean) localFieldObject, fieldId);
            }
            case 12: {
                return onStringFieldChanged12((ObservableField) localFieldObject, fieldId);
            }
            case 13: {
                return onBooleanFieldChanged13((ObservableBoolean) localFieldObject, fieldId);
            }
            case 14: {
                return onStringFieldChanged14((ObservableField) localFieldObject, fieldId);
            }
            case 15: {
                return onBooleanFieldChanged15((ObservableBoolean) localFieldObject, fieldId);
            }
            case 16: {
                return onStringFieldChanged16((ObservableField) localFieldObject, fieldId);
            }
            case 17: {
                return onStringFieldChanged17((ObservableField) localFieldObject, fieldId);
            }
            case 18: {
                return onBooleanFieldChanged18((ObservableBoolean) localFieldObject, fieldId);
            }
            case 19: {
                return onStringFieldChanged19((ObservableField) localFieldObject, fieldId);
            }
            case 20: {
                return onStringFieldChanged20((ObservableField) localFieldObject, fieldId);
            }
            case 21: {
                return onStringFieldChanged21((ObservableField) localFieldObject, fieldId);
            }
            case 22: {
                return onStringFieldChanged22((ObservableField) localFieldObject, fieldId);
            }
            case 23: {
                return onStringFieldChanged23((ObservableField) localFieldObject, fieldId);
            }
            case 24: {
                return onStringFieldChanged24((ObservableField) localFieldObject, fieldId);
            }
            case 25: {
                return onStringFieldChanged25((ObservableField) localFieldObject, fieldId);
            }
            case 26: {
                return onStringFieldChanged26((ObservableField) localFieldObject, fieldId);
            }
            case 27: {
                return onBooleanFieldChanged27((ObservableBoolean) localFieldObject, fieldId);
            }
            case 28: {
                return onBooleanFieldChanged28((ObservableBoolean) localFieldObject, fieldId);
            }
            case 29: {
                return onStringFieldChanged29((ObservableField) localFieldObject, fieldId);
            }
        }
        // An id outside 0 to 29 is not one of this binding's slots, so it is ignored and no pass
        // is requested.
        return false;
    }

    /**
     * Slot 0 is registered on lastNameField.text. Its bit 0x1 selects the lastName block, the text
     * read and the setText on lastNameInput.
     */
    private boolean onStringFieldChanged0(ObservableField<String> modelEmailFieldText, int fieldId) {
        // ObservableField and ObservableBoolean report set() with the BR._all id, so that is the
        // only id acted on. Any other id returns false and leaves dirtyFlags untouched.
        if (fieldId == BR._all) {
            // Locked because set() on a model observable may run on any thread, while
            // executeBindings reads and clears the same word.
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered on lastNameField.visible. Bit 0x2 re-reads it and reapplies
     * lastNameLayout's visibility.
     */
    private boolean onBooleanFieldChanged1(ObservableBoolean modelEmailFieldEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered on emailField.hasError. Bit 0x4 leads to emailLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged2(ObservableBoolean modelEmailFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered on emailField.text. Bit 0x8 leads to setText on emailInput.
     */
    private boolean onStringFieldChanged3(ObservableField<String> modelPasswordFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered on passwordField.text. Bit 0x10 leads to setText on passwordInput.
     */
    private boolean onStringFieldChanged4(ObservableField<String> modelConfPasswordFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered on addressField.error. Bit 0x20 leads to addressLayout.setError.
     */
    private boolean onStringFieldChanged5(ObservableField<String> modelFirstNameFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered on passwordField.error. Bit 0x40 leads to passwordLayout.setError.
     */
    private boolean onStringFieldChanged6(ObservableField<String> modelLastNameFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is registered on firstNameField.hasError. Bit 0x80 leads to
     * firstNameLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged7(ObservableBoolean modelConfPasswordFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered on lastNameField.hasError. Bit 0x100 leads to
     * lastNameLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged8(ObservableBoolean modelFirstNameFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is registered on postalCodeField.hasError. Bit 0x200 leads to
     * postalCodeLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged9(ObservableBoolean modelPasswordFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is registered on emailField.enabled. Bit 0x400 leads to emailInput.setEnabled.
     */
    private boolean onBooleanFieldChanged10(ObservableBoolean modelPhoneFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is registered on confirmPasswordField.hasError. Bit 0x800 leads to
     * confirmPasswordLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged11(ObservableBoolean modelLastNameFieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is registered on addressField.text. Bit 0x1000 leads to setText on addressInput.
     */
    private boolean onStringFieldChanged12(ObservableField<String> modelPhoneFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is registered on phoneField.hasError. Bit 0x2000 leads to
     * phoneLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged13(ObservableBoolean modelAddress1FieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is registered on confirmPasswordField.error. Bit 0x4000 leads to
     * confirmPasswordLayout.setError.
     */
    private boolean onStringFieldChanged14(ObservableField<String> modelAddress1FieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is registered on passwordField.hasError. Bit 0x8000 leads to
     * passwordLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged15(ObservableBoolean modelAddress2FieldHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is registered on phoneField.text. Bit 0x10000 leads to setText on phoneInput.
     */
    private boolean onStringFieldChanged16(ObservableField<String> modelAddress1FieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 is registered on phoneField.error. Bit 0x20000 leads to phoneLayout.setError.
     */
    private boolean onStringFieldChanged17(ObservableField<String> modelAddress2FieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 is registered on emailField.visible. Bit 0x40000 reapplies emailLayout's visibility.
     */
    private boolean onBooleanFieldChanged18(ObservableBoolean modelEmailFieldHasError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 is registered on firstNameField.error. Bit 0x80000 leads to
     * firstNameLayout.setError.
     */
    private boolean onStringFieldChanged19(ObservableField<String> modelAddress2FieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 is registered on postalCodeField.text. Bit 0x100000 leads to setText on
     * postalCodeInput.
     */
    private boolean onStringFieldChanged20(ObservableField<String> modelFirstNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 is registered on lastNameField.error. Bit 0x200000 leads to lastNameLayout.setError.
     */
    private boolean onStringFieldChanged21(ObservableField<String> modelPhoneFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 is registered on confirmPasswordField.text. Bit 0x400000 leads to setText on
     * confirmPasswordInput.
     */
    private boolean onStringFieldChanged22(ObservableField<String> modelPasswordFieldErrorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 is registered on firstNameField.text. Bit 0x800000 leads to setText on
     * firstNameInput.
     */
    private boolean onStringFieldChanged23(ObservableField<String> modelPhoneFieldError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 is registered on postalCodeField.error. Bit 0x1000000 leads to
     * postalCodeLayout.setError.
     */
    private boolean onStringFieldChanged24(ObservableField<String> modelLastNameFieldErrorError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 is registered on cityField.text. Bit 0x2000000 leads to setText on cityInput.
     */
    private boolean onStringFieldChanged25(ObservableField<String> modelLastNameFieldText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 is registered on emailField.error. Bit 0x4000000 leads to emailLayout.setError.
     */
    private boolean onStringFieldChanged26(ObservableField<String> modelLastNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27 is registered on addressField.hasError. Bit 0x8000000 leads to
     * addressLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged27(ObservableBoolean modelLastNameFieldHasError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28 is registered on cityField.hasError. Bit 0x10000000 leads to
     * cityLayout.setErrorEnabled.
     */
    private boolean onBooleanFieldChanged28(ObservableBoolean modelAddress1FieldHasError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29 is registered on cityField.error. Bit 0x20000000 leads to cityLayout.setError. It is
     * the last field bit, because bits 30 and 31 carry the view-model and full-rebind requests.
     */
    private boolean onStringFieldChanged29(ObservableField<String> modelAddress1FieldError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each FormField block reads and re-registers only the observables
     * whose bits are set. Then each view setter runs under the same mask that produced its value.
     * A local left null or false by a skipped read is never applied, because each setter's mask
     * equals its read's mask; changing one without the other would push a stale default into a
     * view.
     */
    @Override
    protected void executeBindings() {
        // Start from an empty mask, then take the real one under the lock.
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear in one locked step. A change fired while this pass runs sets a fresh
            // bit and gets its own pass, instead of being wiped when this one finishes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once. If setViewModel runs during the pass, this pass finishes on the
        // old reference and bit 30 brings another pass for the new one.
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
        View.OnFocusChangeListener postalCodeFieldFocusListener;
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
            // Nonzero only when bit 30 or 31 is set. Only then are the text watcher and focus
            // listeners fetched, since they come straight from the model rather than from an
            // observable. Example: a pass with only 0x20000 (phone error) gives 0 here, so nothing
            // is fetched and the 0xc0000000 setter block is skipped.
            long viewModelFlags = dirtyFlags & 0xc0000000L;
            // With no model, the watcher is null, and the setter block then only removes the
            // previously attached one.
            if (viewModelFlags != 0 && viewModel != null) {
                textWatcher = viewModel.textWatcher;
            } else {
                textWatcher = null;
            }

            // Entered when bit 5, 12 or 27 (address error, text, hasError) or either high bit is
            // set. Example: after addressField.text changes, the mask is 0x1000, and 0x1000 &
            // 0xc8001020 is nonzero. Only the text read runs and re-registers slot 12; error and
            // hasError stay null and false and are not applied.
            if ((dirtyFlags & 0xc8001020L) != 0) {
                FormField addressField;
                if (viewModel != null) {
                    addressField = viewModel.addressField;
                } else {
                    addressField = null;
                }
                // Re-registering keeps slot 5 on the current model's error observable. With no
                // model or addressField, null is registered, which drops the old subscription so
                // the former model no longer triggers passes.
                if ((dirtyFlags & 0xc0000020L) != 0) {
                    ObservableField<String> errorObservable;
                    if (addressField != null) {
                        errorObservable = addressField.error;
                    } else {
                        errorObservable = null;
                    }
                    // Registration happens before get(), so the slot follows exactly the
                    // observable whose value is applied.
                    updateRegistration(5, errorObservable);
                    if (errorObservable != null) {
                        addressFieldError = errorObservable.get();
                    } else {
                        addressFieldError = null;
                    }
                } else {
                    addressFieldError = null;
                }
                // Fetched only on a model change or full rebind. On a pass driven only by field
                // bits this stays null, but the listener setter is skipped then, so addressInput
                // keeps its current listener.
                if (viewModelFlags != 0 && addressField != null) {
                    addressFieldFocusListener = addressField.focusChangeListener();
                } else {
                    addressFieldFocusListener = null;
                }
                // Bit 12 or a high bit: reread address text for addressInput.
                if ((dirtyFlags & 0xc0001000L) != 0) {
                    ObservableField<String> textObservable;
                    if (addressField != null) {
                        textObservable = addressField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(12, textObservable);
                    if (textObservable != null) {
                        addressFieldText = textObservable.get();
                    } else {
                        addressFieldText = null;
                    }
                } else {
                    addressFieldText = null;
                }
                // Bit 27 or a high bit: reread address hasError. The fallback false is what
                // reaches setErrorEnabled when there is no model.
                if ((dirtyFlags & 0xc8000000L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (addressField != null) {
                        hasErrorObservable = addressField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(27, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        addressFieldHasError = hasErrorObservable.get();
                    } else {
                        addressFieldHasError = false;
                    }
                } else {
                    addressFieldHasError = false;
                }
            } else {
                // Block skipped entirely. These defaults never reach a view, because each address
                // setter's mask lies inside 0xc8001020 and none of its bits are set either.
                addressFieldHasError = false;
                addressFieldError = null;
                addressFieldFocusListener = null;
                addressFieldText = null;
            }

            // lastNameField uses four slots: 0 text, 1 visible, 8 hasError, 21 error. Its input is
            // also the only one that gets the model's FieldTextWatcher.
            if ((dirtyFlags & 0xc0200103L) != 0) {
                FormField lastNameField;
                if (viewModel != null) {
                    lastNameField = viewModel.lastNameField;
                } else {
                    lastNameField = null;
                }
                // Bit 0 or a high bit: reread last-name text.
                if ((dirtyFlags & 0xc0000001L) != 0) {
                    ObservableField<String> textObservable;
                    if (lastNameField != null) {
                        textObservable = lastNameField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(0, textObservable);
                    if (textObservable != null) {
                        lastNameFieldText = textObservable.get();
                    } else {
                        lastNameFieldText = null;
                    }
                } else {
                    lastNameFieldText = null;
                }
                // visible falls back to false with no model or field. On a bit-30 pass with a null
                // model, that false is what reaches toVisibility for lastNameLayout.
                if ((dirtyFlags & 0xc0000002L) != 0) {
                    ObservableBoolean visibleObservable;
                    if (lastNameField != null) {
                        visibleObservable = lastNameField.visible;
                    } else {
                        visibleObservable = null;
                    }
                    updateRegistration(1, visibleObservable);
                    if (visibleObservable != null) {
                        lastNameFieldVisible = visibleObservable.get();
                    } else {
                        lastNameFieldVisible = false;
                    }
                } else {
                    lastNameFieldVisible = false;
                }
                // Bit 8 or a high bit: reread last-name hasError.
                if ((dirtyFlags & 0xc0000100L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (lastNameField != null) {
                        hasErrorObservable = lastNameField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(8, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        lastNameFieldHasError = hasErrorObservable.get();
                    } else {
                        lastNameFieldHasError = false;
                    }
                } else {
                    lastNameFieldHasError = false;
                }
                // Bit 21 or a high bit: reread last-name error text.
                if ((dirtyFlags & 0xc0200000L) != 0) {
                    ObservableField<String> errorObservable;
                    if (lastNameField != null) {
                        errorObservable = lastNameField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(21, errorObservable);
                    if (errorObservable != null) {
                        lastNameFieldError = errorObservable.get();
                    } else {
                        lastNameFieldError = null;
                    }
                } else {
                    lastNameFieldError = null;
                }
                // Listener fetched only when viewModelFlags is nonzero, as for every field.
                if (viewModelFlags != 0 && lastNameField != null) {
                    lastNameFieldFocusListener = lastNameField.focusChangeListener();
                } else {
                    lastNameFieldFocusListener = null;
                }
            } else {
                // Defaults for the skipped block; no last-name setter mask can match when this
                // branch runs.
                lastNameFieldError = null;
                lastNameFieldFocusListener = null;
                lastNameFieldVisible = false;
                lastNameFieldHasError = false;
                lastNameFieldText = null;
            }

            // Phone uses slots 13 hasError, 16 text and 17 error.
            if ((dirtyFlags & 0xc0032000L) != 0) {
                FormField phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.phoneField;
                } else {
                    phoneField = null;
                }
                // Phone's focus listener is taken before its observables; order between the reads
                // does not change the result, because each writes a separate local.
                if (viewModelFlags != 0 && phoneField != null) {
                    phoneFieldFocusListener = phoneField.focusChangeListener();
                } else {
                    phoneFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc0002000L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (phoneField != null) {
                        hasErrorObservable = phoneField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(13, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        phoneFieldHasError = hasErrorObservable.get();
                    } else {
                        phoneFieldHasError = false;
                    }
                } else {
                    phoneFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0010000L) != 0) {
                    ObservableField<String> textObservable;
                    if (phoneField != null) {
                        textObservable = phoneField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(16, textObservable);
                    if (textObservable != null) {
                        phoneFieldText = textObservable.get();
                    } else {
                        phoneFieldText = null;
                    }
                } else {
                    phoneFieldText = null;
                }
                if ((dirtyFlags & 0xc0020000L) != 0) {
                    ObservableField<String> errorObservable;
                    if (phoneField != null) {
                        errorObservable = phoneField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(17, errorObservable);
                    if (errorObservable != null) {
                        phoneFieldError = errorObservable.get();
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

            // Email uses five slots: 2 hasError, 3 text, 10 enabled, 18 visible, 26 error. It is
            // the only field whose enabled flag is bound.
            if ((dirtyFlags & 0xc404040cL) != 0) {
                FormField emailField;
                if (viewModel != null) {
                    emailField = viewModel.emailField;
                } else {
                    emailField = null;
                }
                // Bit 2 or a high bit: reread email hasError.
                if ((dirtyFlags & 0xc0000004L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (emailField != null) {
                        hasErrorObservable = emailField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(2, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        emailFieldHasError = hasErrorObservable.get();
                    } else {
                        emailFieldHasError = false;
                    }
                } else {
                    emailFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0000008L) != 0) {
                    ObservableField<String> textObservable;
                    if (emailField != null) {
                        textObservable = emailField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(3, textObservable);
                    if (textObservable != null) {
                        emailFieldText = textObservable.get();
                    } else {
                        emailFieldText = null;
                    }
                } else {
                    emailFieldText = null;
                }
                // With no model or emailField, enabled reads false. On a view-model pass,
                // emailInput.setEnabled(false) then runs, so a null model leaves the email input
                // disabled.
                if ((dirtyFlags & 0xc0000400L) != 0) {
                    ObservableBoolean enabledObservable;
                    if (emailField != null) {
                        enabledObservable = emailField.enabled;
                    } else {
                        enabledObservable = null;
                    }
                    updateRegistration(10, enabledObservable);
                    if (enabledObservable != null) {
                        emailFieldEnabled = enabledObservable.get();
                    } else {
                        emailFieldEnabled = false;
                    }
                } else {
                    emailFieldEnabled = false;
                }
                // Same false fallback for visible, which reaches toVisibility for emailLayout.
                if ((dirtyFlags & 0xc0040000L) != 0) {
                    ObservableBoolean visibleObservable;
                    if (emailField != null) {
                        visibleObservable = emailField.visible;
                    } else {
                        visibleObservable = null;
                    }
                    updateRegistration(18, visibleObservable);
                    if (visibleObservable != null) {
                        emailFieldVisible = visibleObservable.get();
                    } else {
                        emailFieldVisible = false;
                    }
                } else {
                    emailFieldVisible = false;
                }
                // Bit 26 or a high bit: reread email error text.
                if ((dirtyFlags & 0xc4000000L) != 0) {
                    ObservableField<String> errorObservable;
                    if (emailField != null) {
                        errorObservable = emailField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(26, errorObservable);
                    if (errorObservable != null) {
                        emailFieldError = errorObservable.get();
                    } else {
                        emailFieldError = null;
                    }
                } else {
                    emailFieldError = null;
                }
                // Email focus listener, fetched on model change or full rebind only.
                if (viewModelFlags != 0 && emailField != null) {
                    emailFieldFocusListener = emailField.focusChangeListener();
                } else {
                    emailFieldFocusListener = null;
                }
            } else {
                // Skipped-block defaults; unused, since every email setter mask lies within
                // 0xc404040c.
                emailFieldVisible = false;
                emailFieldError = null;
                emailFieldFocusListener = null;
                emailFieldHasError = false;
                emailFieldText = null;
                emailFieldEnabled = false;
            }

            // First name uses slots 7 hasError, 19 error and 23 text.
            if ((dirtyFlags & 0xc0880080L) != 0) {
                FormField firstNameField;
                if (viewModel != null) {
                    firstNameField = viewModel.firstNameField;
                } else {
                    firstNameField = null;
                }
                if ((dirtyFlags & 0xc0000080L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (firstNameField != null) {
                        hasErrorObservable = firstNameField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(7, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        firstNameFieldHasError = hasErrorObservable.get();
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
                    ObservableField<String> errorObservable;
                    if (firstNameField != null) {
                        errorObservable = firstNameField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(19, errorObservable);
                    if (errorObservable != null) {
                        firstNameFieldError = errorObservable.get();
                    } else {
                        firstNameFieldError = null;
                    }
                } else {
                    firstNameFieldError = null;
                }
                if ((dirtyFlags & 0xc0800000L) != 0) {
                    ObservableField<String> textObservable;
                    if (firstNameField != null) {
                        textObservable = firstNameField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(23, textObservable);
                    if (textObservable != null) {
                        firstNameFieldText = textObservable.get();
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

            // Password uses slots 4 text, 6 error and 15 hasError.
            if ((dirtyFlags & 0xc0008050L) != 0) {
                FormField passwordField;
                if (viewModel != null) {
                    passwordField = viewModel.passwordField;
                } else {
                    passwordField = null;
                }
                if ((dirtyFlags & 0xc0000010L) != 0) {
                    ObservableField<String> textObservable;
                    if (passwordField != null) {
                        textObservable = passwordField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(4, textObservable);
                    if (textObservable != null) {
                        passwordFieldText = textObservable.get();
                    } else {
                        passwordFieldText = null;
                    }
                } else {
                    passwordFieldText = null;
                }
                if ((dirtyFlags & 0xc0000040L) != 0) {
                    ObservableField<String> errorObservable;
                    if (passwordField != null) {
                        errorObservable = passwordField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(6, errorObservable);
                    if (errorObservable != null) {
                        passwordFieldError = errorObservable.get();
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
                    ObservableBoolean hasErrorObservable;
                    if (passwordField != null) {
                        hasErrorObservable = passwordField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(15, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        passwordFieldHasError = hasErrorObservable.get();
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

            // City's slots sit at the top of the field range, bits 25, 28 and 29, so together with
            // bits 30 and 31 its mask reads 0xf2000000.
            if ((dirtyFlags & 0xf2000000L) != 0) {
                FormField cityField;
                if (viewModel != null) {
                    cityField = viewModel.cityField;
                } else {
                    cityField = null;
                }
                // City focus listener, fetched only on model change or full rebind.
                if (viewModelFlags != 0 && cityField != null) {
                    cityFieldFocusListener = cityField.focusChangeListener();
                } else {
                    cityFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc2000000L) != 0) {
                    ObservableField<String> textObservable;
                    if (cityField != null) {
                        textObservable = cityField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(25, textObservable);
                    if (textObservable != null) {
                        cityFieldText = textObservable.get();
                    } else {
                        cityFieldText = null;
                    }
                } else {
                    cityFieldText = null;
                }
                // 0xd0000000 is bit 28 plus the two high bits: reread city hasError.
                if ((dirtyFlags & 0xd0000000L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (cityField != null) {
                        hasErrorObservable = cityField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(28, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        cityFieldHasError = hasErrorObservable.get();
                    } else {
                        cityFieldHasError = false;
                    }
                } else {
                    cityFieldHasError = false;
                }
                // 0xe0000000 is bit 29 plus the two high bits: reread city error text.
                if ((dirtyFlags & 0xe0000000L) != 0) {
                    ObservableField<String> errorObservable;
                    if (cityField != null) {
                        errorObservable = cityField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(29, errorObservable);
                    if (errorObservable != null) {
                        cityFieldError = errorObservable.get();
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

            // Postal code uses slots 9 hasError, 20 text and 24 error.
            if ((dirtyFlags & 0xc1100200L) != 0) {
                FormField postalCodeField;
                if (viewModel != null) {
                    postalCodeField = viewModel.postalCodeField;
                } else {
                    postalCodeField = null;
                }
                if (viewModelFlags != 0 && postalCodeField != null) {
                    postalCodeFieldFocusListener = postalCodeField.focusChangeListener();
                } else {
                    postalCodeFieldFocusListener = null;
                }
                if ((dirtyFlags & 0xc0000200L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (postalCodeField != null) {
                        hasErrorObservable = postalCodeField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(9, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        postalCodeFieldHasError = hasErrorObservable.get();
                    } else {
                        postalCodeFieldHasError = false;
                    }
                } else {
                    postalCodeFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0100000L) != 0) {
                    ObservableField<String> textObservable;
                    if (postalCodeField != null) {
                        textObservable = postalCodeField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(20, textObservable);
                    if (textObservable != null) {
                        postalCodeFieldText = textObservable.get();
                    } else {
                        postalCodeFieldText = null;
                    }
                } else {
                    postalCodeFieldText = null;
                }
                if ((dirtyFlags & 0xc1000000L) != 0) {
                    ObservableField<String> errorObservable;
                    if (postalCodeField != null) {
                        errorObservable = postalCodeField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(24, errorObservable);
                    if (errorObservable != null) {
                        postalCodeFieldError = errorObservable.get();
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
                postalCodeFieldFocusListener = null;
            }

            // Confirm password uses slots 11 hasError, 14 error and 22 text.
            if ((dirtyFlags & 0xc0404800L) != 0) {
                FormField confirmPasswordField;
                if (viewModel != null) {
                    confirmPasswordField = viewModel.confirmPasswordField;
                } else {
                    confirmPasswordField = null;
                }
                if ((dirtyFlags & 0xc0000800L) != 0) {
                    ObservableBoolean hasErrorObservable;
                    if (confirmPasswordField != null) {
                        hasErrorObservable = confirmPasswordField.hasError;
                    } else {
                        hasErrorObservable = null;
                    }
                    updateRegistration(11, hasErrorObservable);
                    if (hasErrorObservable != null) {
                        confirmPasswordFieldHasError = hasErrorObservable.get();
                    } else {
                        confirmPasswordFieldHasError = false;
                    }
                } else {
                    confirmPasswordFieldHasError = false;
                }
                if ((dirtyFlags & 0xc0004000L) != 0) {
                    ObservableField<String> errorObservable;
                    if (confirmPasswordField != null) {
                        errorObservable = confirmPasswordField.error;
                    } else {
                        errorObservable = null;
                    }
                    updateRegistration(14, errorObservable);
                    if (errorObservable != null) {
                        confirmPasswordFieldError = errorObservable.get();
                    } else {
                        confirmPasswordFieldError = null;
                    }
                } else {
                    confirmPasswordFieldError = null;
                }
                if ((dirtyFlags & 0xc0400000L) != 0) {
                    ObservableField<String> textObservable;
                    if (confirmPasswordField != null) {
                        textObservable = confirmPasswordField.text;
                    } else {
                        textObservable = null;
                    }
                    updateRegistration(22, textObservable);
                    if (textObservable != null) {
                        confirmPasswordFieldText = textObservable.get();
                    } else {
                        confirmPasswordFieldText = null;
                    }
                } else {
                    confirmPasswordFieldText = null;
                }
                // Confirm-password focus listener, fetched on model change or full rebind only.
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
            // No bit in the low 32 is set, so no setter below can match. These assignments exist
            // only to satisfy Java's definite-assignment rule for the locals.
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
            postalCodeFieldFocusListener = null;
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

        // Setters start here, each under its read's mask. TextViewBindingAdapter.setText leaves
        // the view untouched when the text already matches, so text that came from this input
        // through its inverse listener is not written back.
        if ((dirtyFlags & 0xc2000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, cityFieldText);
        }
        // Bit 30 or 31: install the listeners taken from the current model. A null listener
        // replaces the old model's listener, so a null view model leaves these inputs with no
        // focus listener.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            this.cityInput.setOnFocusChangeListener(cityFieldFocusListener);
            this.emailInput.setOnFocusChangeListener(emailFieldFocusListener);
            this.passwordInput.setOnFocusChangeListener(passwordFieldFocusListener);
            this.phoneInput.setOnFocusChangeListener(phoneFieldFocusListener);
            this.addressInput.setOnFocusChangeListener(addressFieldFocusListener);
            this.postalCodeInput.setOnFocusChangeListener(postalCodeFieldFocusListener);
            // Remove the previous pass's watcher first; otherwise lastNameInput would keep the old
            // model's watcher alongside the new one.
            if (boundTextWatcher != null) {
                this.lastNameInput.removeTextChangedListener(boundTextWatcher);
            }
            // Updated even when the new watcher is null, so the next pass has nothing stale to
            // remove.
            boundTextWatcher = textWatcher;
            if (textWatcher != null) {
                this.lastNameInput.addTextChangedListener(textWatcher);
            }
            this.lastNameInput.setOnFocusChangeListener(lastNameFieldFocusListener);
            this.confirmPasswordInput.setOnFocusChangeListener(confirmPasswordFieldFocusListener);
            this.firstNameInput.setOnFocusChangeListener(firstNameFieldFocusListener);
        }
        // Only bit 31 reaches this block, so the inverse listeners are attached on a full rebind,
        // not on setViewModel. They look up viewModel at edit time, so they need no re-attaching
        // when the model changes. setTextWatcher also replaces the watcher it attached earlier on
        // the same view, so repeated invalidateAll calls do not stack them.
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Typed nulls for the before, on and after callbacks. The only work the installed
            // watcher does is call the InverseBindingListener after each change.
            androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null;
            androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged onTextChanged = (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null;
            androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChanged = (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null;
            // Pairs follow the listener fields by position: the first to cityInput, the second to
            // postalCodeInput, on through the ninth to firstNameInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, beforeTextChanged, onTextChanged, afterTextChanged, firstFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, beforeTextChanged, onTextChanged, afterTextChanged, secondFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, beforeTextChanged, onTextChanged, afterTextChanged, thirdFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, beforeTextChanged, onTextChanged, afterTextChanged, fourthFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, beforeTextChanged, onTextChanged, afterTextChanged, fifthFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, beforeTextChanged, onTextChanged, afterTextChanged, sixthFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, beforeTextChanged, onTextChanged, afterTextChanged, seventhFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, beforeTextChanged, onTextChanged, afterTextChanged, eighthFieldListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, beforeTextChanged, onTextChanged, afterTextChanged, ninthFieldListener);
        }
        // Bit 20 or a high bit: apply postal-code text.
        if ((dirtyFlags & 0xc0100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeInput, postalCodeFieldText);
        }
        // emailInput is the only input whose enabled state is bound; the other inputs keep the
        // state the layout gives them.
        if ((dirtyFlags & 0xc0000400L) != 0) {
            this.emailInput.setEnabled(emailFieldEnabled);
        }
        if ((dirtyFlags & 0xc0000008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, emailFieldText);
        }
        if ((dirtyFlags & 0xc0000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordFieldText);
        }
        if ((dirtyFlags & 0xc0010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneFieldText);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, addressFieldText);
        }
        // toVisibility converts slot 18's boolean into a view visibility value for emailLayout.
        if ((dirtyFlags & 0xc0040000L) != 0) {
            this.emailLayout.setVisibility(ViewBindingAdapter.toVisibility(emailFieldVisible));
        }
        // Error text (slot 26) and the error switch (slot 2) come from separate observables and
        // are applied on their own masks. When both change in one pass, setErrorEnabled runs
        // second.
        if ((dirtyFlags & 0xc4000000L) != 0) {
            this.emailLayout.setError(emailFieldError);
        }
        // Bit 2 or a high bit: apply email hasError.
        if ((dirtyFlags & 0xc0000004L) != 0) {
            this.emailLayout.setErrorEnabled(emailFieldHasError);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            this.passwordLayout.setError(passwordFieldError);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            this.passwordLayout.setErrorEnabled(passwordFieldHasError);
        }
        // Confirm-password error text, slot 14. Its switch follows from slot 11 just below.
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
            this.lastNameLayout.setVisibility(ViewBindingAdapter.toVisibility(lastNameFieldVisible));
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
        // Address error switch, slot 27. It uses 0xc8000000, unlike the text and error masks of
        // the same field.
        if ((dirtyFlags & 0xc8000000L) != 0) {
            this.addressLayout.setErrorEnabled(addressFieldHasError);
        }
        // City error text uses slot 29's mask, and the error switch below uses slot 28's.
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
        // Slot 0 drives lastNameInput's text. When this call changes the text, the model's
        // FieldTextWatcher attached above is notified of it too.
        if ((dirtyFlags & 0xc0000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, lastNameFieldText);
        }
        if ((dirtyFlags & 0xc0400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordFieldText);
        }
        if ((dirtyFlags & 0xc0800000L) != 0) {
            // Slot 23 drives firstNameInput's text. It is the last setter, and the applied mask is
            // discarded when the pass ends.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, firstNameFieldText);
        }
    }
}
