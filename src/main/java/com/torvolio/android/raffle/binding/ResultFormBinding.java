/*
 * Binds a three-field PickUpForm to a layout of three TextInputLayout and TextInputEditText pairs
 * inside a LinearLayout, in both directions. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, rereads
 * just the model values whose bits are set, and registers each ObservableField or
 * ObservableBoolean it reads under a fixed slot so a later change sets the matching bit. Typing in
 * an input runs the matching InverseBindingListener, which writes the text back into the model.
 * The visible and enabled flags are plain booleans applied to the container and the inputs.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.raffle.BR;

public class ResultFormBinding extends ResultFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    /**
     * Runs after each text change in firstInput once the full rebind has installed it, and copies
     * the current text into model.firstNameField.text. A null model, field or ObservableField
     * anywhere along the chain drops the text silently. Setting the ObservableField fires slot 0,
     * so the same text comes back through executeBindings; TextViewBindingAdapter.setText returns
     * early when the contents match, so the round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener firstWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.firstNameField.text.value = firstInput.textString
            //         is model.firstNameField.text.value = firstInput.getTextString
            String firstInputtextValue = TextViewBindingAdapter.getTextString(ResultFormBinding.this.firstInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.firstNameField
            com.torvolio.android.databinding.model.FieldValidationViewModel modelFirstNameField = null;
            // model
            com.torvolio.android.raffle.result.PickUpForm model = ResultFormBinding.this.model;
            // model.firstNameField.text
            androidx.databinding.ObservableField<java.lang.String> modelFirstNameFieldText = null;
            // model.firstNameField != null
            boolean modelFirstNameFieldJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelFirstNameField = model.getFirstNameField();

                modelFirstNameFieldJavaLangObjectNull = (modelFirstNameField) != (null);
                if (modelFirstNameFieldJavaLangObjectNull) {




                    modelFirstNameFieldText = modelFirstNameField.text;

                    if (modelFirstNameFieldText != null) {
                        modelFirstNameFieldText.set((firstInputtextValue));
                    }
                }
            }
        }
    };
    /**
     * Same write-back as firstWatcher, for secondInput into model.lastNameField.text; the echo
     * arrives on slot 4.
     */
    private androidx.databinding.InverseBindingListener secondWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.lastNameField.text.value = secondInput.textString
            //         is model.lastNameField.text.value = secondInput.getTextString
            String secondInputtextValue = TextViewBindingAdapter.getTextString(ResultFormBinding.this.secondInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.lastNameField
            com.torvolio.android.databinding.model.FieldValidationViewModel modelLastNameField = null;
            // model
            com.torvolio.android.raffle.result.PickUpForm model = ResultFormBinding.this.model;
            // model.lastNameField.text
            androidx.databinding.ObservableField<java.lang.String> modelLastNameFieldText = null;
            // model.lastNameField != null
            boolean modelLastNameFieldJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelLastNameField = model.getLastNameField();

                modelLastNameFieldJavaLangObjectNull = (modelLastNameField) != (null);
                if (modelLastNameFieldJavaLangObjectNull) {




                    modelLastNameFieldText = modelLastNameField.text;

                    if (modelLastNameFieldText != null) {
                        modelLastNameFieldText.set((secondInputtextValue));
                    }
                }
            }
        }
    };
    /**
     * Same write-back for thirdInput into model.phoneField.text; the echo arrives on slot 1.
     */
    private androidx.databinding.InverseBindingListener thirdWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneField.text.value = thirdInput.textString
            //         is model.phoneField.text.value = thirdInput.getTextString
            String thirdInputtextValue = TextViewBindingAdapter.getTextString(ResultFormBinding.this.thirdInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneField
            com.torvolio.android.databinding.model.FieldValidationViewModel modelPhoneField = null;
            // model
            com.torvolio.android.raffle.result.PickUpForm model = ResultFormBinding.this.model;
            // model.phoneField != null
            boolean modelPhoneFieldJavaLangObjectNull = false;
            // model.phoneField.text
            androidx.databinding.ObservableField<java.lang.String> modelPhoneFieldText = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelPhoneField = model.getPhoneField();

                modelPhoneFieldJavaLangObjectNull = (modelPhoneField) != (null);
                if (modelPhoneFieldJavaLangObjectNull) {




                    modelPhoneFieldText = modelPhoneField.text;

                    if (modelPhoneFieldText != null) {
                        modelPhoneFieldText.set((thirdInputtextValue));
                    }
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Remembers the TextWatcher last attached to thirdInput so the next model change can detach it
     * before attaching the new one; without it a replaced model's watcher would keep acting on the
     * field.
     */
    private com.torvolio.android.base.utils.UsPhoneNumberWatcher oldLocaleFormatter;
    // views
    private final android.widget.LinearLayout container;
    /**
     * The TextInputLayout wrappers carry each field's error text and error-enabled state, while
     * the inputs themselves live in the base class.
     */
    private final com.google.android.material.textfield.TextInputLayout firstLayout;
    private final com.google.android.material.textfield.TextInputLayout secondLayout;
    private final com.google.android.material.textfield.TextInputLayout thirdLayout;

    /**
     * Maps the seven tagged views of the inflated root: container at 0, then the layout and input
     * pairs at 1-2, 3-4 and 5-6. viewsWithIds is null because no view is looked up by id alone.
     */
    public ResultFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    /**
     * Nine observable slots are reserved, one for each text, error and errorEnabled observable of
     * the three fields, numbered as in onFieldChange. Clearing each view's tag removes the binding
     * marker left by the layout, and setRootTag links the root back to this binding.
     */
    private ResultFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.thirdLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.thirdLayout.setTag(null);
        this.thirdInput.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // pushes every value and installs the text watchers.
        invalidateAll();
    }
    /**
     * Overwrites rather than ORs, because bit 0x1000 is part of every mask tested in
     * executeBindings and alone forces all reads and view updates.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or observable change and the next
     * executeBindings, which clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the flag, marks bit 0x200, tells observers of this binding that BR.visible changed
     * and schedules a rebind; this bit recomputes only the container's visibility.
     */
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    /**
     * Bit 0x400 drives only the enabled state of the three inputs.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    /**
     * Bit 0x800 rereads the whole model, including every field, its observables, the focus
     * listeners and the thirdInput TextWatcher, and moves the slot registrations to the new
     * model's observables.
     */
    @Override
    public void setModel(com.torvolio.android.raffle.result.PickUpForm Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration in executeBindings and selects the handler that marks its dirty bit.
     * Returning true makes ViewDataBinding schedule a rebind; an unknown slot returns false and
     * nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirstNameFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhoneFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelFirstNameFieldError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelLastNameFieldError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelLastNameFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPhoneFieldError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelLastNameFieldErrorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelPhoneFieldErrorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelFirstNameFieldErrorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, which ObservableField.set sends, dirties the bit; any
     * other property id returns false, so no rebind happens. Every handler below follows the same
     * rule, and slot n always maps to bit 1 << n, for example slot 4 to 0x10 and slot 8 to 0x100.
     */
    private boolean onChangeModelFirstNameFieldText(androidx.databinding.ObservableField<java.lang.String> ModelFirstNameFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastNameFieldText(androidx.databinding.ObservableField<java.lang.String> ModelLastNameFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneFieldText(androidx.databinding.ObservableField<java.lang.String> ModelPhoneFieldText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstNameFieldError(androidx.databinding.ObservableField<java.lang.String> ModelFirstNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastNameFieldError(androidx.databinding.ObservableField<java.lang.String> ModelLastNameFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneFieldError(androidx.databinding.ObservableField<java.lang.String> ModelPhoneFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastNameFieldErrorEnabled(androidx.databinding.ObservableBoolean ModelLastNameFieldErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneFieldErrorEnabled(androidx.databinding.ObservableBoolean ModelPhoneFieldErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirstNameFieldErrorEnabled(androidx.databinding.ObservableBoolean ModelFirstNameFieldErrorEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit map: 0x1 first-name text, 0x2 phone text, 0x4 first-name error, 0x8 last-name error,
     * 0x10 last-name text, 0x20 phone error, 0x40 last-name errorEnabled, 0x80 phone errorEnabled,
     * 0x100 first-name errorEnabled, 0x200 visible, 0x400 enabled, 0x800 model, 0x1000 full
     * rebind. Each view update runs only when its mask meets the taken flags. Any value read
     * through a null link stays null or false, so a null model clears the texts and errors and
     * turns errors off.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands while the
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleRead = ResultFormBinding.this.visible;
        boolean enabledRead = ResultFormBinding.this.enabled;
        // model
        com.torvolio.android.raffle.result.PickUpForm modelRead = ResultFormBinding.this.model;
        // model.localeFormatter
        com.torvolio.android.base.utils.UsPhoneNumberWatcher modelLocaleFormatter = null;
        // model.firstNameField.text.value
        java.lang.String modelFirstNameFieldTextGet = null;
        // model.firstNameField.error.value
        java.lang.String modelFirstNameFieldErrorGet = null;
        // model.firstNameField.errorEnabled.value
        boolean modelFirstNameFieldErrorEnabledRead = false;
        // model.firstNameField.focusListener
        android.view.View.OnFocusChangeListener modelFirstNameFieldFocusListenerGet = null;
        // model.lastNameField.text.value
        java.lang.String modelLastNameFieldTextGet = null;
        // model.lastNameField.error.value
        java.lang.String modelLastNameFieldErrorGet = null;
        // model.lastNameField.errorEnabled.value
        boolean modelLastNameFieldErrorEnabledRead = false;
        // model.lastNameField.focusListener
        android.view.View.OnFocusChangeListener modelLastNameFieldFocusListenerGet = null;
        // model.phoneField.text.value
        java.lang.String modelPhoneFieldTextGet = null;
        // model.phoneField.error.value
        java.lang.String modelPhoneFieldErrorGet = null;
        // model.phoneField.errorEnabled.value
        boolean modelPhoneFieldErrorEnabledRead = false;
        // model.phoneField.focusListener
        android.view.View.OnFocusChangeListener modelPhoneFieldFocusListenerGet = null;

        // 0x19ff covers every model-related bit (0x1 to 0x100, 0x800 and 0x1000), so a call that
        // changed only visible or enabled skips all model reads.
        if ((dirtyFlags & 0x19ffL) != 0) {

            // The thirdInput TextWatcher is read only when the model itself is new or on a full
            // rebind.
            if ((dirtyFlags & 0x1800L) != 0) {
                    // read model.localeFormatter
                    modelLocaleFormatter = ((modelRead != null) ? modelRead.localeFormatter : null);
            }

            // Example: typing in firstInput sets only 0x1. 0x1905 matches and the text is reread
            // under 0x1801, while the focus listener (0x1800), error (0x1804) and errorEnabled
            // (0x1900) reads are skipped and their views left untouched.
            if ((dirtyFlags & 0x1905L) != 0) {

                    // read model.firstNameField
                    com.torvolio.android.databinding.model.FieldValidationViewModel modelFirstNameField = ((modelRead != null) ? modelRead.getFirstNameField() : null);

                if ((dirtyFlags & 0x1801L) != 0) {

                        // read model.firstNameField.text
                        androidx.databinding.ObservableField<java.lang.String> modelFirstNameFieldText = ((modelFirstNameField != null) ? modelFirstNameField.text : null);
                        // Re-registering slot 0 on every read moves the listener to the current
                        // ObservableField; when the model or field is null, passing null drops the
                        // old registration, so a detached model no longer triggers rebinds.
                        updateRegistration(0, modelFirstNameFieldText);

                    if ((modelFirstNameFieldText) != null) {
                        modelFirstNameFieldTextGet = modelFirstNameFieldText.get();
                    }
                }
                if ((dirtyFlags & 0x1800L) != 0) {

                        // read model.firstNameField.focusListener
                        modelFirstNameFieldFocusListenerGet = ((modelFirstNameField != null) ? modelFirstNameField.getFocusListener() : null);
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        // read model.firstNameField.error
                        androidx.databinding.ObservableField<java.lang.String> modelFirstNameFieldError = ((modelFirstNameField != null) ? modelFirstNameField.error : null);
                        updateRegistration(2, modelFirstNameFieldError);

                    if ((modelFirstNameFieldError) != null) {
                        modelFirstNameFieldErrorGet = modelFirstNameFieldError.get();
                    }
                }
                // hasError is the observable behind the layout's errorEnabled state; it is
                // registered on slot 8 and defaults to false when it cannot be reached.
                if ((dirtyFlags & 0x1900L) != 0) {

                        // read model.firstNameField.errorEnabled
                        androidx.databinding.ObservableBoolean modelFirstNameFieldErrorEnabled = ((modelFirstNameField != null) ? modelFirstNameField.hasError : null);
                        updateRegistration(8, modelFirstNameFieldErrorEnabled);

                    if ((modelFirstNameFieldErrorEnabled) != null) {
                        modelFirstNameFieldErrorEnabledRead = modelFirstNameFieldErrorEnabled.get();
                    }
                }
            }
            // 0x1858 gathers the last-name bits 0x8, 0x10 and 0x40 together with the model and
            // full-rebind bits.
            if ((dirtyFlags & 0x1858L) != 0) {

                    // read model.lastNameField
                    com.torvolio.android.databinding.model.FieldValidationViewModel modelLastNameField = ((modelRead != null) ? modelRead.getLastNameField() : null);

                if ((dirtyFlags & 0x1800L) != 0) {

                        // read model.lastNameField.focusListener
                        modelLastNameFieldFocusListenerGet = ((modelLastNameField != null) ? modelLastNameField.getFocusListener() : null);
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        // read model.lastNameField.error
                        androidx.databinding.ObservableField<java.lang.String> modelLastNameFieldError = ((modelLastNameField != null) ? modelLastNameField.error : null);
                        updateRegistration(3, modelLastNameFieldError);

                    if ((modelLastNameFieldError) != null) {
                        modelLastNameFieldErrorGet = modelLastNameFieldError.get();
                    }
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        // read model.lastNameField.text
                        androidx.databinding.ObservableField<java.lang.String> modelLastNameFieldText = ((modelLastNameField != null) ? modelLastNameField.text : null);
                        updateRegistration(4, modelLastNameFieldText);

                    if ((modelLastNameFieldText) != null) {
                        modelLastNameFieldTextGet = modelLastNameFieldText.get();
                    }
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        // read model.lastNameField.errorEnabled
                        androidx.databinding.ObservableBoolean modelLastNameFieldErrorEnabled = ((modelLastNameField != null) ? modelLastNameField.hasError : null);
                        updateRegistration(6, modelLastNameFieldErrorEnabled);

                    if ((modelLastNameFieldErrorEnabled) != null) {
                        modelLastNameFieldErrorEnabledRead = modelLastNameFieldErrorEnabled.get();
                    }
                }
            }
            // 0x18a2 gathers the phone bits 0x2, 0x20 and 0x80 together with the model and
            // full-rebind bits.
            if ((dirtyFlags & 0x18a2L) != 0) {

                    // read model.phoneField
                    com.torvolio.android.databinding.model.FieldValidationViewModel modelPhoneField = ((modelRead != null) ? modelRead.getPhoneField() : null);

                if ((dirtyFlags & 0x1800L) != 0) {

                        // read model.phoneField.focusListener
                        modelPhoneFieldFocusListenerGet = ((modelPhoneField != null) ? modelPhoneField.getFocusListener() : null);
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        // read model.phoneField.text
                        androidx.databinding.ObservableField<java.lang.String> modelPhoneFieldText = ((modelPhoneField != null) ? modelPhoneField.text : null);
                        updateRegistration(1, modelPhoneFieldText);

                    if ((modelPhoneFieldText) != null) {
                        modelPhoneFieldTextGet = modelPhoneFieldText.get();
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        // read model.phoneField.error
                        androidx.databinding.ObservableField<java.lang.String> modelPhoneFieldError = ((modelPhoneField != null) ? modelPhoneField.error : null);
                        updateRegistration(5, modelPhoneFieldError);

                    if ((modelPhoneFieldError) != null) {
                        modelPhoneFieldErrorGet = modelPhoneFieldError.get();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        // read model.phoneField.errorEnabled
                        androidx.databinding.ObservableBoolean modelPhoneFieldErrorEnabled = ((modelPhoneField != null) ? modelPhoneField.hasError : null);
                        updateRegistration(7, modelPhoneFieldErrorEnabled);

                    if ((modelPhoneFieldErrorEnabled) != null) {
                        modelPhoneFieldErrorEnabledRead = modelPhoneFieldErrorEnabled.get();
                    }
                }
            }
        }
        // One enabled flag applies to all three inputs, while the layouts and the container keep
        // their own state.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.firstInput.setEnabled(enabledRead);
            this.secondInput.setEnabled(enabledRead);
            this.thirdInput.setEnabled(enabledRead);
        }
        // Reached on a full rebind, a model swap or a first-name text change;
        // TextViewBindingAdapter leaves the view alone when the content is unchanged.
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, modelFirstNameFieldTextGet);
        }
        // Focus listeners and the thirdInput TextWatcher change only with the model, so they are
        // reattached on 0x800 or 0x1000 and never on an observable change.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.firstInput.setOnFocusChangeListener(modelFirstNameFieldFocusListenerGet);
            this.secondInput.setOnFocusChangeListener(modelLastNameFieldFocusListenerGet);
            // Detach before attach: with model A and then model B, A's watcher is removed from
            // thirdInput before B's is added, so this path leaves at most one model watcher on the
            // field. A null new watcher leaves none attached.
            if (this.oldLocaleFormatter != null) {
                this.thirdInput.removeTextChangedListener(this.oldLocaleFormatter);
            }
            if (modelLocaleFormatter != null) {
                this.thirdInput.addTextChangedListener(modelLocaleFormatter);
            }
            this.oldLocaleFormatter = modelLocaleFormatter;
            this.thirdInput.setOnFocusChangeListener(modelPhoneFieldFocusListenerGet);
        }
        // Only the full-rebind bit installs the three inverse listeners, so they go on once after
        // construction or invalidateAll. TextViewBindingAdapter tracks the watcher it installed
        // and replaces it, so a repeated install does not stack a second one.
        if ((dirtyFlags & 0x1000L) != 0) {

                TextViewBindingAdapter.setTextWatcher(firstInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                        (TextViewBindingAdapter.AfterTextChanged)null, firstWatcher);
                TextViewBindingAdapter.setTextWatcher(secondInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                        (TextViewBindingAdapter.AfterTextChanged)null, secondWatcher);
                TextViewBindingAdapter.setTextWatcher(thirdInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                        (TextViewBindingAdapter.AfterTextChanged)null, thirdWatcher);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, modelLastNameFieldTextGet);
        }
        // Visibility follows only the visible flag, converted by ViewBindingAdapter.toVisibility.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.container.setVisibility(ViewBindingAdapter.toVisibility(visibleRead));
        }
        // Error text and errorEnabled are separate observables with separate bits, so a change to
        // one does not rewrite the other.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.firstLayout.setError(modelFirstNameFieldErrorGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.firstLayout.setErrorEnabled(modelFirstNameFieldErrorEnabledRead);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.secondLayout.setError(modelLastNameFieldErrorGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.secondLayout.setErrorEnabled(modelLastNameFieldErrorEnabledRead);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.thirdLayout.setError(modelPhoneFieldErrorGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.thirdLayout.setErrorEnabled(modelPhoneFieldErrorEnabledRead);
        }
        // The phone text is written after the model's TextWatcher was attached in the 0x1800
        // block, so on a model swap the new text passes through that watcher.
        if ((dirtyFlags & 0x1802L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, modelPhoneFieldTextGet);
        }
    }
}
