/*
 * Abstract binding base for a card payment layout. It exposes the Braintree CardForm, a card
 * number TextInputEditText and an included TextSpansBinding for the disclaimer. It also declares
 * bindable values and six abstract setters for a subclass to implement. The constructor only
 * stores the three references after passing the component, root and local field count to
 * ViewDataBinding.
 */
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

public abstract class PaymentScreenModel extends ViewDataBinding {
  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextSpansBinding disclaimer;

  @Bindable
  protected NavigationViewModel paymentInfo;

  @Bindable
  protected MessageViewModel billingInfo;

  /**
   * Field names and setter names do not line up one to one. setNavigation takes the
   * NavigationViewModel type held by paymentInfo, setMessage takes the MessageViewModel type held
   * by billingInfo, and setFieldValidation takes this field's type.
   */
  @Bindable
  protected FieldValidationViewModel mViewModel;

  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected OnClickListener linkClickListener;

  /**
   * setLoading is the only setter that takes a boolean, matching this field's type.
   */
  @Bindable
  protected boolean enabled;

  protected PaymentScreenModel(Object _bindingComponent, View _root, int _localFieldCount,
      CardForm cardForm, TextInputEditText cardNumberInput, TextSpansBinding disclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardForm = cardForm;
    this.cardNumberInput = cardNumberInput;
    this.disclaimer = disclaimer;
  }

  public abstract void setOnApplyClick(@Nullable OnClickListener clickListener);

  public abstract void setFieldValidation(@Nullable FieldValidationViewModel fieldValidation);

  public abstract void setMessage(@Nullable MessageViewModel message);

  public abstract void setNavigation(@Nullable NavigationViewModel navigation);

  public abstract void setLoading(boolean isEnabled);

  public abstract void setOnSecondaryClick(@Nullable OnClickListener linkClickListener);
}
