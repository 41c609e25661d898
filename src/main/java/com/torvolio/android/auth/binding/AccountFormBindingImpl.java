/*
 * Binds a sign-up form layout to its state objects. Five FieldValidationViewModel inputs each
 * supply text, error text, an error flag and a focus listener to one edit field and one text-input
 * layout. Click listeners, two booleans, a FieldConfig, a MessageViewModel and a
 * UsPhoneNumberWatcher drive the included layouts, the snackbar and the watcher on emailEdit.
 * Every setter or observed change sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose mask matches.
 * Inverse listeners write typed text back into each state's text, which sets that text's bit, so
 * the value flows back out on the next pass.
 */
package com.torvolio.android.auth.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.auth.BR;
import com.torvolio.android.auth.R;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.databinding.TouchDelegateKt;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

/**
 * Concrete binding for the SignUpBinding API. The superclass holds the views and variables handed
 * to its constructor. This class keeps the views only it needs, the four included bindings, the
 * inverse listeners and the dirty bits.
 */
public class AccountFormBindingImpl extends SignUpBinding  {

    /**
     * Tells mapBindings which included layouts sit inside which parent slot; it is filled once in
     * the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 19 to 26, for views that are found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.FrameLayout frameLayout;
    private final com.google.android.material.textfield.TextInputLayout usernameLayout;
    private final com.google.android.material.textfield.TextInputLayout passwordLayout;
    /**
     * Included toolbar binding; it receives viewModel in executeBindings and is invalidated,
     * checked and executed together with this binding.
     */
    private final ModelBinding toolbarAuth;
    /**
     * Included progress binding; its visible flag comes from termsChecked.
     */
    private final com.torvolio.android.databinding.layout.FlagBaseBinding progressInclude;
    /**
     * Included button binding; it gets the submit label, the loading flag and the submit click
     * listener.
     */
    private final com.torvolio.android.databinding.layout.ButtonBaseBinding buttonLoading;
    /**
     * Included binding whose only input here is termsClickListener.
     */
    private final com.torvolio.android.databinding.layout.ListenerBaseBinding syncRewards;

    // value field listeners: write the edited text back into the bound state
    private InverseBindingListener termsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of passwordEdit and stores it in termsState.text. If
            // termsState or its text field is null, the edit is dropped and nothing is stored.
            // Storing fires the observable registered as id 6, which sets bit 0x40 and schedules a
            // rebind.
            String termsValue = TextViewBindingAdapter.getTextString(passwordEdit);
            FieldValidationViewModel termsState = AccountFormBindingImpl.this.termsState;
            boolean textTypeSet = (termsState != null) ? true : false;
            if (textTypeSet) {
                // termsState.text
                ObservableField<String> termsStateText = termsState.text;
                boolean isTypeSet = (termsStateText == null) ? false : true;
                if (isTypeSet) {
                    // termsState.text.set(termsValue)
                    termsStateText.set(termsValue);
                }
            }
        }
    };
    /**
     * Copies confirmPasswordEdit's text into buttonState.text, if both exist; that field is
     * observed as id 16, so the store sets bit 0x10000.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordValue = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            FieldValidationViewModel buttonState = AccountFormBindingImpl.this.buttonState;
            boolean textTypeSet = (buttonState != null) ? true : false;
            if (textTypeSet) {
                // buttonState.text
                ObservableField<String> buttonStateText = buttonState.text;
                boolean isTypeSet = (buttonStateText == null) ? false : true;
                if (isTypeSet) {
                    // buttonState.text.set(passwordValue)
                    buttonStateText.set(passwordValue);
                }
            }
        }
    };
    /**
     * Copies emailEdit's text into toggleState.text, if both exist; that field is observed as id
     * 10, so the store sets bit 0x400.
     */
    private InverseBindingListener confirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmValue = TextViewBindingAdapter.getTextString(emailEdit);
            FieldValidationViewModel toggleState = AccountFormBindingImpl.this.toggleState;
            boolean textTypeSet = (toggleState != null) ? true : false;
            if (textTypeSet) {
                // toggleState.text
                ObservableField<String> toggleStateText = toggleState.text;
                boolean isTypeSet = (toggleStateText == null) ? false : true;
                if (isTypeSet) {
                    // toggleState.text.set(confirmValue)
                    toggleStateText.set(confirmValue);
                }
            }
        }
    };
    /**
     * Copies nameEdit's text into passwordState.text, if both exist; that field is observed as id
     * 13, so the store sets bit 0x2000.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameValue = TextViewBindingAdapter.getTextString(nameEdit);
            FieldValidationViewModel passwordState = AccountFormBindingImpl.this.passwordState;
            boolean textTypeSet = (passwordState != null) ? true : false;
            if (textTypeSet) {
                // passwordState.text
                ObservableField<String> passwordStateText = passwordState.text;
                boolean isTypeSet = (passwordStateText == null) ? false : true;
                if (isTypeSet) {
                    // passwordState.text.set(nameValue)
                    passwordStateText.set(nameValue);
                }
            }
        }
    };
    /**
     * Copies confirmField's text into confirmPasswordState.text, if both exist; that field is
     * observed as id 3, so the store sets bit 0x8.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailValue = TextViewBindingAdapter.getTextString(confirmField);
            FieldValidationViewModel confirmPasswordState = AccountFormBindingImpl.this.confirmPasswordState;
            boolean textTypeSet = (confirmPasswordState != null) ? true : false;
            if (textTypeSet) {
                // confirmPasswordState.text
                ObservableField<String> confirmPasswordStateText = confirmPasswordState.text;
                boolean isTypeSet = (confirmPasswordStateText == null) ? false : true;
                if (isTypeSet) {
                    // confirmPasswordState.text.set(emailValue)
                    confirmPasswordStateText.set(emailValue);
                }
            }
        }
    };
    static {
        // The 27 slots match the count passed to mapBindings. Slots 0 to 14 are tagged views, 15
        // to 18 are included layouts and 19 to 26 are the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Under slot 1 (frameLayout), the toolbar and progress layouts go into slots 15 and 18.
        // Under slot 2 (errorContainer), the button and rewards layouts go into slots 16 and 17.
        // The constructor casts those same slots to the matching binding types, so the indices
        // here and there must agree.
        sIncludes.setIncludes(1, new String[] { "include_toolbar_auth", "include_progress" }, new int[] { 15, 18 }, new int[] { R.layout.include_toolbar_auth, com.torvolio.android.databinding.R.layout.include_progress});
        sIncludes.setIncludes(2, new String[] { "include_button_with_loading", "include_sync_rewards" }, new int[] { 16, 17 }, new int[] { com.torvolio.android.databinding.R.layout.include_button_with_loading, com.torvolio.android.databinding.R.layout.include_sync_rewards});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.passwordValidationView, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.clearEmailButton, 22);
        sViewsWithIds.put(R.id.clearNameButton, 23);
        sViewsWithIds.put(R.id.showPasswordButton, 24);
        sViewsWithIds.put(R.id.passwordToggle, 25);
        sViewsWithIds.put(R.id.termsTextView, 26);
    }
    // views
    private final com.google.android.material.textfield.TextInputLayout passwordLayout2;
    private final com.google.android.material.textfield.TextInputLayout confirmLayout2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Last watcher added to emailEdit. It is kept so the next rebind can remove it before adding
     * the current authHelper; without it, old watchers would stay attached to the field.
     */
    private UsPhoneNumberWatcher oldAuthHelper;

    /**
     * mapBindings walks root once and fills a 27-slot array of views and included bindings, which
     * the private constructor then unpacks.
     */
    public AccountFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AccountFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local observable ids, 0 to 16, used by updateRegistration and
        // onFieldChange. The cast slots must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 17
            , (android.widget.CheckBox) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.prolificinteractive.heimdall.PasswordValidationView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.CheckBox) bindings[11]
            , (com.torvolio.android.base.utils.views.TextViewWithSpansClickable) bindings[26]
            );
        // Once the views are mapped, their layout tags are no longer needed, so each is cleared.
        this.termsCheckBox.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.confirmField.setTag(null);
        this.errorContainer.setTag(null);
        // Views that only this class binds are taken from their slots and kept in final fields;
        // the coordinator hosts the snackbar.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.toolbarAuth = (ModelBinding) bindings[15];
        // Marks this binding as the container of each included binding, so they are driven from
        // here.
        setContainedBinding(this.toolbarAuth);
        this.progressInclude = (com.torvolio.android.databinding.layout.FlagBaseBinding) bindings[18];
        setContainedBinding(this.progressInclude);
        this.buttonLoading = (com.torvolio.android.databinding.layout.ButtonBaseBinding) bindings[16];
        setContainedBinding(this.buttonLoading);
        this.syncRewards = (com.torvolio.android.databinding.layout.ListenerBaseBinding) bindings[17];
        setContainedBinding(this.syncRewards);
        // Slots 3, 5, 7 and 9 are the layouts that show error text and error state for four of the
        // state objects.
        this.usernameLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.usernameLayout.setTag(null);
        this.passwordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.passwordLayout.setTag(null);
        this.passwordLayout2 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.passwordLayout2.setTag(null);
        this.confirmLayout2 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.confirmLayout2.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.termsCheckBox2.setTag(null);
        // Tags root with this binding so the binding can be found from its view.
        setRootTag(root);
        // Starts with a full pass. Every mask in executeBindings includes bit 0x8000000, so the
        // first pass sets every view, attaches the text watchers and binds the includes.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8000000 alone rather than OR-ing it in. Because every mask in
     * executeBindings contains that bit, this one bit is enough to redo everything, including the
     * setup done only on a full pass. The four includes are invalidated first, then a single
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        toolbarAuth.invalidateAll();
        buttonLoading.invalidateAll();
        syncRewards.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or any of the four included bindings has work.
     * The flag read is locked because setters and change callbacks write mDirtyFlags under the
     * same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAuth.hasPendingBindings()) {
            return true;
        }
        if (buttonLoading.hasPendingBindings()) {
            return true;
        }
        if (syncRewards.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each setter follows one order: store the value, set its bit under the lock, notify property
     * observers, then request a rebind. Setting the bit before the request ensures the pass it
     * triggers sees it. Bit 0x1000000 here gates syncRewards.setClickListener.
     */
    @Override
    public void setToggleClickListener(View.OnClickListener termsClickListener) {
        this.termsClickListener = termsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.ToggleClickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 gates buttonLoading.setClickListener.
     */
    @Override
    public void setSubmitClickListener(View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.submitClickListener);
        super.requestRebind();
    }

    /**
     * Stores into passwordVisible; bit 0x40000 gates buttonLoading.setLoading.
     */
    @Override
    public void setLoading(boolean loading) {
        this.passwordVisible = loading;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Stores into buttonState. Bit 0x80000 re-reads all four buttonState members for
     * confirmPasswordEdit and confirmPasswordLayout, and re-registers its observables.
     */
    @Override
    public void setToggleState(FieldValidationViewModel emailState) {
        this.buttonState = emailState;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.emailState);
        super.requestRebind();
    }

    /**
     * Stores into toggleState; bit 0x100000 refreshes emailEdit and passwordLayout2 from it.
     */
    @Override
    public void setButtonState(FieldValidationViewModel passwordConfirmState) {
        this.toggleState = passwordConfirmState;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.passwordConfirmState);
        super.requestRebind();
    }

    /**
     * Stores into confirmPasswordState; bit 0x200000 refreshes confirmField and passwordLayout
     * from it.
     */
    @Override
    public void setConfirmPasswordState(FieldValidationViewModel nameState) {
        this.confirmPasswordState = nameState;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.nameState);
        super.requestRebind();
    }

    /**
     * Unlike the state setters, this registers viewModel as observable id 11 first, so later
     * whole-object changes set bit 0x800 through onFieldChange. Passing null releases the earlier
     * registration. The value is passed on to the toolbar include.
     */
    @Override
    public void setViewModel(FieldConfig viewModel) {
        updateRegistration(11, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Stores into passwordState; bit 0x800000 refreshes nameEdit and usernameLayout from it.
     */
    @Override
    public void setPasswordState(FieldValidationViewModel passwordState) {
        this.passwordState = passwordState;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.passwordState);
        super.requestRebind();
    }

    /**
     * Stores into termsState; bit 0x400000 refreshes passwordEdit and confirmLayout2 from it.
     */
    @Override
    public void setTermsState(FieldValidationViewModel termsState) {
        this.termsState = termsState;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.termsState);
        super.requestRebind();
    }

    /**
     * Registers rewards as observable id 15, sharing bit 0x8000 with this setter. Replacing it and
     * changing it as a whole both lead to showSnackbar on coordinatorLayout.
     */
    @Override
    public void setRewards(MessageViewModel rewards) {
        updateRegistration(15, rewards);
        this.rewardsState = rewards;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.rewards);
        super.requestRebind();
    }

    /**
     * Bit 0x4000000 gates the watcher swap on emailEdit.
     */
    @Override
    public void setAuthHelper(UsPhoneNumberWatcher authHelper) {
        this.authHelper = authHelper;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.authHelper);
        super.requestRebind();
    }

    /**
     * Stores into termsChecked; bit 0x2000000 gates progressInclude.setVisible.
     */
    @Override
    public void setPasswordVisible(boolean passwordValidity) {
        this.termsChecked = passwordValidity;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.passwordVisible);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local id changes. The id is the one given to
     * updateRegistration, so each case casts object to the type registered there. Unknown ids
     * return false: nothing is marked and no rebind follows. Example: typing in
     * confirmPasswordEdit writes buttonState.text, which is id 16. Case 16 sets bit 0x10000, and
     * the next pass runs the text branch under mask 0x8090000 and hands the new text to setText.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUsernameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onFlagOneChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onConfirmChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onFlagTwoChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onFlagThreeChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onAddressChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onCityChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onPasswordRulesChanged((FieldConfig) object, fieldId);
            case 12 :
                return onFlagFourChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onStateChanged((ObservableField<String>) object, fieldId);
            case 14 :
                return onFlagFiveChanged((ObservableBoolean) object, fieldId);
            case 15 :
                return onRewardsChanged((MessageViewModel) object, fieldId);
            case 16 :
                return onZipChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own single bit, and returns true so a rebind is scheduled, only when
     * the change is reported with BR.all. Any other fieldId returns false and leaves the flags
     * alone. Ids 0 through 16 map to bits 0x1 through 0x10000, one doubling per id.
     */
    private boolean onUsernameChanged(ObservableField<String> mainViewModelTextMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableField<String> mainViewModelPasswordMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagOneChanged(ObservableBoolean mainViewModelFlagMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onConfirmChanged(ObservableField<String> mainViewModelTextConfirmMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagTwoChanged(ObservableBoolean mainViewModelFlagTwoMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagThreeChanged(ObservableBoolean mainViewModelFlagThreeMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> mainViewModelNameMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(ObservableField<String> mainViewModelEmailMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<String> mainViewModelPhoneMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressChanged(ObservableField<String> mainViewModelAddressMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    private boolean onCityChanged(ObservableField<String> mainViewModelCityMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 shares bit 0x800 with setViewModel, so replacing the FieldConfig and a change reported
     * on it both rebind the toolbar.
     */
    private boolean onPasswordRulesChanged(FieldConfig viewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagFourChanged(ObservableBoolean mainViewModelFlagFourMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(ObservableField<String> mainViewModelStateMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagFiveChanged(ObservableBoolean mainViewModelFlagFiveMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 shares bit 0x8000 with setRewards, so either path re-runs the snackbar binding.
     */
    private boolean onRewardsChanged(MessageViewModel rewards, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    private boolean onZipChanged(ObservableField<String> mainViewModelZipMutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them in one locked step. A change that arrives during the pass
     * therefore sets fresh bits and gets its own later pass instead of being lost. The fields are
     * copied into locals so the whole pass works from one read of each.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener submitClickListener = this.submitClickListener;
        boolean loading = this.passwordVisible;
        FieldValidationViewModel buttonState = this.buttonState;
        FieldValidationViewModel toggleState = this.toggleState;
        FieldValidationViewModel confirmPasswordState = this.confirmPasswordState;
        FieldConfig viewModel = this.viewModel;
        FieldValidationViewModel termsState = this.termsState;
        MessageViewModel rewardsState = this.rewardsState;
        FieldValidationViewModel passwordState = this.passwordState;
        View.OnClickListener termsClickListener = this.termsClickListener;
        boolean termsChecked = this.termsChecked;
        UsPhoneNumberWatcher authHelper = this.authHelper;

        String buttonStateTextValue = null;
        String buttonStateErrorValue = null;
        View.OnFocusChangeListener buttonStateFocusListener = null;
        boolean buttonStateHasErrorValue = false;
        // The outer mask is the union of the four inner masks plus the full-pass bit, so the whole
        // buttonState group is skipped when none of its bits is set. Example: a change to
        // buttonState.hasError alone gives 0x1000. 0x1000 & 0x8091001 is nonzero, but among the
        // inner masks only 0x8081000 matches, so only the error flag is read again.
        if ((dirtyFlags & 0x8091001L) != 0) {
            if ((dirtyFlags & 0x8080001L) != 0) {
                ObservableField<String> buttonStateError = null;
                if (buttonState != null) {
                    // read buttonState.error
                    buttonStateError = buttonState.error;
                }
                // Registration runs even when the read gives null. It points local id 0 at the
                // current error field, or drops the old one, so later edits to the new field set
                // bit 0x1 and the old field's edits no longer do.
                updateRegistration(0, buttonStateError);
                if (buttonStateError != null) {
                    // read buttonState.error.get()
                    buttonStateErrorValue = buttonStateError.get();
                }
            }
            if ((dirtyFlags & 0x8081000L) != 0) {
                ObservableBoolean buttonStateHasError = null;
                if (buttonState != null) {
                    // read buttonState.hasError
                    buttonStateHasError = buttonState.hasError;
                }
                updateRegistration(12, buttonStateHasError);
                if (buttonStateHasError != null) {
                    // read buttonState.hasError.get()
                    buttonStateHasErrorValue = buttonStateHasError.get();
                }
            }
            // The focus listener is a plain getter, not an observable, so it is read again only
            // when the state object is replaced or on a full pass.
            if ((dirtyFlags & 0x8080000L) != 0 && buttonState != null) {
                // read buttonState.focusListener
                buttonStateFocusListener = buttonState.getFocusListener();
            }
            if ((dirtyFlags & 0x8090000L) != 0) {
                ObservableField<String> buttonStateText = null;
                if (buttonState != null) {
                    // read buttonState.text
                    buttonStateText = buttonState.text;
                }
                updateRegistration(16, buttonStateText);
                if (buttonStateText != null) {
                    // read buttonState.text.get()
                    buttonStateTextValue = buttonStateText.get();
                }
            }
        }

        boolean toggleStateHasErrorValue = false;
        String toggleStateErrorValue = null;
        String toggleStateTextValue = null;
        View.OnFocusChangeListener toggleStateFocusListener = null;
        // toggleState group: bit 0x20 is hasError, 0x200 is error, 0x400 is text and 0x100000 is
        // the object itself. When toggleState is null, the views receive the false and null
        // defaults above.
        if ((dirtyFlags & 0x8100620L) != 0) {
            if ((dirtyFlags & 0x8100020L) != 0) {
                ObservableBoolean toggleStateHasError = null;
                if (toggleState != null) {
                    // read toggleState.hasError
                    toggleStateHasError = toggleState.hasError;
                }
                updateRegistration(5, toggleStateHasError);
                if (toggleStateHasError != null) {
                    // read toggleState.hasError.get()
                    toggleStateHasErrorValue = toggleStateHasError.get();
                }
            }
            if ((dirtyFlags & 0x8100200L) != 0) {
                ObservableField<String> toggleStateError = null;
                if (toggleState != null) {
                    // read toggleState.error
                    toggleStateError = toggleState.error;
                }
                updateRegistration(9, toggleStateError);
                if (toggleStateError != null) {
                    // read toggleState.error.get()
                    toggleStateErrorValue = toggleStateError.get();
                }
            }
            if ((dirtyFlags & 0x8100400L) != 0) {
                ObservableField<String> toggleStateText = null;
                if (toggleState != null) {
                    // read toggleState.text
                    toggleStateText = toggleState.text;
                }
                updateRegistration(10, toggleStateText);
                if (toggleStateText != null) {
                    // read toggleState.text.get()
                    toggleStateTextValue = toggleStateText.get();
                }
            }
            if ((dirtyFlags & 0x8100000L) != 0 && toggleState != null) {
                // read toggleState.focusListener
                toggleStateFocusListener = toggleState.getFocusListener();
            }
        }

        boolean confirmPasswordStateHasErrorValue = false;
        String confirmPasswordStateErrorValue = null;
        String confirmPasswordStateTextValue = null;
        View.OnFocusChangeListener confirmPasswordStateFocusListener = null;
        // confirmPasswordState group: 0x4 is hasError, 0x8 is text, 0x80 is error and 0x200000 is
        // the object; 0x820008c is their union with the full-pass bit.
        if ((dirtyFlags & 0x820008cL) != 0) {
            if ((dirtyFlags & 0x8200004L) != 0) {
                ObservableBoolean confirmPasswordStateHasError = null;
                if (confirmPasswordState != null) {
                    // read confirmPasswordState.hasError
                    confirmPasswordStateHasError = confirmPasswordState.hasError;
                }
                updateRegistration(2, confirmPasswordStateHasError);
                if (confirmPasswordStateHasError != null) {
                    // read confirmPasswordState.hasError.get()
                    confirmPasswordStateHasErrorValue = confirmPasswordStateHasError.get();
                }
            }
            if ((dirtyFlags & 0x8200008L) != 0) {
                ObservableField<String> confirmPasswordStateText = null;
                if (confirmPasswordState != null) {
                    // read confirmPasswordState.text
                    confirmPasswordStateText = confirmPasswordState.text;
                }
                updateRegistration(3, confirmPasswordStateText);
                if (confirmPasswordStateText != null) {
                    // read confirmPasswordState.text.get()
                    confirmPasswordStateTextValue = confirmPasswordStateText.get();
                }
            }
            if ((dirtyFlags & 0x8200080L) != 0) {
                ObservableField<String> confirmPasswordStateError = null;
                if (confirmPasswordState != null) {
                    // read confirmPasswordState.error
                    confirmPasswordStateError = confirmPasswordState.error;
                }
                updateRegistration(7, confirmPasswordStateError);
                if (confirmPasswordStateError != null) {
                    // read confirmPasswordState.error.get()
                    confirmPasswordStateErrorValue = confirmPasswordStateError.get();
                }
            }
            if ((dirtyFlags & 0x8200000L) != 0 && confirmPasswordState != null) {
                // read confirmPasswordState.focusListener
                confirmPasswordStateFocusListener = confirmPasswordState.getFocusListener();
            }
        }

        boolean termsStateHasErrorValue = false;
        String termsStateTextValue = null;
        String termsStateErrorValue = null;
        View.OnFocusChangeListener termsStateFocusListener = null;
        // termsState group: 0x40 is text, 0x100 is error, 0x4000 is hasError and 0x400000 is the
        // object.
        if ((dirtyFlags & 0x8404140L) != 0) {
            if ((dirtyFlags & 0x8400040L) != 0) {
                ObservableField<String> termsStateText = null;
                if (termsState != null) {
                    // read termsState.text
                    termsStateText = termsState.text;
                }
                updateRegistration(6, termsStateText);
                if (termsStateText != null) {
                    // read termsState.text.get()
                    termsStateTextValue = termsStateText.get();
                }
            }
            if ((dirtyFlags & 0x8400100L) != 0) {
                ObservableField<String> termsStateError = null;
                if (termsState != null) {
                    // read termsState.error
                    termsStateError = termsState.error;
                }
                updateRegistration(8, termsStateError);
                if (termsStateError != null) {
                    // read termsState.error.get()
                    termsStateErrorValue = termsStateError.get();
                }
            }
            if ((dirtyFlags & 0x8404000L) != 0) {
                ObservableBoolean termsStateHasError = null;
                if (termsState != null) {
                    // read termsState.hasError
                    termsStateHasError = termsState.hasError;
                }
                updateRegistration(14, termsStateHasError);
                if (termsStateHasError != null) {
                    // read termsState.hasError.get()
                    termsStateHasErrorValue = termsStateHasError.get();
                }
            }
            if ((dirtyFlags & 0x8400000L) != 0 && termsState != null) {
                // read termsState.focusListener
                termsStateFocusListener = termsState.getFocusListener();
            }
        }

        View.OnFocusChangeListener passwordStateFocusListener = null;
        String passwordStateErrorValue = null;
        String passwordStateTextValue = null;
        boolean passwordStateHasErrorValue = false;
        // passwordState group: 0x2 is error, 0x10 is hasError, 0x2000 is text and 0x800000 is the
        // object.
        if ((dirtyFlags & 0x8802012L) != 0) {
            if ((dirtyFlags & 0x8800002L) != 0) {
                ObservableField<String> passwordStateError = null;
                if (passwordState != null) {
                    // read passwordState.error
                    passwordStateError = passwordState.error;
                }
                updateRegistration(1, passwordStateError);
                if (passwordStateError != null) {
                    // read passwordState.error.get()
                    passwordStateErrorValue = passwordStateError.get();
                }
            }
            if ((dirtyFlags & 0x8800010L) != 0) {
                ObservableBoolean passwordStateHasError = null;
                if (passwordState != null) {
                    // read passwordState.hasError
                    passwordStateHasError = passwordState.hasError;
                }
                updateRegistration(4, passwordStateHasError);
                if (passwordStateHasError != null) {
                    // read passwordState.hasError.get()
                    passwordStateHasErrorValue = passwordStateHasError.get();
                }
            }
            if ((dirtyFlags & 0x8800000L) != 0 && passwordState != null) {
                // read passwordState.focusListener
                passwordStateFocusListener = passwordState.getFocusListener();
            }
            if ((dirtyFlags & 0x8802000L) != 0) {
                ObservableField<String> passwordStateText = null;
                if (passwordState != null) {
                    // read passwordState.text
                    passwordStateText = passwordState.text;
                }
                updateRegistration(13, passwordStateText);
                if (passwordStateText != null) {
                    // read passwordState.text.get()
                    passwordStateTextValue = passwordStateText.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8000000L) != 0) {
            // Set only on a full pass, since none of these inputs vary: both check boxes get
            // expandTouchArea with 24, the five inverse listeners are attached as after-change
            // watchers, and the button label is set.
            TouchDelegateKt.expandTouchArea(this.termsCheckBox, 24);
            // Pairs passwordEdit with termsListener; with the setText further down, this links
            // passwordEdit both ways with termsState.text.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    termsListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    confirmListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    nameListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmField,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    emailListener);
            // The label is looked up from the root view's resources at bind time.
            this.buttonLoading.setText(getRoot().getResources().getString(R.string.submit_label));
            TouchDelegateKt.expandTouchArea(this.termsCheckBox2, 24);
        }
        // Text is pushed out only when the text bit or the object bit is set.
        // TextViewBindingAdapter.setText leaves unchanged text alone, so text that termsListener
        // just stored does not rewrite the field.
        if ((dirtyFlags & 0x8400040L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, termsStateTextValue);
        }
        // Follows only the object bit, matching the place where the focus listener was read.
        if ((dirtyFlags & 0x8400000L) != 0) {
            this.passwordEdit.setOnFocusChangeListener(termsStateFocusListener);
        }
        if ((dirtyFlags & 0x8090000L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, buttonStateTextValue);
        }
        if ((dirtyFlags & 0x8080000L) != 0) {
            this.confirmPasswordEdit.setOnFocusChangeListener(buttonStateFocusListener);
        }
        if ((dirtyFlags & 0x8100400L) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, toggleStateTextValue);
        }
        // 0xc000000 fires on a full pass or a new authHelper. The previous watcher is removed
        // before the new one is added and remembered, so emailEdit carries at most one watcher
        // from this slot. On a full pass with the same helper, it is removed and added again.
        if ((dirtyFlags & 0xc000000L) != 0) {
            if (this.oldAuthHelper != null) {
                this.emailEdit.removeTextChangedListener(this.oldAuthHelper);
            }
            this.emailEdit.addTextChangedListener(authHelper);
            this.oldAuthHelper = authHelper;
        }
        if ((dirtyFlags & 0x8100000L) != 0) {
            this.emailEdit.setOnFocusChangeListener(toggleStateFocusListener);
        }
        if ((dirtyFlags & 0x8802000L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, passwordStateTextValue);
        }
        if ((dirtyFlags & 0x8800000L) != 0) {
            this.nameEdit.setOnFocusChangeListener(passwordStateFocusListener);
        }
        if ((dirtyFlags & 0x8200008L) != 0) {
            TextViewBindingAdapter.setText(this.confirmField, confirmPasswordStateTextValue);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            this.confirmField.setOnFocusChangeListener(confirmPasswordStateFocusListener);
        }
        // Runs when rewardsState is replaced, changes as a whole, or on a full pass.
        if ((dirtyFlags & 0x8008000L) != 0) {
            ViewBindingAdapter.showSnackbar(this.coordinatorLayout, rewardsState);
        }
        if ((dirtyFlags & 0x8000800L) != 0) {
            // The toolbar include receives the FieldConfig when bit 0x800 or the full-pass bit is
            // set.
            this.toolbarAuth.setModel(viewModel);
        }
        // 0xa000000 is the termsChecked bit plus the full-pass bit.
        if ((dirtyFlags & 0xa000000L) != 0) {
            this.progressInclude.setVisible(termsChecked);
        }
        if ((dirtyFlags & 0x8040000L) != 0) {
            // The loading flag and the click listener use separate bits, so changing one does not
            // re-set the other on buttonLoading.
            this.buttonLoading.setLoading(loading);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            this.buttonLoading.setClickListener(submitClickListener);
        }
        // 0x9000000 is the termsClickListener bit plus the full-pass bit.
        if ((dirtyFlags & 0x9000000L) != 0) {
            this.syncRewards.setClickListener(termsClickListener);
        }
        // Error text and the error-enabled flag are bound separately, so a new message does not
        // re-run setErrorEnabled, and the reverse. Pairs: usernameLayout shows passwordState,
        // passwordLayout confirmPasswordState, passwordLayout2 toggleState, confirmLayout2
        // termsState and confirmPasswordLayout buttonState.
        if ((dirtyFlags & 0x8800002L) != 0) {
            this.usernameLayout.setError(passwordStateErrorValue);
        }
        if ((dirtyFlags & 0x8800010L) != 0) {
            this.usernameLayout.setErrorEnabled(passwordStateHasErrorValue);
        }
        if ((dirtyFlags & 0x8200080L) != 0) {
            this.passwordLayout.setError(confirmPasswordStateErrorValue);
        }
        if ((dirtyFlags & 0x8200004L) != 0) {
            this.passwordLayout.setErrorEnabled(confirmPasswordStateHasErrorValue);
        }
        if ((dirtyFlags & 0x8100200L) != 0) {
            this.passwordLayout2.setError(toggleStateErrorValue);
        }
        if ((dirtyFlags & 0x8100020L) != 0) {
            this.passwordLayout2.setErrorEnabled(toggleStateHasErrorValue);
        }
        if ((dirtyFlags & 0x8400100L) != 0) {
            this.confirmLayout2.setError(termsStateErrorValue);
        }
        if ((dirtyFlags & 0x8404000L) != 0) {
            this.confirmLayout2.setErrorEnabled(termsStateHasErrorValue);
        }
        if ((dirtyFlags & 0x8080001L) != 0) {
            this.confirmPasswordLayout.setError(buttonStateErrorValue);
        }
        if ((dirtyFlags & 0x8081000L) != 0) {
            this.confirmPasswordLayout.setErrorEnabled(buttonStateHasErrorValue);
        }
        // The includes run last, after the setters above have marked them dirty, so the values
        // just passed to them take effect in this same pass.
        executeBindingsOn(toolbarAuth);
        executeBindingsOn(buttonLoading);
        executeBindingsOn(syncRewards);
        executeBindingsOn(progressInclude);
    }
}
