/*
 * Declares the typed handle for the reset-password screen. The constructor receives twelve views
 * from the inflated layout and keeps each one in a public final field. The protected @Bindable
 * fields hold the state objects, helper and listener that the layout's expressions read. A
 * concrete subclass implements the abstract setters, which decide how new state reaches those
 * fields and the views.
 */
package com.torvolio.android.auth.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.utils.UsPhoneNumberWatcher;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.prolificinteractive.heimdall.PasswordValidationView;

/**
 * The views are exposed as public final fields, so callers can reach them directly without looking
 * them up by id.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText passwordEdit;
    @NonNull
    public final TextInputEditText confirmPasswordEdit;
    @NonNull
    public final TextInputEditText emailEdit;
    @NonNull
    public final TextInputEditText nameEdit;
    @NonNull
    public final TextInputEditText codeEdit;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final PasswordValidationView passwordValidationView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CheckBox rememberCheckBox;
    @Bindable
    protected FieldConfig viewModel;
    @Bindable
    protected MessageViewModel rewardsState;
    /**
     * passwordState, confirmPasswordState, termsState, toggleState and buttonState all share the
     * FieldValidationViewModel type, so one model class can drive any of these fields.
     */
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
     * Because passwordVisible is a primitive, it reads false until something assigns it, and this
     * class declares no abstract setter for it.
     */
    @Bindable
    protected boolean passwordVisible;

    /**
     * _localFieldCount is passed to ViewDataBinding and sets how many observable slots a subclass
     * may register. The view arguments arrive in a different order from the field declarations,
     * with messageText coming last.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextInputEditText passwordEdit,
                                   TextInputEditText confirmPasswordEdit,
                                   TextInputEditText emailEdit, TextInputEditText nameEdit,
                                   TextInputEditText codeEdit, LinearLayout buttonContainer,
                                   TextInputLayout passwordLayout,
                                   PasswordValidationView passwordValidationView,
                                   FrameLayout frameContainer, NestedScrollView scrollView,
                                   CheckBox rememberCheckBox, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.codeEdit = codeEdit;
        this.buttonContainer = buttonContainer;
        this.passwordLayout = passwordLayout;
        this.passwordValidationView = passwordValidationView;
        this.messageText = messageText;
        this.frameContainer = frameContainer;
        this.scrollView = scrollView;
        this.rememberCheckBox = rememberCheckBox;

    }

    public abstract void setButtonState(@Nullable FieldValidationViewModel buttonState);

    public abstract void setAuthHelper(@Nullable UsPhoneNumberWatcher authHelper);

    public abstract void setToggleState(@Nullable FieldValidationViewModel toggleState);

    public abstract void setPasswordState(@Nullable FieldValidationViewModel passwordState);

    public abstract void setTermsState(@Nullable FieldValidationViewModel termsState);

    /**
     * setLoading and setRewards have no field of the same name here. setRewards takes the
     * MessageViewModel type used by rewardsState, and the concrete subclass decides where each
     * value is stored.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setRewards(@Nullable MessageViewModel rewards);

    public abstract void setSubmitClickListener(@Nullable View.OnClickListener submitClickListener);

    public abstract void setViewModel(@Nullable FieldConfig viewModel);

    public abstract void setConfirmPasswordState(@Nullable FieldValidationViewModel confirmPasswordState);
}
