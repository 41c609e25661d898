/*
 * Declares the binding contract for the item_fcfs_store layout. Subclasses implement setStore and
 * setChecked to push a store and a checked flag into the views. The static inflate methods build
 * the concrete binding from that layout.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.raffle.R;

/**
 * Base binding for the item_fcfs_store layout, holding a store and a checked flag. It exposes no views.
 */
public abstract class FcfsStoreItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected TorvolioStore mStore;

  @Bindable
  protected boolean mChecked;

  protected FcfsStoreItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStore(@Nullable TorvolioStore store);

  public abstract void setChecked(boolean checked);

  /**
   * Inflates item_fcfs_store with the process-wide default binding component by delegating to the
   * four-argument overload.
   */
  public static FcfsStoreItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FcfsStoreItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to item_fcfs_store, and attachToRoot keeps its
    // LayoutInflater meaning of adding the inflated view to root.
    return ViewDataBinding.<FcfsStoreItemBaseBinding>inflateInternal(inflater, R.layout.item_fcfs_store, root, attachToRoot, component);
  }
}
