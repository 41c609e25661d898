/*
 * Declares the view handles and bindable variables for a screen that combines a card entry form, a
 * text input, a save switch and a pull-to-refresh layout with three included sub-bindings. A
 * concrete subclass passes the views it finds in the inflated layout to the constructor, which
 * stores them in the public final fields. It also implements the abstract setters, which fill the
 * protected variable fields. Callers set variables through the setters and read the view fields
 * directly.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class AddressCardFormBinding extends ViewDataBinding {
  @NonNull
  public final AbstractAddressBinding headerBinding;
  @NonNull
  public final com.torvolio.android.base.databinding.TextSpansBinding toolbarBinding;
  @NonNull
  public final com.torvolio.android.databinding.layout.BaseAppBarBinding progressBinding;

  /**
   * These are protected so that the implementing subclass can store what its setters receive. No
   * code in this class reads them.
   */
  protected com.torvolio.android.api.entities.user.TorvolioAddress address;
  protected boolean enabled;
  protected com.torvolio.android.databinding.model.MessageViewModel cartItem;
  protected com.torvolio.android.databinding.model.NavigationViewModel paymentSelection;
  protected View.OnClickListener clickHandler;
  protected boolean saveAddress;
  protected com.torvolio.android.databinding.model.FieldValidationViewModel addressModel;
  protected View.OnClickListener secondClickHandler;
  protected boolean showLoading;

  protected AddressCardFormBinding(Object bindingComponent, View root, int localFieldCount
    , com.braintreepayments.cardform.view.CardForm cardForm
    , com.google.android.material.textfield.TextInputEditText inputField
    , com.torvolio.android.checkout.binding.AbstractAddressBinding headerBinding
    , com.torvolio.android.base.databinding.TextSpansBinding toolbarBinding
    , com.torvolio.android.databinding.layout.BaseAppBarBinding progressBinding
    , LinearLayout contentLayout
    , androidx.appcompat.widget.SwitchCompat saveSwitch
    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.cardForm = cardForm;
    this.inputField = inputField;
    this.headerBinding = headerBinding;
    this.toolbarBinding = toolbarBinding;
    this.progressBinding = progressBinding;
    this.contentLayout = contentLayout;
    this.saveSwitch = saveSwitch;
    this.refreshLayout = refreshLayout;
  }
  /**
   * The parameter names match the protected fields, not the setter names. For example, setLoading
   * takes enabled, setNameField takes addressModel and setHideSaveCard takes saveAddress.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickListener);
  public abstract void setAddress(@Nullable TorvolioAddress address);
  public abstract void setNameField(@Nullable FieldValidationViewModel addressModel);
  public abstract void setMessage(@Nullable MessageViewModel cartItem);
  public abstract void setNavigation(@Nullable NavigationViewModel paymentSelection);
  public abstract void setLoading(boolean enabled);
  public abstract void setSecondClickHandler(@Nullable View.OnClickListener secondClickHandler);
  public abstract void setHideSaveCard(boolean saveAddress);
  public abstract void setShowLoading(boolean showLoading);

  /**
   * These are declared after the setters but, being final, are assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final CardForm cardForm;
  @NonNull
  public final TextInputEditText inputField;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final SwitchCompat saveSwitch;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
}
