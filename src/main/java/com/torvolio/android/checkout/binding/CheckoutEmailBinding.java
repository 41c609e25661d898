/*
 * Binds an email input two ways to a validation view model and controls the container's visibility
 * from the selected flag. The observables item.text, item.error and item.hasError are registered
 * at slots 0 to 2. A change to any of them sets its own dirty bit and triggers a partial rebind,
 * while setItem and setSelected set whole-variable bits. executeBindings uses masks that combine
 * each observable's bit with the item and initial-bind bits, so a view property is rewritten only
 * when something feeding it changed. Typing flows back through inputListener into item.text, which
 * then marks that field dirty.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.checkout.BR;

public class CheckoutEmailBinding extends com.torvolio.android.checkout.binding.SelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout containerLayout;
    private final com.google.android.material.textfield.TextInputLayout emailLayout;
    private final com.google.android.material.textfield.TextInputEditText emailInput;
    // listeners
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into item.text
            String inputTextGet = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // item
            com.torvolio.android.databinding.model.FieldValidationViewModel item = CheckoutEmailBinding.this.item;
            // item != null
            boolean itemNotNull = item != null;
            // item.text
            ObservableField<String> text = null;
            // item.text != null
            boolean textNotNull = false;
            // A null item or a null text field leaves the edit unsaved instead of failing.
            if (itemNotNull) {

                text = item.text;

                textNotNull = text != null;
            }
            if (textNotNull) {

                // Setting the observable notifies registration slot 0. That raises bit 0x1, and
                // the text is pushed back to emailInput on the next pass.
                text.set(inputTextGet);
            }
        }
    };

    public CheckoutEmailBinding(DataBindingComponent bindingComponent, View root) {
        // The three tagged views in layout order are the container, the text input layout and the
        // edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckoutEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching the three updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.containerLayout = ((android.widget.LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.emailLayout = ((com.google.android.material.textfield.TextInputLayout) bindings[1]);
        this.emailLayout.setTag(null);
        this.emailInput = ((com.google.android.material.textfield.TextInputEditText) bindings[2]);
        this.emailInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the initial-bind bit 0x20, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(com.torvolio.android.databinding.model.FieldValidationViewModel Item) {
        // Bit 0x8 is part of every item-derived mask, so the next pass re-points all three
        // registrations at the new item's observables.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x10 feeds only the container visibility mask 0x30.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 for item.text, 1 for item.error
        // and 2 for item.hasError.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // Only whole-object change notifications set the bit; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(ObservableField<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes that arrive during the bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputText = null;
        android.view.View.OnFocusChangeListener viewModelFocusListener = null;
        java.lang.String viewModelErrorText = null;
        boolean viewModelViewModelEnabled = false;
        com.torvolio.android.databinding.model.FieldValidationViewModel item = this.item;
        boolean selected = this.selected;

        // 0x2f is the union of the three observable bits, the item bit and the initial bit, so a
        // change to selected alone (0x10) skips every item read.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 covers item.text, item and the initial bind. For example, a typed edit sets
                // only 0x1 and rebinds just the input text.
                if ((dirtyFlags & 0x29L) != 0) {
                        ObservableField<java.lang.String> itemText = null;

                        if (item != null) {
                            // read item.text
                            itemText = item.text;
                        }
                        // Registration runs even when itemText is null, which removes the listener
                        // from the previous item's field.
                        updateRegistration(0, itemText);

                        if (itemText != null) {
                            // read item.text.get()
                            viewModelInputText = itemText.get();
                        }
                }
                // The focus listener is not observed, so it is read only when item itself or the
                // initial bind is dirty.
                if ((dirtyFlags & 0x28L) != 0 && item != null) {
                    // read item.focusListener
                    viewModelFocusListener = item.getFocusListener();
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        ObservableField<java.lang.String> itemError = null;

                        if (item != null) {
                            // read item.error
                            itemError = item.error;
                        }
                        updateRegistration(1, itemError);

                        if (itemError != null) {
                            viewModelErrorText = itemError.get();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        ObservableBoolean itemHasError = null;

                        if (item != null) {
                            // read item.hasError
                            itemHasError = item.hasError;
                        }
                        updateRegistration(2, itemHasError);

                        if (itemHasError != null) {
                            // The hasError value is what turns error display on emailLayout on or
                            // off.
                            viewModelViewModelEnabled = itemHasError.get();
                        }
                }
        }
        // Mask 0x30 covers selected and the initial bind, so item changes never touch the
        // container's visibility.
        if ((dirtyFlags & 0x30L) != 0) {
            this.containerLayout.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(selected));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.emailLayout.setError(viewModelErrorText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.emailLayout.setErrorEnabled(viewModelViewModelEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelInputText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.emailInput.setOnFocusChangeListener(viewModelFocusListener);
        }
        // Only the initial bind installs the watcher, so inputListener is attached once per
        // binding and not on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }
    // dirty flag: 0x1 item.text, 0x2 item.error, 0x4 item.hasError, 0x8 item, 0x10 selected, 0x20 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
