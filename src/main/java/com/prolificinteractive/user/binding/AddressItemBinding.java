/*
 * Declares the bindable contract for an address row: an address, a selected flag and a click
 * handler, which a concrete binding turns into view state. Callers set these through the three
 * abstract setters and get an instance from the inflate helper, which loads R.layout.item_address.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.prolificinteractive.user.R;

public abstract class AddressItemBinding extends ViewDataBinding {
  protected TorvolioAddress mAddress;
  protected boolean mSelected;
  protected View.OnClickListener mClickHandler;

  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  public abstract void setAddress(@Nullable TorvolioAddress Address);

  public abstract void setSelected(boolean Selected);

  /**
   * Deprecated entry point that delegates to inflateInternal. The component is handed through as
   * the binding component, and attachToRoot has its usual LayoutInflater meaning for root.
   */
  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

}
