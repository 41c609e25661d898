/*
 * Declares the data-binding holder for the item_registered_store row. It exposes the row's
 * container, radio button and label as public fields, and keeps one store variable that subclasses
 * apply through setStore. Instances come from the static inflate methods, which call
 * ViewDataBinding.inflateInternal with the item_registered_store layout.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;

public abstract class RegisteredStoreBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final RadioButton radioButton;

  public final TextView label;

  /**
   * Holds the bound store for subclasses; this class declares only the abstract setStore, so the
   * subclass decides how the field is filled.
   */
  protected TorvolioRaffleRegisteredStore mStore;

  protected RegisteredStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RadioButton radioButton, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.radioButton = radioButton;
    this.label = label;
  }

  public abstract void setStore(
      TorvolioRaffleRegisteredStore store);

  /**
   * Short form of inflate that passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component, so callers
   * need not supply one.
   */
  public static RegisteredStoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RegisteredStoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_registered_store under root; attachToRoot decides whether the new view is
    // added to root at once.
    return ViewDataBinding.<RegisteredStoreBinding>inflateInternal(inflater, R.layout.item_registered_store, root, attachToRoot, component);
  }
}
