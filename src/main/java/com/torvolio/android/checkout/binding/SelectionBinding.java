/*
 * Declares two bindable inputs, a FieldValidationViewModel item and a selected flag, held in
 * protected fields that a concrete binding subclass fills through the two abstract setters and
 * reads when it binds views.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.FieldValidationViewModel;

public abstract class SelectionBinding extends ViewDataBinding {
 protected FieldValidationViewModel item;
 protected boolean selected;

 protected SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
  super(_bindingComponent, _root, _localFieldCount);
}

  public abstract void setItem(FieldValidationViewModel item);

  public abstract void setSelected(boolean selected);

}
