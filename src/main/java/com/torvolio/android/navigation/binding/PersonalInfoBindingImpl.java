/*
 * Two-way binds a four-field personal information form to a PersonalInfoFormState: for the email,
 * first name, last name and phone fields it pushes each field's text into its edit text and each
 * field's error text and error flag into a TextInputLayout, and writes typed text back through
 * inverse listeners. Each of the twelve observables it watches owns one bit of dirtyFlags, equal
 * to 1 shifted left by its registration id, while 0x1000 marks a replaced view model and 0x2000 a
 * full invalidation. The onField and onFlag handlers only set bits; executeBindings later
 * snapshots them, rereads just the dirty observables, re-registers them and applies the matching
 * view updates.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.account.settings.personalinfo.PersonalInfoFormState;

/**
 * Extends TextFieldsBinding, which holds the four edit texts and the viewModel field that this
 * class reads and writes.
 */
public class PersonalInfoBindingImpl extends TextFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // inverse listeners writing the typed text back into the view model
    private final androidx.databinding.InverseBindingListener fieldChangeListenerOne;
    private final androidx.databinding.InverseBindingListener fieldChangeListenerTwo;
    private final androidx.databinding.InverseBindingListener fieldChangeListenerThree;
    private final androidx.databinding.InverseBindingListener fieldChangeListenerFour;

    /**
     * Starts at all ones until the constructor's invalidateAll sets it to 0x2000.
     */
    private long dirtyFlags = -1L;
    /**
     * Phone text watcher attached by the previous pass, kept so it can be detached before a
     * replacement is added.
     */
    private UsPhoneNumberWatcher oldCountryHelper;

    // views
    private final LinearLayout rootLayout;
    /**
     * inputLayoutOne shows first-name error state; inputLayoutTwo last name, inputLayoutThree
     * phone and inputLayoutFour email, as applied in executeBindings.
     */
    private final TextInputLayout inputLayoutOne;
    private final TextInputLayout inputLayoutTwo;
    private final TextInputLayout inputLayoutThree;
    private final TextInputLayout inputLayoutFour;

    private PersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields match the registration ids 0 to 11 used by updateRegistration and
        // onFieldChange; the four edit texts come from the even binding indices 2 to 8.
        super(bindingComponent, root, 12,
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[6]);
        // Copies the email edit text's current text into email.text; a null view model, field or
        // observable at any step drops the edit. A changed value can then fire onFieldSixChange
        // (bit 0x40) and a rebind that writes that text back to the edit text.
        this.fieldChangeListenerOne = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String formState = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
                PersonalInfoFormState vm = viewModel;
                if (vm != null) {
                    FieldValidationViewModel fieldVm = vm.getEmail();
                    if (fieldVm != null) {
                        androidx.databinding.ObservableField<String> obs = fieldVm.text;
                        if (obs != null) {
                            obs.set(formState);
                        }
                    }
                }
            }
        };
        // Same write-back for firstName.text, whose change sets bit 0x2.
        this.fieldChangeListenerTwo = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String formState = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
                PersonalInfoFormState vm = viewModel;
                if (vm != null) {
                    FieldValidationViewModel fieldVm = vm.getFirstName();
                    if (fieldVm != null) {
                        androidx.databinding.ObservableField<String> obs = fieldVm.text;
                        if (obs != null) {
                            obs.set(formState);
                        }
                    }
                }
            }
        };
        // Same write-back for lastName.text, whose change sets bit 0x100.
        this.fieldChangeListenerThree = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String formState = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
                PersonalInfoFormState vm = viewModel;
                if (vm != null) {
                    FieldValidationViewModel fieldVm = vm.getLastName();
                    if (fieldVm != null) {
                        androidx.databinding.ObservableField<String> obs = fieldVm.text;
                        if (obs != null) {
                            obs.set(formState);
                        }
                    }
                }
            }
        };
        // Same write-back for phone.text (bit 0x1); the countryHelper watcher is attached to the
        // same edit text.
        this.fieldChangeListenerFour = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String formState = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
                PersonalInfoFormState vm = viewModel;
                if (vm != null) {
                    FieldValidationViewModel fieldVm = vm.getPhone();
                    if (fieldVm != null) {
                        androidx.databinding.ObservableField<String> obs = fieldVm.text;
                        if (obs != null) {
                            obs.set(formState);
                        }
                    }
                }
            }
        };
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayoutOne = (TextInputLayout) bindings[1];
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo = (TextInputLayout) bindings[3];
        this.inputLayoutTwo.setTag(null);
        this.inputLayoutThree = (TextInputLayout) bindings[5];
        this.inputLayoutThree.setTag(null);
        this.inputLayoutFour = (TextInputLayout) bindings[7];
        this.inputLayoutFour.setTag(null);
        this.phoneInput.setTag(null);
        // invalidateAll comes after all fields are assigned, so the scheduled first pass finds
        // every view and listener set.
        setRootTag(root);
        invalidateAll();
    }

    public PersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped: index 0 is the root, odd indices 1 to 7 the input layouts and
        // even indices 2 to 8 the edit texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8192 is 0x2000, present in every mask of executeBindings, so a full pass rereads and
            // reapplies every text, error, error flag, focus listener and watcher, including the
            // text watchers that only this bit attaches.
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a field change, view model swap or invalidation remains
            // unapplied.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PersonalInfoFormState ViewModel) {
        // Assigned before the bit is set, so the rebind requested below reads the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is in every view-updating mask except the text-watcher one, so a new view
            // model rereads all four fields, re-registers their observables and refreshes focus
            // listeners and the phone watcher.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        // notifyPropertyChanged reports the viewModel change to observers of this binding;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a registration id to its handler; each handler sets bit 1 << id, so id 5
        // (email.hasError) sets 0x20 and id 11 (lastName.error) sets 0x800.
        switch (localFieldId) {
            case 0 :
                return onFieldOneChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldTwoChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFieldThreeChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldFourChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onFieldFiveChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFlagOneChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onFieldSixChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onFlagTwoChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onFieldSevenChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onFlagThreeChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onFlagFourChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onFieldEightChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Any other id reports no change.
        return false;
    }
    private boolean onFieldOneChange(androidx.databinding.ObservableField<java.lang.String> viewModelPhoneValue, int fieldId) {
        // Reacts only to a whole-object change notice (BindingIds.all), returning true so the base
        // class schedules a rebind; other property ids are ignored. The handlers below repeat this
        // with their own bit.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldTwoChange(androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameValue, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldThreeChange(androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameError, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldFourChange(androidx.databinding.ObservableField<java.lang.String> viewModelPhoneError, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldFiveChange(androidx.databinding.ObservableField<java.lang.String> viewModelEmailError, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagOneChange(androidx.databinding.ObservableBoolean viewModelEmailErrorEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldSixChange(androidx.databinding.ObservableField<java.lang.String> viewModelEmailValue, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagTwoChange(androidx.databinding.ObservableBoolean viewModelLastNameErrorEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldSevenChange(androidx.databinding.ObservableField<java.lang.String> viewModelLastNameValue, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagThreeChange(androidx.databinding.ObservableBoolean viewModelFirstNameErrorEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagFourChange(androidx.databinding.ObservableBoolean viewModelPhoneErrorEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldEightChange(androidx.databinding.ObservableField<java.lang.String> viewModelLastNameError, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads this.viewModel once so the whole pass works from a single view model even if
        // setViewModel runs meanwhile.
        PersonalInfoFormState viewModel = this.viewModel;
        // Defaults stay null or false when a group is skipped; the apply stage uses the same masks
        // as the reads, so skipped values are never written.
        java.lang.String viewModelEmailValueGet = null;
        java.lang.String viewModelFirstNameValueGet = null;
        java.lang.String viewModelLastNameValueGet = null;
        java.lang.String viewModelPhoneValueGet = null;
        java.lang.String viewModelEmailErrorGet = null;
        java.lang.String viewModelFirstNameErrorGet = null;
        java.lang.String viewModelLastNameErrorGet = null;
        java.lang.String viewModelPhoneErrorGet = null;
        boolean viewModelEmailErrorEnabledGet = false;
        boolean viewModelFirstNameErrorEnabledGet = false;
        boolean viewModelLastNameErrorEnabledGet = false;
        boolean viewModelPhoneErrorEnabledGet = false;
        View.OnFocusChangeListener viewModelEmailFocusListener = null;
        View.OnFocusChangeListener viewModelFirstNameFocusListener = null;
        View.OnFocusChangeListener viewModelLastNameFocusListener = null;
        View.OnFocusChangeListener viewModelPhoneFocusListener = null;
        UsPhoneNumberWatcher viewModelCountryHelper = null;

        // 0x3fff covers all fourteen bits, so this block runs whenever anything is dirty; each
        // group inside tests its own field's bits plus 0x3000.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x3980 is 0x2000 | 0x1000 | 0x800 | 0x100 | 0x80: invalidation, new view model, or a
            // change to lastName.error, lastName.text or lastName.hasError.
            if ((dirtyFlags & 0x3980L) != 0) {
                FieldValidationViewModel viewModelLastName = null;
                // A null view model leaves the field null, which unregisters its observables and
                // writes null text and errors with error display off.
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                // 0x3080 is lastName.hasError (id 7) plus 0x3000; this read and setErrorEnabled on
                // inputLayoutTwo share the mask.
                if ((dirtyFlags & 0x3080L) != 0) {
                    // read viewModel.lastName.errorEnabled
                    androidx.databinding.ObservableBoolean viewModelLastNameErrorEnabled = null;
                    if (viewModelLastName != null) {
                        viewModelLastNameErrorEnabled = viewModelLastName.hasError;
                    }
                    // Passing the current observable, or null, moves the listener for id 7 off any
                    // replaced object, so changes to an old field stop dirtying this binding.
                    updateRegistration(7, viewModelLastNameErrorEnabled);
                    if (viewModelLastNameErrorEnabled != null) {
                        viewModelLastNameErrorEnabledGet = viewModelLastNameErrorEnabled.get();
                    }
                }
                // Focus listeners are plain reads, not observables, so only invalidation or a new
                // view model (0x3000) refreshes them.
                if ((dirtyFlags & 0x3000L) != 0 && viewModelLastName != null) {
                    // read viewModel.lastName.getFocusListener()
                    viewModelLastNameFocusListener = viewModelLastName.getFocusListener();
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    // read viewModel.lastName.value
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastNameValue = null;
                    if (viewModelLastName != null) {
                        viewModelLastNameValue = viewModelLastName.text;
                    }
                    // Id 8 tracks lastName.text; its bit 0x100 drives both this read and the
                    // setText on lastNameInput.
                    updateRegistration(8, viewModelLastNameValue);
                    if (viewModelLastNameValue != null) {
                        viewModelLastNameValueGet = viewModelLastNameValue.get();
                    }
                }
                // 0x3800 pairs lastName.error (id 11) with inputLayoutTwo.setError.
                if ((dirtyFlags & 0x3800L) != 0) {
                    // read viewModel.lastName.error
                    androidx.databinding.ObservableField<java.lang.String> viewModelLastNameError = null;
                    if (viewModelLastName != null) {
                        viewModelLastNameError = viewModelLastName.error;
                    }
                    updateRegistration(11, viewModelLastNameError);
                    if (viewModelLastNameError != null) {
                        viewModelLastNameErrorGet = viewModelLastNameError.get();
                    }
                }
            }
            // 0x3206 is 0x3000 plus firstName.hasError (0x200), firstName.error (0x4) and
            // firstName.text (0x2).
            if ((dirtyFlags & 0x3206L) != 0) {
                FieldValidationViewModel viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                // This group may run for a text or error change alone; the 0x3000 test then keeps
                // the listener null, and its apply step is skipped as well.
                if ((dirtyFlags & 0x3000L) != 0 && viewModelFirstName != null) {
                    // read viewModel.firstName.getFocusListener()
                    viewModelFirstNameFocusListener = viewModelFirstName.getFocusListener();
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel.firstName.value
                    androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameValue = null;
                    if (viewModelFirstName != null) {
                        viewModelFirstNameValue = viewModelFirstName.text;
                    }
                    // Id 1 watches firstName.text, so typing in the first-name field (through the
                    // inverse listener) can set 0x2 and reread only the text.
                    updateRegistration(1, viewModelFirstNameValue);
                    if (viewModelFirstNameValue != null) {
                        viewModelFirstNameValueGet = viewModelFirstNameValue.get();
                    }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.firstName.error
                    androidx.databinding.ObservableField<java.lang.String> viewModelFirstNameError = null;
                    if (viewModelFirstName != null) {
                        viewModelFirstNameError = viewModelFirstName.error;
                    }
                    updateRegistration(2, viewModelFirstNameError);
                    if (viewModelFirstNameError != null) {
                        viewModelFirstNameErrorGet = viewModelFirstNameError.get();
                    }
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    // read viewModel.firstName.errorEnabled
                    androidx.databinding.ObservableBoolean viewModelFirstNameErrorEnabled = null;
                    if (viewModelFirstName != null) {
                        viewModelFirstNameErrorEnabled = viewModelFirstName.hasError;
                    }
                    updateRegistration(9, viewModelFirstNameErrorEnabled);
                    if (viewModelFirstNameErrorEnabled != null) {
                        viewModelFirstNameErrorEnabledGet = viewModelFirstNameErrorEnabled.get();
                    }
                }
            }
            // 0x3409 is 0x3000 plus phone.hasError (0x400), phone.error (0x8) and phone.text
            // (0x1).
            if ((dirtyFlags & 0x3409L) != 0) {
                FieldValidationViewModel viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    // read viewModel.phone.value
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneValue = null;
                    if (viewModelPhone != null) {
                        viewModelPhoneValue = viewModelPhone.text;
                    }
                    // Id 0 watches phone.text; a phone edit sets 0x1 and reaches only setText on
                    // phoneInput.
                    updateRegistration(0, viewModelPhoneValue);
                    if (viewModelPhoneValue != null) {
                        viewModelPhoneValueGet = viewModelPhoneValue.get();
                    }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    // read viewModel.phone.error
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneError = null;
                    if (viewModelPhone != null) {
                        viewModelPhoneError = viewModelPhone.error;
                    }
                    updateRegistration(3, viewModelPhoneError);
                    if (viewModelPhoneError != null) {
                        viewModelPhoneErrorGet = viewModelPhoneError.get();
                    }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    // read viewModel.phone.errorEnabled
                    androidx.databinding.ObservableBoolean viewModelPhoneErrorEnabled = null;
                    if (viewModelPhone != null) {
                        viewModelPhoneErrorEnabled = viewModelPhone.hasError;
                    }
                    // Id 10 watches phone.hasError, shown on inputLayoutThree.
                    updateRegistration(10, viewModelPhoneErrorEnabled);
                    if (viewModelPhoneErrorEnabled != null) {
                        viewModelPhoneErrorEnabledGet = viewModelPhoneErrorEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x3000L) != 0 && viewModelPhone != null) {
                    // read viewModel.phone.getFocusListener()
                    viewModelPhoneFocusListener = viewModelPhone.getFocusListener();
                }
            }
            // countryHelper is also read without observation, so reassigning it on the same view
            // model is not picked up until 0x3000 is set.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                // read viewModel.countryHelper
                viewModelCountryHelper = viewModel.countryHelper;
            }
            // 0x3070 is 0x3000 plus email.text (0x40), email.hasError (0x20) and email.error
            // (0x10). Example: a new email error sets only 0x10, so only this group runs, only the
            // error is reread, and only inputLayoutFour.setError is applied.
            if ((dirtyFlags & 0x3070L) != 0) {
                FieldValidationViewModel viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                if ((dirtyFlags & 0x3000L) != 0 && viewModelEmail != null) {
                    // read viewModel.email.getFocusListener()
                    viewModelEmailFocusListener = viewModelEmail.getFocusListener();
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    // read viewModel.email.error
                    androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
                    if (viewModelEmail != null) {
                        viewModelEmailError = viewModelEmail.error;
                    }
                    updateRegistration(4, viewModelEmailError);
                    if (viewModelEmailError != null) {
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    // read viewModel.email.errorEnabled
                    androidx.databinding.ObservableBoolean viewModelEmailErrorEnabled = null;
                    if (viewModelEmail != null) {
                        viewModelEmailErrorEnabled = viewModelEmail.hasError;
                    }
                    updateRegistration(5, viewModelEmailErrorEnabled);
                    if (viewModelEmailErrorEnabled != null) {
                        viewModelEmailErrorEnabledGet = viewModelEmailErrorEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    // read viewModel.email.value
                    androidx.databinding.ObservableField<java.lang.String> viewModelEmailValue = null;
                    if (viewModelEmail != null) {
                        viewModelEmailValue = viewModelEmail.text;
                    }
                    updateRegistration(6, viewModelEmailValue);
                    if (viewModelEmailValue != null) {
                        viewModelEmailValueGet = viewModelEmailValue.get();
                    }
                }
            }
        }

        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValueGet);
        }
        // Focus listeners and the phone watcher change only with the view model, so they share the
        // 0x3000 mask.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.emailInput.setOnFocusChangeListener(viewModelEmailFocusListener);
            this.firstNameInput.setOnFocusChangeListener(viewModelFirstNameFocusListener);
            this.lastNameInput.setOnFocusChangeListener(viewModelLastNameFocusListener);
            // Detaching the previous watcher first keeps a replaced view model from leaving two
            // watchers on the phone input; a null helper leaves none.
            if (this.oldCountryHelper != null) {
                this.phoneInput.removeTextChangedListener(this.oldCountryHelper);
            }
            if (viewModelCountryHelper != null) {
                this.phoneInput.addTextChangedListener(viewModelCountryHelper);
            }
            // Remember what was attached, including null, so the next pass detaches exactly this
            // watcher.
            this.oldCountryHelper = viewModelCountryHelper;
            this.phoneInput.setOnFocusChangeListener(viewModelPhoneFocusListener);
        }
        // Inverse listeners are attached only on full invalidation; they read viewModel when they
        // fire, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fieldChangeListenerOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fieldChangeListenerTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fieldChangeListenerThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, fieldChangeListenerFour);
        }
        // First-name text applies under 0x3002 and last-name text under 0x3100, matching their
        // read masks.
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameValueGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameValueGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Error text and the error-enabled flag come from separate observables and are updated
            // independently, so one can change without the other.
            inputLayoutOne.setError(viewModelFirstNameErrorGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            inputLayoutOne.setErrorEnabled(viewModelFirstNameErrorEnabledGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            inputLayoutTwo.setError(viewModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            inputLayoutTwo.setErrorEnabled(viewModelLastNameErrorEnabledGet);
        }
        // Phone errors go to inputLayoutThree under 0x3008 and 0x3400, email errors to
        // inputLayoutFour under 0x3010 and 0x3020.
        if ((dirtyFlags & 0x3008L) != 0) {
            inputLayoutThree.setError(viewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            inputLayoutThree.setErrorEnabled(viewModelPhoneErrorEnabledGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            inputLayoutFour.setError(viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            inputLayoutFour.setErrorEnabled(viewModelEmailErrorEnabledGet);
        }
        // Phone text is set after the 0x3000 block attaches the current watcher, so within the
        // same pass any text change here passes through that watcher.
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValueGet);
        }
    }
}
