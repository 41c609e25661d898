/*
 * Abstract binding base for the guest billing layout. It keeps two views a subclass must reach by
 * name, the sensitiveContent container and the sameAsShippingCheckBox switch, plus the bindable
 * values an implementation reads when it rebinds. Callers change those values through twelve
 * abstract setters. In ActivityGuestBillingBinding the setter names differ from the fields they
 * fill: for example, setBopisChecked writes isShippingSame and setKlarnaPaymentAvailable writes
 * isRequired.
 */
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

public abstract class GuestBillingView extends ViewDataBinding {
  @NonNull
  public final LinearLayout sensitiveContent;

  @NonNull
  public final Switch sameAsShippingCheckBox;

  /**
   * ActivityGuestBillingBinding registers this field and message as observed models. The other
   * fields are re-read only after their setter runs.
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

  /**
   * Filled by setBopisChecked in ActivityGuestBillingBinding and used there as the full-width
   * button's loading state.
   */
  @Bindable
  protected boolean isShippingSame;

  /**
   * When true, ActivityGuestBillingBinding hides the same-as-shipping switch.
   */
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
   * Both views are final and set once here, from the slots the subclass maps.
   */
  protected GuestBillingView(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sensitiveContent, Switch sameAsShippingCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensitiveContent = sensitiveContent;
    this.sameAsShippingCheckBox = sameAsShippingCheckBox;
  }

  public abstract void setOnAddCardClick(@Nullable OnClickListener clickListener);

  public abstract void setPaymentObject(@Nullable TorvolioPaymentObject payment);

  public abstract void setShippingAddress(@Nullable TorvolioAddress address);

  public abstract void setError(@Nullable MessageViewModel message);

  public abstract void setNavigation(@Nullable NavigationViewModel navigation);

  public abstract void setAddressForm(@Nullable AddressForm addressForm);

  public abstract void setBopisChecked(boolean isShippingSame);

  public abstract void setOnContinueClick(@Nullable OnClickListener linkClickListener);

  public abstract void setOnlyBopis(boolean isPickup);

  public abstract void setOnPaymentClick(@Nullable OnClickListener editClickListener);

  public abstract void setBillingEnabled(boolean isEditable);

  public abstract void setKlarnaPaymentAvailable(boolean isRequired);
}
