/*
 * Abstract binding for a launch-product view that keeps the product and a visibility flag in
 * protected fields. The raffle subclass implements the two setters, which store a value and
 * schedule a rebind.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;

public abstract class LaunchProductBinding extends ViewDataBinding {
  protected LaunchProduct product;
  protected boolean visible;

  protected LaunchProductBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount );
  }

  public abstract void setProduct(LaunchProduct product);


  public abstract void setVisible(boolean visible);

}
