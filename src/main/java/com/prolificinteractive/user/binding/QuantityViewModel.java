/*
 * Abstract binding base holding one RecyclerViewModel for a list; subclasses store it through
 * setViewModel and apply it to their RecyclerView on rebind.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class QuantityViewModel extends ViewDataBinding {
  protected RecyclerViewModel viewModel;

  protected QuantityViewModel(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(RecyclerViewModel viewModel);

}
