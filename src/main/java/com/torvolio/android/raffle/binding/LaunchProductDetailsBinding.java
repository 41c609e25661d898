/*
 * Declares a binding with two bindable variables, a launch product and a navigation view model,
 * which a subclass sets through setProduct and setViewModel. It exposes no views and offers no
 * inflate method.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class LaunchProductDetailsBinding extends ViewDataBinding {
  @Bindable
  protected LaunchProduct product;

  @Bindable
  protected NavigationViewModel viewModel;

  protected LaunchProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProduct(@Nullable LaunchProduct product);

  public abstract void setViewModel(@Nullable NavigationViewModel viewModel);
}
