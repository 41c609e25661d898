/*
 * Abstract binding for a raffle order view that holds the order plus visible and expanded flags in
 * protected fields. Subclasses implement the three setters that store these values.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.cart.RaffleOrder;

public abstract class RaffleOrderBinding extends ViewDataBinding {
  protected RaffleOrder order;
  protected boolean visible;
  protected boolean expanded;

  protected RaffleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setOrder(RaffleOrder order);


  public abstract void setVisible(boolean visible);


  public abstract void setExpanded(boolean expanded);

}
