/*
 * Abstract binding for a payment form layout. It exposes a card form, a card number field, a
 * nested toolbar binding, a list and its refresh container, and declares nine variables whose
 * setters a subclass implements. The views arrive through the constructor, and the variables are
 * protected so the subclass can read them when it binds.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class PaymentFormBinding extends ViewDataBinding {
  public final CardForm cardForm;

  public final TextInputEditText cardNumberInput;

  /**
   * This is the binding of an included layout, not a view; its own views are reached through it.
   */
  public final TextSpansBinding toolbar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  protected RecyclerViewModel shippingInfo;

  protected MessageViewModel billingInfo;

  protected NavigationViewModel cardData;

  protected FieldValidationViewModel cardType;

  /**
   * loading and empty are plain booleans and stay false until their setters run.
   */
  protected boolean loading;

  /**
   * The click listeners stay null until they are set; what a null listener leads to depends on the
   * subclass.
   */
  protected View.OnClickListener onBackClick;

  protected View.OnClickListener onPayClick;

  protected boolean empty;

  protected View.OnClickListener onNextClick;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardForm cardForm, TextInputEditText cardNumberInput, TextSpansBinding toolbar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardForm = cardForm;
    this.cardNumberInput = cardNumberInput;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setShippingInfo(RecyclerViewModel shippingInfo);

  public abstract void setBillingInfo(MessageViewModel billingInfo);

  public abstract void setCardData(NavigationViewModel cardData);

  public abstract void setCardType(FieldValidationViewModel cardType);

  public abstract void setLoading(boolean loading);

  public abstract void setOnBackClick(View.OnClickListener onBackClick);

  public abstract void setOnPayClick(View.OnClickListener onPayClick);

  public abstract void setEmpty(boolean empty);

  public abstract void setOnNextClick(View.OnClickListener onNextClick);
}
