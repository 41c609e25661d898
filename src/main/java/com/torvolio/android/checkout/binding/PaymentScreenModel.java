package com.torvolio.android.checkout.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

/**
 * Bindable state for the card payment screen. cardForm, cardNumberInput and the termsText include
 * are set once in the constructor; the other fields are written only through the abstract setters
 * and have no getters.
 */
public abstract class PaymentScreenModel extends ViewDataBinding {
  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextSpansBinding termsText;

  @Bindable
  protected NavigationViewModel navigation;

  @Bindable
  protected MessageViewModel message;

  @Bindable
  protected FieldValidationViewModel fieldValidation;

  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected OnClickListener linkClickListener;

  /**
   * Defaults to false until setIsEnabled is called.
   */
  @Bindable
  protected boolean isEnabled;

  /**
   * The local field count is passed straight through and must match the observed models a subclass
   * registers.
   */
  protected PaymentScreenModel(Object _bindingComponent, View _root, int _localFieldCount,
      CardForm cardForm, TextInputEditText cardNumberInput, TextSpansBinding termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardForm = cardForm;
    this.cardNumberInput = cardNumberInput;
    this.termsText = termsText;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setFieldValidation(@Nullable FieldValidationViewModel fieldValidation);

  public abstract void setMessage(@Nullable MessageViewModel message);

  public abstract void setNavigation(@Nullable NavigationViewModel navigation);

  public abstract void setIsEnabled(boolean isEnabled);

  public abstract void setLinkClickListener(@Nullable OnClickListener linkClickListener);
}
