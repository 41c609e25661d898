/*
 * Binds the sign-up layout to its models and listeners through the data-binding runtime. The
 * constructor fills a fifteen-slot view array, casts each slot into a field and links the four
 * included layouts. Each setter and each observed-field callback sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the
 * observables behind them and pushes the values to the views and included bindings. Two inverse
 * listeners carry typed password text back into the text field of formModel and
 * secondaryFormModel, which closes the two-way loop.
 */
package com.torvolio.android.auth.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.android.auth.AuthBR;
import com.torvolio.android.auth.R;
import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.TouchDelegateKt;
import com.torvolio.android.databinding.layout.ButtonBaseBinding;
import com.torvolio.android.databinding.layout.FlagBaseBinding;
import com.torvolio.android.databinding.layout.ListenerBaseBinding;

/**
 * RememberMeBinding receives the image view, the footer layout and the switch through its
 * constructor. It also provides the bindable fields that these setters write, such as
 * authViewModel and formModel.
 */
public class SignUpBindingImpl extends RememberMeBinding {

    /**
     * Records which layouts are included inside which parent views, so that mapBindings can create
     * their bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The size of 15 matches the slot count passed to mapBindings, and each slot index from 0
        // to 14 names one bound view or included binding.
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 1, the frame layout, hosts the toolbar include at slot 10 and the progress include
        // at slot 13.
        includedLayouts.setIncludes(1, new String[]{"include_toolbar_auth", "include_progress"},
                new int[]{10, 13},
                new int[]{R.layout.include_toolbar_auth, com.torvolio.android.databinding.R.layout.include_progress});
        // Slot 2, the linear layout, hosts the button include at slot 11 and the rewards include
        // at slot 12.
        includedLayouts.setIncludes(2, new String[]{"include_button_with_loading", "include_sync_rewards"},
                new int[]{11, 12},
                new int[]{com.torvolio.android.databinding.R.layout.include_button_with_loading, com.torvolio.android.databinding.R.layout.include_sync_rewards});
        viewsWithIds = new android.util.SparseIntArray();
        // The image view has an id but no binding tag, so this entry makes mapBindings place it in
        // slot 14, which the constructor hands to the parent.
        viewsWithIds.put(R.id.imageView, 14);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Included bindings are flushed at the end of every executeBindings pass and are invalidated
     * together with this binding.
     */
    @Nullable
    private final AuthToolbarBinding toolbarBinding;
    @Nullable
    private final FlagBaseBinding progressBinding;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @Nullable
    private final ButtonBaseBinding buttonBinding;
    @Nullable
    private final ListenerBaseBinding syncRewardsBinding;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText passwordEdit;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText confirmPasswordEdit;
    @NonNull
    private final android.widget.TextView termsText;
    // listeners
    private final androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formModel.text
            //         is TextViewBindingAdapter.getTextString(passwordEdit)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // formModel
            com.torvolio.android.databinding.model.FieldValidationViewModel formModel = SignUpBindingImpl.this.formModel;
            // formModel.text
            androidx.databinding.ObservableField<java.lang.String> formModelText = null;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;
            // formModel.text != null
            boolean formModelTextJavaLangObjectNull = false;


            // When formModel or its text field is null, the typed text is dropped and no model
            // sees it.
            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {


                formModelText = formModel.text;

                formModelTextJavaLangObjectNull = (formModelText) != (null);
                if (formModelTextJavaLangObjectNull) {




                    // Setting the text notifies local field 4, which sets bit 0x10. The next pass
                    // then writes the same string back through TextViewBindingAdapter.setText, and
                    // that adapter skips unchanged text.
                    formModelText.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Does the same job as passwordInverseListener, but for confirmPasswordEdit and
     * secondaryFormModel.text, which is watched in slot 7.
     */
    private final androidx.databinding.InverseBindingListener confirmPasswordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondaryFormModel.text
            //         is TextViewBindingAdapter.getTextString(confirmPasswordEdit)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // localize variables for thread safety
            // secondaryFormModel
            com.torvolio.android.databinding.model.FieldValidationViewModel secondaryFormModel = SignUpBindingImpl.this.secondaryFormModel;
            // secondaryFormModel.text
            androidx.databinding.ObservableField<java.lang.String> secondaryFormModelText = null;
            // secondaryFormModel != null
            boolean secondaryFormModelJavaLangObjectNull = false;
            // secondaryFormModel.text != null
            boolean secondaryFormModelTextJavaLangObjectNull = false;


            secondaryFormModelJavaLangObjectNull = (secondaryFormModel) != (null);
            if (secondaryFormModelJavaLangObjectNull) {


                secondaryFormModelText = secondaryFormModel.text;

                secondaryFormModelTextJavaLangObjectNull = (secondaryFormModelText) != (null);
                if (secondaryFormModelTextJavaLangObjectNull) {




                    secondaryFormModelText.set(callbackArg_0);
                }
            }
        }
    };

    // Dirty flag value
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and returns a 15-slot array filled from layout tags,
     * includedLayouts and viewsWithIds.
     */
    public SignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, used by updateRegistration and
        // onFieldChange. Slots 14, 8 and 9 go to the parent as the image view, the footer layout
        // and the toggle switch.
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        );
        // Fails early unless the binding component supplies a ClickBinder, because executeBindings
        // calls getClickBinder() to wire termsText.
        this.ensureBindingComponentIsNotNull(ClickBinder.class);
        // Clearing each tag removes the binding markers that mapBindings read, so the views keep
        // no stale tags.
        this.footerLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.toolbarBinding = (com.torvolio.android.auth.binding.AuthToolbarBinding) bindings[10];
        // setContainedBinding links the included binding to this one, so that it follows this
        // binding's lifecycle.
        this.setContainedBinding(toolbarBinding);
        this.progressBinding = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[13];
        this.setContainedBinding(progressBinding);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.buttonBinding = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[11];
        this.setContainedBinding(buttonBinding);
        this.syncRewardsBinding = (com.torvolio.android.databinding.layout.ListenerBaseBinding) bindings[12];
        this.setContainedBinding(syncRewardsBinding);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.passwordLayout.setTag(null);
        this.passwordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.passwordEdit.setTag(null);
        this.confirmPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.confirmPasswordLayout.setTag(null);
        this.confirmPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.confirmPasswordEdit.setTag(null);
        this.termsText = (android.widget.TextView) bindings[7];
        this.termsText.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so that the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flags instead of OR-ing them still rebinds everything, because every
            // mask tested in executeBindings contains 0x20000.
            dirtyFlags = 0x20000L;
        }
        // The included layouts are invalidated as well, so their next pass also redraws all of
        // their bindings.
        toolbarBinding.invalidateAll();
        buttonBinding.invalidateAll();
        syncRewardsBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding's bits are set or if any included binding still
            // has work waiting.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        if (syncRewardsBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration. Slots 0, 2 and 7 cover
        // secondaryFormModel's error, hasError and text. Slots 3, 4 and 6 cover formModel's
        // hasError, text and error. Slot 1 is authViewModel and slot 5 is mainModel.
        switch (localFieldId) {
            case 0:
                return onChangeConfirmError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.torvolio.android.auth.config.FieldConfig) object, fieldId);
            case 2:
                return onChangeConfirmErrorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangePasswordErrorEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangePasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onMessageChanged((com.torvolio.android.databinding.model.MessageViewModel) object, fieldId);
            case 6:
                return onChangePasswordError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeConfirmPasswordText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot id returns false, which tells the runtime that no rebind is needed.
        return false;
    }

    private boolean onChangeConfirmError(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmError, int fieldId) {
        // Only a whole-object notification (AuthBR._all) marks bit 0x1. A specific property id
        // returns false and is ignored.
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.torvolio.android.auth.config.FieldConfig ViewModel, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmErrorEnabled(androidx.databinding.ObservableBoolean ViewModelConfirmErrorEnabled, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordErrorEnabled(androidx.databinding.ObservableBoolean ViewModelPasswordErrorEnabled, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordText, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onMessageChanged(com.torvolio.android.databinding.model.MessageViewModel ViewModelMessage, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordError(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmPasswordText(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPasswordText, int fieldId) {
        if (fieldId == AuthBR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAuthViewModel(@Nullable com.torvolio.android.auth.config.FieldConfig ViewModel) {
        // Moves the observer in slot 1 to the new model, so a later change in that model reaches
        // onChangeViewModel and bit 0x2.
        updateRegistration(1, ViewModel);
        this.authViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AuthBR.authViewModel);
        super.requestRebind();
    }

    @Override
    public void setFormModel(@Nullable com.torvolio.android.databinding.model.FieldValidationViewModel formModel) {
        // formModel itself is not observed. Its hasError, text and error are registered in
        // executeBindings under slots 3, 4 and 6.
        this.formModel = formModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(AuthBR.formModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(AuthBR.primaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setCheckedFlag(boolean CheckedFlag) {
        // checkedFlag drives buttonBinding.setLoading, not the check box.
        this.checkedFlag = CheckedFlag;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(AuthBR.checkedFlag);
        super.requestRebind();
    }

    @Override
    public void setSecondaryFormModel(@Nullable com.torvolio.android.databinding.model.FieldValidationViewModel SecondaryFormModel) {
        this.secondaryFormModel = SecondaryFormModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(AuthBR.secondaryFormModel);
        super.requestRebind();
    }

    @Override
    public void setTertiaryClickListener(@Nullable android.view.View.OnClickListener TertiaryClickListener) {
        this.tertiaryClickListener = TertiaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(AuthBR.tertiaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setMainModel(@Nullable com.torvolio.android.databinding.model.MessageViewModel Main) {
        // Uses the same bit 0x20 as onMessageChanged, so both a new model and a change inside it
        // re-run showSnackbar.
        updateRegistration(5, Main);
        this.mainModel = Main;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(AuthBR.mainModel);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(AuthBR.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(AuthBR.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckedChangeListener) {
        this.checkedChangeListener = CheckedChangeListener;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(AuthBR.checkedChangeListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared under one lock, so any change made during this pass
            // sets fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        // variables
        com.torvolio.android.auth.config.FieldConfig ViewModel = this.authViewModel;
        com.torvolio.android.databinding.model.FieldValidationViewModel formModel = this.formModel;
        android.view.View.OnClickListener PrimaryClickListener = this.primaryClickListener;
        boolean CheckedFlag = this.checkedFlag;
        com.torvolio.android.databinding.model.FieldValidationViewModel SecondaryFormModel = this.secondaryFormModel;
        android.view.View.OnClickListener TertiaryClickListener = this.tertiaryClickListener;
        com.torvolio.android.databinding.model.MessageViewModel Main = this.mainModel;
        boolean VisibleFlag = this.visibleFlag;
        android.view.View.OnClickListener SecondaryClickListener = this.secondaryClickListener;
        // loadingFlag has no setter in this class. Its bit is 0x8000, tested together with 0x20000
        // before progressBinding.setVisible.
        boolean ProgressVisible = this.loadingFlag;
        android.widget.CompoundButton.OnCheckedChangeListener CheckedChangeListener = this.checkedChangeListener;
        // values stored by databinding
        java.lang.String formModelErrorGet = null;
        java.lang.String formModelTextGet = null;
        boolean formModelHasErrorGet = false;
        android.view.View.OnFocusChangeListener formModelFocusListener = null;
        java.lang.String secondaryFormModelErrorGet = null;
        java.lang.String secondaryFormModelTextGet = null;
        boolean secondaryFormModelHasErrorGet = false;
        android.view.View.OnFocusChangeListener secondaryFormModelFocusListener = null;
        int VisibleFlagViewVISIBLEViewGONE = 0;

        // 0x20158 combines a full pass (0x20000), formModel (0x100), error (0x40), text (0x10) and
        // hasError (0x8). For example, setFormModel sets 0x100, which every sub-mask below
        // contains, so all four reads run. A text change alone (0x10) runs only the 0x20110 block.
        if ((dirtyFlags & 0x20158L) != 0) {


            if ((dirtyFlags & 0x20108L) != 0) {
                androidx.databinding.ObservableBoolean formModelHasError = null;

                if (formModel != null) {
                    // read formModel.hasError
                    formModelHasError = formModel.hasError;
                }
                // Registering null when formModel is absent frees slot 3, so an observable from a
                // replaced model no longer triggers rebinds.
                updateRegistration(3, formModelHasError);

                if (formModelHasError != null) {
                    // read formModel.hasError.get()
                    formModelHasErrorGet = formModelHasError.get();
                }
            }
            if ((dirtyFlags & 0x20110L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formModelText = null;

                if (formModel != null) {
                    // read formModel.text
                    formModelText = formModel.text;
                }
                updateRegistration(4, formModelText);

                if (formModelText != null) {
                    // read formModel.text.get()
                    formModelTextGet = formModelText.get();
                }
            }
            // The focus listener is not observable, so it is read again only when formModel is
            // replaced or on a full pass.
            if ((dirtyFlags & 0x20100L) != 0) {

                if (formModel != null) {
                    // read formModel.getFocusListener()
                    formModelFocusListener = formModel.getFocusListener();
                }
            }
            if ((dirtyFlags & 0x20140L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> formModelError = null;

                if (formModel != null) {
                    // read formModel.error
                    formModelError = formModel.error;
                }
                updateRegistration(6, formModelError);

                if (formModelError != null) {
                    // read formModel.error.get()
                    formModelErrorGet = formModelError.get();
                }
            }
        }
        // 0x20885 combines a full pass, secondaryFormModel (0x800), text (0x80), hasError (0x4)
        // and error (0x1), and selects its blocks the same way as the formModel group.
        if ((dirtyFlags & 0x20885L) != 0) {


            if ((dirtyFlags & 0x20801L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> secondaryFormModelError = null;

                if (SecondaryFormModel != null) {
                    // read secondaryFormModel.error
                    secondaryFormModelError = SecondaryFormModel.error;
                }
                updateRegistration(0, secondaryFormModelError);

                if (secondaryFormModelError != null) {
                    // read secondaryFormModel.error.get()
                    secondaryFormModelErrorGet = secondaryFormModelError.get();
                }
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                androidx.databinding.ObservableBoolean secondaryFormModelHasError = null;

                if (SecondaryFormModel != null) {
                    // read secondaryFormModel.hasError
                    secondaryFormModelHasError = SecondaryFormModel.hasError;
                }
                updateRegistration(2, secondaryFormModelHasError);

                if (secondaryFormModelHasError != null) {
                    // read secondaryFormModel.hasError.get()
                    secondaryFormModelHasErrorGet = secondaryFormModelHasError.get();
                }
            }
            if ((dirtyFlags & 0x20800L) != 0) {

                if (SecondaryFormModel != null) {
                    // read secondaryFormModel.getFocusListener()
                    secondaryFormModelFocusListener = SecondaryFormModel.getFocusListener();
                }
            }
            if ((dirtyFlags & 0x20880L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> secondaryFormModelText = null;

                if (SecondaryFormModel != null) {
                    // read secondaryFormModel.text
                    secondaryFormModelText = SecondaryFormModel.text;
                }
                updateRegistration(7, secondaryFormModelText);

                if (secondaryFormModelText != null) {
                    // read secondaryFormModel.text.get()
                    secondaryFormModelTextGet = secondaryFormModelText.get();
                }
            }
        }
        // visibleFlag sets bit 0x2000. True maps to VISIBLE, and false maps to GONE, which also
        // removes the footer from the layout.
        if ((dirtyFlags & 0x22000L) != 0) {
            if ((dirtyFlags & 0x22000L) != 0) {
                // The extra bits 0x80000 and 0x40000 only record in the local copy which branch
                // was taken.
                if (VisibleFlag) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // read VisibleFlag ? VISIBLE : GONE
            VisibleFlagViewVISIBLEViewGONE = (VisibleFlag) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x22000L) != 0) {

            this.footerLayout.setVisibility(VisibleFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20020L) != 0) {

            // Runs on a full pass or when mainModel changes, whether it was replaced or notified
            // from inside.
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, Main);
        }
        if ((dirtyFlags & 0x20002L) != 0) {


            this.toolbarBinding.setModel(ViewModel);
        }
        if ((dirtyFlags & 0x28000L) != 0) {

            this.progressBinding.setVisible(ProgressVisible);
        }
        // These inputs are a string resource, the two fixed inverse listeners and the touch-area
        // call, so they are applied only on a full pass.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.buttonBinding.setText(getRoot().getResources().getString(R.string.password_change));

            // The watcher calls passwordInverseListener after each edit, which keeps typing in
            // passwordEdit flowing into formModel.text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordInverseListener);


            // Enlarges the clickable area of termsText by the amount 34, as defined by
            // expandTouchArea.
            TouchDelegateKt.expandTouchArea(this.termsText, 34);
        }
        if ((dirtyFlags & 0x20400L) != 0) {

            this.buttonBinding.setLoading(CheckedFlag);
        }
        if ((dirtyFlags & 0x20200L) != 0) {

            this.buttonBinding.setClickListener(PrimaryClickListener);
        }
        if ((dirtyFlags & 0x24000L) != 0) {

            this.syncRewardsBinding.setClickListener(SecondaryClickListener);
        }
        if ((dirtyFlags & 0x20140L) != 0) {


            // When both bits change in one pass, setErrorEnabled runs after setError.
            // TextInputLayout.setError with text turns the error on by itself, so hasError decides
            // the final state.
            this.passwordLayout.setError(formModelErrorGet);

        }
        if ((dirtyFlags & 0x20108L) != 0) {


            this.passwordLayout.setErrorEnabled(formModelHasErrorGet);

        }
        if ((dirtyFlags & 0x20110L) != 0) {


            // TextViewBindingAdapter.setText leaves the field alone when the text is equal, so
            // text that arrived through the inverse listener is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, formModelTextGet);

        }
        if ((dirtyFlags & 0x20100L) != 0) {

            // A null listener, for example when formModel is null, removes any earlier focus
            // listener.
            this.passwordEdit.setOnFocusChangeListener(formModelFocusListener);

        }
        if ((dirtyFlags & 0x20801L) != 0) {


            this.confirmPasswordLayout.setError(secondaryFormModelErrorGet);

        }
        if ((dirtyFlags & 0x20804L) != 0) {


            this.confirmPasswordLayout.setErrorEnabled(secondaryFormModelHasErrorGet);

        }
        if ((dirtyFlags & 0x20880L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, secondaryFormModelTextGet);

        }
        if ((dirtyFlags & 0x20800L) != 0) {

            this.confirmPasswordEdit.setOnFocusChangeListener(secondaryFormModelFocusListener);

        }
        if ((dirtyFlags & 0x21000L) != 0) {


            // The tertiary listener is attached through the component's ClickBinder rather than by
            // a direct setOnClickListener call.
            this.mBindingComponent.getClickBinder().bindClick(this.termsText, TertiaryClickListener);

        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // The inverse argument is null, so the switch reports changes only to
            // CheckedChangeListener, and its checked state is never written into a model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, CheckedChangeListener, (androidx.databinding.InverseBindingListener) null);
        }
        // The included bindings run after this binding has pushed setModel, setText, setLoading
        // and the other values, so those values appear in the same frame.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(buttonBinding);
        executeBindingsOn(syncRewardsBinding);
        executeBindingsOn(progressBinding);
    }
}
