/*
 * Binds a text-input row, made of an edit text inside a TextInputLayout plus an included
 * loading-button layout, to a FieldValidationViewModel. Three observables of the view model are
 * watched: error, hasError and text. Each change sets a dirty bit, and executeBindings recomputes
 * only the view properties whose mask matches. Text typed by the user flows back through
 * inputCallback into viewModel.text, while the view model's text flows forward into the edit text.
 * The included button binding is invalidated, checked for pending work and executed together with
 * this one, always after this binding has pushed its values into it.
 */
package com.prolificinteractive.user.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.prolificinteractive.user.BR;
import com.prolificinteractive.user.R;

public class ErrorInputBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextInputLayout inputLayout;
    private final ButtonBaseBinding includedButton;
    private final LinearLayout layout;
    // Writes the edited text back into the view model
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null view model or a null text field drops the edit silently; nothing is queued
            // for later.
            String newValue = TextViewBindingAdapter.getTextString(input);
            FieldValidationViewModel viewModel = ErrorInputBinding.this.viewModel;
            if ((viewModel != null)) {
                ObservableField<String> text = viewModel.text;
                if (text != null) {
                    text.set(newValue);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    static {
        // Four binding slots in all; the include_button_with_loading layout sits inside the root
        // at index 0 and is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_button_with_loading"}, new int[]{3}, new int[]{
                R.layout.include_button_with_loading});
        sViewsWithIds = null;
    }

    public ErrorInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private ErrorInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 is the error field, slot 1 the
        // hasError field and slot 2 the text field, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
                , (TextInputEditText) bindings[2]
        );
        this.input.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.includedButton = (ButtonBaseBinding) bindings[3];
        // Registers the included binding as a child, so lifecycle and the binding component flow
        // into it from this binding.
        setContainedBinding(this.includedButton);
        this.inputLayout = (TextInputLayout) bindings[1];
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit that every mask in executeBindings includes; the
            // included button is reset too so its own views are rebuilt.
            mDirtyFlags = 0x40L;
        }
        this.includedButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller that checks only this
        // binding still flushes the button.
        if (this.includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLabelObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorObservable(ObservableField<String> error, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField and ObservableBoolean send on
        // set) marks the field dirty; any other property id is ignored and returns false, so no
        // rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledObservable(ObservableBoolean enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelObservable(ObservableField<String> label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a change that arrives during this pass sets
        // new bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FieldValidationViewModel viewModel = this.viewModel;
        java.lang.String viewModelLabelInputLayoutErrorViewModelError = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ObservableField<String> errorObservable = null;
        boolean enabled = this.enabled;
        ObservableBoolean enabledObservable = null;
        java.lang.String viewModelText = null;
        ObservableField<String> textObservable = null;
        android.view.View.OnFocusChangeListener viewModelLabelInputLayoutOnFocusChangeListenerViewModelOnFocusChange = null;
        boolean viewModelLabelInputLayoutFloatingLabelEnabledViewModelHasError = false;

        // 0x4f joins the bits of the three observables (0x1, 0x2, 0x4), bit 0x8 that every
        // view-model-derived mask includes, and the full bit 0x40.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                errorObservable = viewModel != null ? viewModel.error : null;

                // Swaps the slot-0 listener to the current error field, dropping the old one, so
                // replacing the view model or its field does not leave a stale subscription.
                updateRegistration(0, errorObservable);

                viewModelLabelInputLayoutErrorViewModelError = errorObservable != null ? errorObservable.get() : null;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                enabledObservable = viewModel != null ? viewModel.hasError : null;

                updateRegistration(1, enabledObservable);

                // A missing view model or hasError field reads as false, which later turns error
                // display off on the layout.
                viewModelLabelInputLayoutFloatingLabelEnabledViewModelHasError = enabledObservable != null ? enabledObservable.get() : false;
            }
            if ((dirtyFlags & 0x48L) != 0) {

                if (viewModel != null) {
                    viewModelLabelInputLayoutOnFocusChangeListenerViewModelOnFocusChange = viewModel.getFocusListener();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                textObservable = viewModel != null ? viewModel.text : null;

                updateRegistration(2, textObservable);

                viewModelText = textObservable != null ? textObservable.get() : null;
            }
        }
        // 0x4c: the text is pushed into the edit text on a change of the text field, of bit 0x8 or
        // on a full rebind.
        if ((dirtyFlags & 0x4cL) != 0) {

            TextViewBindingAdapter.setText(this.input, viewModelText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.input.setOnFocusChangeListener(viewModelLabelInputLayoutOnFocusChangeListenerViewModelOnFocusChange);
        }
        // Runs only on a full rebind, so the text watcher and the button label are set once per
        // invalidateAll, not on each field change.
        if ((dirtyFlags & 0x40) != 0) {

            // Installing the watcher with inputCallback makes every edit call onChange, which
            // writes the text back into viewModel.text.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputCallback);
            this.includedButton.setText(getRoot().getResources().getString(R.string.input_button_text));
        }
        // The local boolean named enabled is what drives the button's loading state.
        if ((dirtyFlags & 0x60) != 0) {

            this.includedButton.setLoading(enabled);
        }
        if ((dirtyFlags & 0x50) != 0) {

            this.includedButton.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x49) != 0) {

            this.inputLayout.setError(viewModelLabelInputLayoutErrorViewModelError);
        }
        if ((dirtyFlags & 0x4a) != 0) {

            this.inputLayout.setErrorEnabled(viewModelLabelInputLayoutFloatingLabelEnabledViewModelHasError);
        }
        // Runs after this binding has set the button's text, loading state and listener, so the
        // child binds with those fresh values in the same pass.
        executeBindingsOn(this.includedButton);
    }
}
