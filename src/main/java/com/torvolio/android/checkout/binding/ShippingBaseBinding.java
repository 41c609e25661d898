/*
 * Declares the shared shape of a shipping form screen binding: three included sub-bindings, a
 * scroll view, a content layout and a footer view as public final handles, plus protected
 * variables that the abstract setters fill. A concrete subclass inflates the layout, passes the
 * found views to the constructor, and implements each setter to store its value and schedule a
 * rebind. Callers read the handles directly and drive the screen only through the setters.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;

public abstract class ShippingBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.prolificinteractive.user.binding.FormBindingBase headerBinding;
  @NonNull
  public final com.torvolio.android.base.databinding.TextSpansBinding toolbarBinding;
  @NonNull
  public final com.torvolio.android.databinding.layout.BaseAppBarBinding progressBinding;

  /**
   * These are protected so that the subclass's setters and binding pass can use them directly. The
   * two booleans stay false until their setters are called.
   */
  protected com.torvolio.android.databinding.model.NavigationViewModel paymentSelection;
  protected com.torvolio.android.databinding.model.MessageViewModel cartItem;
  protected com.prolificinteractive.user.addressform.AddressForm userModel;
  protected boolean enabled;
  protected View.OnClickListener clickHandler;
  protected boolean showLoading;

  /**
   * localFieldCount goes straight to ViewDataBinding, which sizes its observer table from it. The
   * subclass shown passes 5.
   */
  protected ShippingBaseBinding(Object bindingComponent, View root, int localFieldCount
    , com.prolificinteractive.user.binding.FormBindingBase headerBinding
    , com.torvolio.android.base.databinding.TextSpansBinding toolbarBinding
    , com.torvolio.android.databinding.layout.BaseAppBarBinding progressBinding
    , NestedScrollView scrollView
    , LinearLayout contentLayout
    , View footerView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.headerBinding = headerBinding;
    this.toolbarBinding = toolbarBinding;
    this.progressBinding = progressBinding;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
  }
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
  public abstract void setCartItem(@Nullable MessageViewModel cartItem);
  public abstract void setPaymentSelection(@Nullable NavigationViewModel paymentSelection);
  public abstract void setUserModel(@Nullable AddressForm userModel);
  public abstract void setShowLoading(boolean showLoading);
  public abstract void setEnabled(boolean enabled);

  /**
   * These are declared below the setters but, being final, are assigned once in the constructor.
   */
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final View footerView;
}
