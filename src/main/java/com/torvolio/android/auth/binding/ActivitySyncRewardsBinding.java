package com.torvolio.android.auth.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.auth.config.FieldConfig;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;

/**
 * Base for activity_sync_rewards, the sync-rewards form. It exposes the tagged views and holds the
 * bound variables. All setters are abstract, so every change goes through the Impl's dirty-flag
 * tracking.
 */
public abstract class ActivitySyncRewardsBinding extends ViewDataBinding {
  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final LinearLayout formContainer;

  public final TextSpansBinding privacyPolicy;

  protected FieldConfig model;

  protected FieldValidationViewModel emailState;

  protected FieldValidationViewModel passwordState;

  protected MessageViewModel session;

  protected boolean loading;

  protected View.OnClickListener submitListener;

  protected View.OnClickListener forgotListener;

  /**
   * _localFieldCount sizes the slots for observed fields. ActivitySyncRewardsBindingImpl passes 9, one for
   * each localFieldId from 0 to 8.
   */
  protected ActivitySyncRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText emailInput,
      TextInputEditText passwordInput, LinearLayout formContainer,
      TextSpansBinding privacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.formContainer = formContainer;
    this.privacyPolicy = privacyPolicy;
  }

  public abstract void setModel(FieldConfig model);

  public abstract void setEmailState(FieldValidationViewModel emailState);

  public abstract void setPasswordState(FieldValidationViewModel passwordState);

  public abstract void setSession(MessageViewModel session);

  public abstract void setLoading(boolean loading);

  public abstract void setOnSubmitClick(View.OnClickListener submitListener);

  public abstract void setOnForgotClick(View.OnClickListener forgotListener);
}
