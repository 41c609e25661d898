/*
 * Binds an account form, with email, password and confirmation fields, an included toolbar and an
 * included loading button, to its view models. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the views. Each field model is watched through its text, error and
 * hasError observables, and three inverse listeners copy typed text back into the matching model.
 * The included bindings receive their inputs first and are executed last.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;
import com.prolificinteractive.heimdall.PasswordValidationView;

/**
 * Views are read from a slot array built by mapBindings. Observable slots 0 to 10 each map to
 * dirty bit 1 << slot, and the regular variables use bits 0x800 and up.
 */
public class AccountFormBinding extends PasswordFormBaseBinding {

    /**
     * Thirteen view slots. The root (slot 0) includes the toolbar layout into slot 9, and the
     * button container (slot 1) includes the loading-button layout into slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts BINDING_SPEC;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        BINDING_SPEC = new ViewDataBinding.IncludedLayouts(13);
        BINDING_SPEC.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{9},
                new int[]{R.layout.include_toolbar_binding});
        BINDING_SPEC.setIncludes(1, new String[]{"include_button_with_loading"}, new int[]{10},
                new int[]{R.layout.include_button_with_loading});

        // These views carry no binding tag and are found by id: the validation view goes into slot
        // 11 and the info text into slot 12.
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.password_validation_view, 11);
        VIEW_ID_MAP.put(R.id.info_text, 12);
    }

    private final CoordinatorLayout rootLayout;
    private final LinearLayout buttonContainer;
    private final BaseAppBarBinding includeToolbar;
    private final ButtonBaseBinding includeButton;
    private final TextInputLayout emailLayout;
    private final TextInputLayout passwordLayout3;
    private final TextView errorText2;
    /**
     * Bits 0x1 to 0x400 mark changes reported for observable slots 0 to 10. setViewModel and
     * setModel also set 0x2 and 0x10. Bits 0x800, 0x1000, 0x2000, 0x4000, 0x8000 and 0x10000 mark
     * the confirmModel, onShowClick, visible, onToggleClick, emailModel and passwordModel setters.
     * 0x20000 forces every binding to run. All access is guarded by this.
     */
    private long mDirtyFlags = -1;

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 13-element array indexed by the slots
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, BINDING_SPEC, VIEW_ID_MAP));
    }

    private AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding registers, 0 to 10, which matches the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 11,
                (TextInputEditText) bindings[3], (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], (TextInputEditText) bindings[7],
                (PasswordValidationView) bindings[11], (TextView) bindings[12]);
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls getClickBinder on it.
        ensureBindingComponentIsNotNull(ClickBinder.class);

        // Clears the binding tag that mapBindings used to find this view. The same is done for
        // each tagged view below.
        this.emailInput.setTag(null);

        this.includeToolbar = (BaseAppBarBinding) bindings[9];
        // Marks the include as contained in this binding, so its rebinds are driven through this
        // binding's executeBindings.
        setContainedBinding(this.includeToolbar);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.buttonContainer = (LinearLayout) bindings[1];
        this.buttonContainer.setTag(null);

        this.includeButton = (ButtonBaseBinding) bindings[10];

        setContainedBinding(this.includeButton);

        this.emailLayout = (TextInputLayout) bindings[2];
        this.emailLayout.setTag(null);

        this.passwordLayout3 = (TextInputLayout) bindings[6];
        this.passwordLayout3.setTag(null);

        this.errorText2 = (TextView) bindings[8];
        this.errorText2.setTag(null);

        this.passwordInput.setTag(null);

        this.passwordLayout.setTag(null);

        this.confirmInput.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        // Starts with the full-refresh bit, so the first pass sets every view, including the text
        // watchers and button label that are bound only under 0x20000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x20000 is part of every mask tested in executeBindings,
            // so any other pending bit adds nothing until the next pass.
            mDirtyFlags = 0x20000L;
        }

        // The includes are invalidated too, so their views are rebuilt in the same pass.
        this.includeToolbar.invalidateAll();

        this.includeButton.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includeButton.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(NavigationViewModel viewModel) {
        // Slot 1 observes the navigation view model. Registering null drops the listener left on
        // the previous model.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x2 reaches only includeToolbar.setModel. requestRebind schedules
            // executeBindings instead of running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setConfirmModel(FieldValidationViewModel confirmModel) {
        // confirmModel itself is not observed. Its text, hasError and error fields are registered
        // in slots 3, 7 and 10 when executeBindings reads them.
        this.confirmModel = confirmModel;

        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.confirmModel);
        super.requestRebind();
    }

    @Override
    public void setOnShowClick(View.OnClickListener onShowClick) {
        this.onShowClick = onShowClick;

        synchronized (this) {
            // Bit 0x1000 reaches only includeButton.setClickListener.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.onShowClick);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // visible drives the loading state of the included button (bit 0x2000), not the visibility
        // of this layout.
        this.visible = visible;

        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setOnToggleClick(View.OnClickListener onToggleClick) {
        this.onToggleClick = onToggleClick;

        synchronized (this) {
            // Bit 0x4000 reaches only the ClickBinder call on errorText2.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.onToggleClick);
        super.requestRebind();
    }

    @Override
    public void setModel(MessageViewModel model) {
        // Slot 4 observes the message model. Replacing the model and a change reported by it both
        // set 0x10, which leads to showSnackbar.
        updateRegistration(4, model);
        this.model = model;

        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setEmailModel(FieldValidationViewModel emailModel) {
        // Only the reference is stored here. emailModel's text, error and hasError are observed in
        // slots 2, 8 and 9.
        this.emailModel = emailModel;

        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.emailModel);
        super.requestRebind();
    }

    @Override
    public void setPasswordModel(FieldValidationViewModel passwordModel) {
        // passwordModel's hasError, error and text are observed in slots 0, 5 and 6, registered
        // during executeBindings.
        this.passwordModel = passwordModel;

        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.passwordModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a callback by the slot it was registered under. Whatever its name, the
        // handler for slot n sets bit 1 << n. For example, slot 3 holds confirmModel.text, so its
        // change sets 0x8 and rebinds confirmInput. A callback for an unregistered slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeFlagObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
            case 2:
                return onChangeEmailText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePasswordText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeModel((MessageViewModel) object, fieldId);
            case 5:
                return onChangeConfirmText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeErrorText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFlagObservable(androidx.databinding.ObservableBoolean flagObservable, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the slot dirty and return true, which requests
            // a rebind. Any specific property id falls through and is ignored.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.databinding.model.NavigationViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmailText(ObservableField<String> emailText, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePasswordText(ObservableField<String> passwordText, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeModel(MessageViewModel model, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeConfirmText(ObservableField<String> confirmText, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHintText(ObservableField<String> hintText, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean enabledFlag, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorText(ObservableField<String> errorText, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean visibleFlag, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Takes and clears the flags under the lock. A setter that runs during this pass sets a
        // fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied once, so every view in this pass sees one consistent set of values.
        com.torvolio.android.databinding.model.NavigationViewModel viewModel = this.viewModel;

        FieldValidationViewModel confirmModel = this.confirmModel;

        View.OnClickListener onShowClick = this.onShowClick;
        boolean visible = this.visible;
        View.OnClickListener onToggleClick = this.onToggleClick;
        MessageViewModel model = this.model;

        FieldValidationViewModel emailModel = this.emailModel;
        FieldValidationViewModel passwordModel = this.passwordModel;

        // Each group mask combines a model's own setter bit with its observed slots and 0x20000.
        // Confirm 0x20c88 is 0x800 plus slots 3, 7 and 10. Email 0x28304 is 0x8000 plus slots 2, 8
        // and 9. Password 0x30061 is 0x10000 plus slots 0, 5 and 6.
        long dirtyFlagsAnd2 = dirtyFlags & 0x20002L;
        long dirtyFlagsAnd9 = dirtyFlags & 0x20c88L;
        long dirtyFlagsAnd3 = dirtyFlags & 0x21000L;
        long dirtyFlagsAnd5 = dirtyFlags & 0x22000L;
        long dirtyFlagsAnd6 = dirtyFlags & 0x24000L;
        long dirtyFlagsAnd4 = dirtyFlags & 0x20010L;
        long dirtyFlagsAnd15 = dirtyFlags & 0x28304L;
        long dirtyFlagsAnd21 = dirtyFlags & 0x30061L;

        String confirmModelText = null;
        View.OnFocusChangeListener confirmModelOnFocusChange = null;
        boolean confirmModelHasErrorValue = false;
        String confirmModelError = null;
        // Example: confirmModel.error changes, and slot 10 sets 0x400. 0x20c88 & 0x400 is nonzero,
        // so this block runs, but only the 0x20c00 test passes. Just the error string is re-read,
        // and only passwordLayout3.setError runs below.
        if (dirtyFlagsAnd9 != 0) {

            if ((dirtyFlags & 0x20808L) != 0) {
                ObservableField<String> confirmModelTextField = null;
                if (confirmModel != null) {
                    confirmModelTextField = confirmModel.text;
                }
                // Re-registers slot 3 against the current model's text field. A null model or
                // field registers null, which unregisters the old one and leaves confirmModelText
                // null.
                updateRegistration(3, confirmModelTextField);

                if (confirmModelTextField != null) {
                    confirmModelText = confirmModelTextField.get();
                }
            }
            if (((dirtyFlags & 0x20800L) != 0) && (confirmModel != null)) {
                // The focus listener is not observable, so it is re-read only when the model
                // itself is replaced or on a full refresh.
                confirmModelOnFocusChange = confirmModel.getFocusListener();
            }
            if ((dirtyFlags & 0x20880L) != 0) {
                ObservableBoolean confirmModelHasError = null;
                if (confirmModel != null) {
                    confirmModelHasError = confirmModel.hasError;
                }
                updateRegistration(7, confirmModelHasError);

                if (confirmModelHasError != null) {
                    confirmModelHasErrorValue = confirmModelHasError.get();
                }
            }
            if ((dirtyFlags & 0x20c00L) != 0) {
                ObservableField<String> confirmModelErrorField = null;
                if (confirmModel != null) {
                    confirmModelErrorField = confirmModel.error;
                }
                updateRegistration(10, confirmModelErrorField);

                if (confirmModelErrorField != null) {
                    confirmModelError = confirmModelErrorField.get();
                }
            }
        }

        String emailModelText = null;
        View.OnFocusChangeListener emailModelOnFocusChange = null;
        boolean emailModelHasErrorValue = false;
        String emailModelError = null;
        // Same pattern for the email model. When the model is null, the null and false defaults
        // are still written to the views below, which clears them.
        if (dirtyFlagsAnd15 != 0) {

            if ((dirtyFlags & 0x28004L) != 0) {
                ObservableField<String> emailModelTextField = null;
                if (emailModel != null) {
                    emailModelTextField = emailModel.text;
                }
                updateRegistration(2, emailModelTextField);

                if (emailModelTextField != null) {
                    emailModelText = emailModelTextField.get();
                }
            }
            if (((dirtyFlags & 0x28000L) != 0) && (emailModel != null)) {
                emailModelOnFocusChange = emailModel.getFocusListener();
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                ObservableField<String> emailModelErrorField = null;
                if (emailModel != null) {
                    emailModelErrorField = emailModel.error;
                }
                updateRegistration(8, emailModelErrorField);

                if (emailModelErrorField != null) {
                    emailModelError = emailModelErrorField.get();
                }
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                ObservableBoolean emailModelHasError = null;
                if (emailModel != null) {
                    emailModelHasError = emailModel.hasError;
                }
                updateRegistration(9, emailModelHasError);

                if (emailModelHasError != null) {
                    emailModelHasErrorValue = emailModelHasError.get();
                }
            }
        }

        View.OnFocusChangeListener passwordModelOnFocusChange = null;
        boolean passwordModelHasErrorValue = false;
        String passwordModelError = null;
        String passwordModelText = null;
        if (dirtyFlagsAnd21 != 0) {

            // A plain read, refreshed only when passwordModel is replaced (0x10000) or on a full
            // refresh.
            passwordModelOnFocusChange = ((dirtyFlags & 0x30000L) != 0) && (passwordModel != null)
                    ? passwordModel.getFocusListener() : null;
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableBoolean passwordModelHasError = null;
                if (passwordModel != null) {
                    passwordModelHasError = passwordModel.hasError;
                }
                updateRegistration(0, passwordModelHasError);

                if (passwordModelHasError != null) {
                    passwordModelHasErrorValue = passwordModelHasError.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<String> passwordModelErrorField = null;
                if (passwordModel != null) {
                    passwordModelErrorField = passwordModel.error;
                }
                updateRegistration(5, passwordModelErrorField);

                if (passwordModelErrorField != null) {
                    passwordModelError = passwordModelErrorField.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<String> passwordModelTextField = null;
                if (passwordModel != null) {
                    passwordModelTextField = passwordModel.text;
                }
                updateRegistration(6, passwordModelTextField);

                if (passwordModelTextField != null) {
                    passwordModelText = passwordModelTextField.get();
                }
            }
        }

        // Each view update repeats the bit test of the read that produced its value. A view is
        // therefore written only when its source was dirtied, never with an unread default.
        if ((dirtyFlags & 0x28004L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailModelText);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.emailInput.setOnFocusChangeListener(emailModelOnFocusChange);
        }
        // Runs on a full refresh only. The three text watchers and the button label depend on no
        // variable, so they are attached once per invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailWatcher);
            this.includeButton.setText(getRoot().getResources().getString(R.string.form_button_text));
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmWatcher);
        }

        if ((dirtyFlagsAnd2 != 0)) {

            this.includeToolbar.setModel(viewModel);
        }

        if ((dirtyFlagsAnd4 != 0)) {

            // Passes the root layout and the current message model to the app's showSnackbar
            // adapter whenever the model is replaced or reports a change.
            ViewBindingAdapter.showSnackbar(this.rootLayout, model);
        }

        if ((dirtyFlagsAnd5 != 0)) {

            this.includeButton.setLoading(visible);
        }

        if ((dirtyFlagsAnd3 != 0)) {

            this.includeButton.setClickListener(onShowClick);
        }

        if ((dirtyFlags & 0x28100L) != 0) {
            this.emailLayout.setError(emailModelError);
        }

        if ((dirtyFlags & 0x28200L) != 0) {
            this.emailLayout.setErrorEnabled(emailModelHasErrorValue);
        }

        // passwordLayout3 shows the confirmation field's error and error state, taken from
        // confirmModel slots 10 and 7.
        if ((dirtyFlags & 0x20c00L) != 0) {
            this.passwordLayout3.setError(confirmModelError);
        }

        if ((dirtyFlags & 0x20880L) != 0) {
            this.passwordLayout3.setErrorEnabled(confirmModelHasErrorValue);
        }

        if ((dirtyFlagsAnd6 != 0)) {
            // onToggleClick is attached to errorText2 through the component's ClickBinder.
            mBindingComponent.getClickBinder().bindClick(this.errorText2, onToggleClick);
        }

        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordModelText);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            this.passwordInput.setOnFocusChangeListener(passwordModelOnFocusChange);
        }
        // passwordLayout shows passwordModel's error (slot 5) and hasError (slot 0).
        if ((dirtyFlags & 0x30020L) != 0) {
            this.passwordLayout.setError(passwordModelError);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.passwordLayout.setErrorEnabled(passwordModelHasErrorValue);
        }
        if ((dirtyFlags & 0x20808L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, confirmModelText);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            this.confirmInput.setOnFocusChangeListener(confirmModelOnFocusChange);
        }
        // The includes run last, after their setters above, so they bind the values set in this
        // pass.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeButton);
    }

    // Writes the edited email text back into the email model.
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. Nothing is written when the model or its text field
            // is null.
            String inputText = TextViewBindingAdapter.getTextString(emailInput);
            FieldValidationViewModel fieldModel = emailModel;
            boolean modelNotNull = fieldModel != null;
            boolean textNotNull = false;
            if (modelNotNull) {

                ObservableField<String> text = fieldModel.text;
                if (text != null) {

                    textNotNull = true;
                }

                if (textNotNull) {

                    // Setting the field fires slot 2 and schedules a rebind. The setText that
                    // follows leaves the view alone because its text already matches, so typing
                    // does not loop.
                    text.set(inputText);
                }
            }
        }
    };
    // Writes the edited password text back into the password model.
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(passwordInput);
            FieldValidationViewModel fieldModel = passwordModel;
            boolean modelNotNull = fieldModel != null;
            boolean textNotNull = false;
            if (modelNotNull) {

                ObservableField<String> text = fieldModel.text;
                if (text != null) {

                    textNotNull = true;
                }

                if (textNotNull) {

                    // passwordModel.text is observed in slot 6, so this write comes back as a
                    // no-op setText on passwordInput.
                    text.set(inputText);
                }
            }
        }
    };
    // Writes the edited confirmation text back into the confirm model.
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(confirmInput);
            FieldValidationViewModel fieldModel = confirmModel;
            boolean modelNotNull = fieldModel != null;
            boolean textNotNull = false;
            if (modelNotNull) {

                ObservableField<String> text = fieldModel.text;
                if (text != null) {

                    textNotNull = true;
                }

                if (textNotNull) {

                    // confirmModel.text is observed in slot 3, so this write comes back as a no-op
                    // setText on confirmInput.
                    text.set(inputText);
                }
            }
        }
    };
}
