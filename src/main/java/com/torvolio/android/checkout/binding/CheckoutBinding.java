/*
 * Abstract data binding for the checkout layout. It exposes the scroll view, text input, toolbar
 * include and container as public fields, and declares setters for the summary, count, payment
 * model, payment and click listener. Each setter is paired with a protected field that holds the
 * value.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.databinding.layout.BaseAppBarBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

  /**
   * The view references come from the subclass constructor and stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final NestedScrollView scroll;
  @NonNull
  public final TextInputEditText input;
  @NonNull
  public final BaseAppBarBinding toolbar;
  @NonNull
  public final LinearLayout container;


  public abstract void setSummary(@Nullable NavigationViewModel summary);

  @Nullable
  protected NavigationViewModel summary;

  @Nullable
  protected MessageViewModel itemModel;

  protected boolean expanded;

  public abstract void setCount(int count);

  /**
   * A primitive, so it reads 0 until setCount is called.
   */
  protected int count;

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
   * The subclass resolves each view from its layout and passes it in here; this base class only
   * stores them.
   */
  protected CheckoutBinding(Object bindingComponent, View root, int localFieldCount, @NonNull
      NestedScrollView scroll, @NonNull TextInputEditText input, @NonNull BaseAppBarBinding toolbar,
      @NonNull LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.scroll = scroll;
    this.input = input;
    this.toolbar = toolbar;
    this.container = container;
  }

}
