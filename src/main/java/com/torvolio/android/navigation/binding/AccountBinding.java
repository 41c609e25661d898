/*
 * Declares a binding with five variables, each kept in a protected field and set only through an
 * abstract setter that a subclass implements. It also holds two public bindings for nested
 * layouts, which callers read through userState and baseState.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.databinding.TextSpansBinding;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;
import com.prolificinteractive.user.binding.FormBindingBase;

public abstract class AccountBinding extends ViewDataBinding {
  protected MessageViewModel mItemModel;
  protected NavigationViewModel mAccountModel;
  protected AddressForm mUserModel;
  protected android.view.View.OnClickListener mClickHandler;
  protected boolean mEnabled;
  public final FormBindingBase userState;
  public final TextSpansBinding baseState;
  /**
   * Both nested bindings are final and fixed at construction, so they cannot be replaced after the
   * layout is bound.
   */
  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FormBindingBase userState, TextSpansBinding baseState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userState = userState;
    this.baseState = baseState;
  }
  public abstract void setClickHandler(View.OnClickListener clickHandler);
  public abstract void setItemModel(MessageViewModel itemModel);
  public abstract void setAccountModel(NavigationViewModel accountModel);
  public abstract void setUserModel(AddressForm userModel);
  public abstract void setEnabled(boolean enabled);
}
