package com.torvolio.android.checkout.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;

/**
 * Bindable state for the guest billing screen. Only container and billingSwitch are public views;
 * there are no getters, so values go in only through the setters.
 */
public abstract class GuestBillingView extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch billingSwitch;

  /**
   * Of these, navigation and message are the observed models; the other fields are plain values
   * read when the layout rebinds.
   */
  @Bindable
  protected NavigationViewModel navigation;

  @Bindable
  protected MessageViewModel message;

  @Bindable
  protected AddressForm addressForm;

  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected TorvolioPaymentObject payment;

  @Bindable
  protected OnClickListener linkClickListener;

  @Bindable
  protected boolean isShippingSame;

  @Bindable
  protected boolean isPickup;

  @Bindable
  protected boolean isEditable;

  @Bindable
  protected boolean isRequired;

  @Bindable
  protected OnClickListener editClickListener;

  @Bindable
  protected TorvolioAddress address;

  /**
   * The field count handed to the superclass must match the number of observed models a subclass
   * registers.
   */
  protected GuestBillingView(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Switch billingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.billingSwitch = billingSwitch;
  }

  /**
   * Nullable setters accept null; the boolean ones default to false until set.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setPayment(@Nullable TorvolioPaymentObject payment);

  public abstract void setAddress(@Nullable TorvolioAddress address);

  public abstract void setMessage(@Nullable MessageViewModel message);

  public abstract void setNavigation(@Nullable NavigationViewModel navigation);

  public abstract void setAddressForm(@Nullable AddressForm addressForm);

  public abstract void setIsShippingSame(boolean isShippingSame);

  public abstract void setLinkClickListener(@Nullable OnClickListener linkClickListener);

  public abstract void setIsPickup(boolean isPickup);

  public abstract void setEditClickListener(@Nullable OnClickListener editClickListener);

  public abstract void setIsEditable(boolean isEditable);

  public abstract void setIsRequired(boolean isRequired);
}
