/*
 * Abstract binding for the payment input layout. It exposes the text input view and declares
 * setters for the validation model, the payment and the action click listener. The subclass stores
 * each value in the matching protected field, marks it dirty and schedules a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

public abstract class PaymentInputBinding extends ViewDataBinding {

@NonNull
  public final TextInputEditText input;

  public abstract void setPaymentModel(@NonNull FieldValidationViewModel paymentModel);

  @NonNull
  protected FieldValidationViewModel paymentModel;

  public abstract void setPayment(@Nullable TorvolioPaymentObject payment);

  @Nullable
  protected TorvolioPaymentObject payment;

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  protected View.OnClickListener clickListener;

  /**
   * The input view arrives already resolved from the layout by the subclass.
   */
  protected PaymentInputBinding(Object bindingComponent, View root, int localFieldCount,
      TextInputEditText input) {
    super(bindingComponent, root, localFieldCount);
    this.input = input;
  }

}
