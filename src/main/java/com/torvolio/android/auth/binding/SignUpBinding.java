/*
 * Declares the typed handle for the sign-up screen. The constructor keeps seventeen views from the
 * inflated layout in public final fields, including the back, show-password and clear buttons, two
 * terms check boxes and the terms text. The protected @Bindable fields hold the state models,
 * helper, listeners and two boolean flags that the layout reads. The abstract setters are where a
 * concrete subclass accepts new values for that state.
 */
package com.torvolio.android.auth.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.base.utils.views.TextViewWithSpansClickable;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.prolificinteractive.heimdall.PasswordValidationView;

/**
 * Each view field is assigned once, in the constructor, and cannot be reassigned afterwards
 * because it is final.
 */
public abstract class SignUpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextInputEditText confirmField;
    @NonNull
    public final TextInputEditText confirmPasswordEdit;
    @NonNull
    public final TextInputEditText emailEdit;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final LinearLayout errorContainer;
    /**
     * guideline is a ConstraintLayout Guideline, a positioning aid that the layout can use to
     * align other views.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final TextInputEditText passwordEdit;
    @NonNull
    public final PasswordValidationView passwordValidationView;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * termsCheckBox and termsCheckBox2 are separate views that arrive as separate constructor
     * arguments. The name alone does not show which one the terms state drives.
     */
    @NonNull
    public final CheckBox termsCheckBox2;
    @NonNull
    public final TextViewWithSpansClickable termsTextView;
    @NonNull
    public final ImageView showPasswordButton;
    @NonNull
    public final ImageView clearEmailButton;
    @NonNull
    public final ImageView clearNameButton;
    @Bindable
    protected FieldConfig viewModel;
    @Bindable
    protected MessageViewModel rewardsState;
    @Bindable
    protected FieldValidationViewModel passwordState;
    @Bindable
    protected FieldValidationViewModel confirmPasswordState;
    @Bindable
    protected FieldValidationViewModel termsState;
    @Bindable
    protected UsPhoneNumberWatcher authHelper;
    @Bindable
    protected FieldValidationViewModel toggleState;
    @Bindable
    protected FieldValidationViewModel buttonState;
    @Bindable
    protected View.OnClickListener submitClickListener;
    /**
     * passwordVisible and termsChecked are primitives, so both start out false.
     */
    @Bindable
    protected boolean passwordVisible;
    @Bindable
    protected boolean termsChecked;
    /**
     * termsClickListener has no setter in this class.
     */
    @Bindable
    protected View.OnClickListener termsClickListener;

    /**
     * The argument order differs from the field order, so each value must be matched to its field
     * by name rather than by position. _localFieldCount sets the number of observable slots in
     * ViewDataBinding.
     */
    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            CheckBox termsCheckBox, TextInputEditText passwordEdit,
                            TextInputEditText confirmPasswordEdit, TextInputEditText emailEdit,
                            TextInputEditText nameEdit, Guideline guideline, ImageView backButton,
                            ImageView showPasswordButton, ImageView clearEmailButton,
                            ImageView clearNameButton, TextInputEditText confirmField,
                            LinearLayout errorContainer, TextInputLayout passwordLayout,
                            PasswordValidationView passwordValidationView,
                            NestedScrollView scrollView, CheckBox termsCheckBox2,
                            TextViewWithSpansClickable termsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsCheckBox = termsCheckBox;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.guideline = guideline;
        this.backButton = backButton;
        this.showPasswordButton = showPasswordButton;
        this.clearEmailButton = clearEmailButton;
        this.clearNameButton = clearNameButton;
        this.confirmField = confirmField;
        this.errorContainer = errorContainer;
        // The field confirmPasswordLayout receives the view passed in as passwordLayout, because
        // the constructor has no parameter named confirmPasswordLayout.
        this.confirmPasswordLayout = passwordLayout;
        this.passwordValidationView = passwordValidationView;
        this.scrollView = scrollView;
        this.termsCheckBox2 = termsCheckBox2;
        this.termsTextView = termsTextView;

    }

    public abstract void setButtonState(@Nullable FieldValidationViewModel buttonState);

    public abstract void setAuthHelper(@Nullable UsPhoneNumberWatcher authHelper);

    public abstract void setToggleState(@Nullable FieldValidationViewModel toggleState);

    public abstract void setPasswordState(@Nullable FieldValidationViewModel passwordState);

    public abstract void setTermsState(@Nullable FieldValidationViewModel termsState);

    /**
     * setPasswordVisible takes a primitive, so it cannot be passed null, unlike the model setters.
     */
    public abstract void setPasswordVisible(boolean passwordVisible);

    public abstract void setLoading(boolean loading);

    public abstract void setRewards(@Nullable MessageViewModel rewards);

    public abstract void setSubmitClickListener(@Nullable View.OnClickListener submitClickListener);

    public abstract void setViewModel(@Nullable FieldConfig viewModel);

    public abstract void setConfirmPasswordState(@Nullable FieldValidationViewModel confirmPasswordState);

    /**
     * setToggleClickListener has no matching field here, so the implementing subclass decides
     * where the listener is stored.
     */
    public abstract void setToggleClickListener(@Nullable View.OnClickListener toggleClickListener);
}
