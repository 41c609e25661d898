/*
 * Abstract binding base for a loyalty card: the icon and title views are fixed at construction,
 * and the LoyaltyCardState item lives in mItem, which LoyaltyCardBindingImpl.setItem writes before
 * requesting a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.loyalty.LoyaltyCardState;

public abstract class LoyaltyCardBinding extends ViewDataBinding {
  protected LoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public final ImageView icon;

  public final TextView title;

  protected LoyaltyCardState mItem;

  public abstract void setItem(LoyaltyCardState item);
}
