/*
 * Declares the store_card binding. Four bindable fields hold a store, a highlight flag, a click
 * listener and a checked flag, and subclasses set them through the abstract setters. titleText
 * exposes the one public view, and isChecked reads the checked flag back.
 */
package com.torvolio.android.raffle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.raffle.R;

public abstract class StoreCardBinding extends ViewDataBinding {
  @Bindable
  protected TorvolioStore mStore;

  @Bindable
  protected boolean mHighlighted;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mChecked;

  @NonNull
  public final TextView titleText;

  protected StoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setStore(@Nullable TorvolioStore store);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setChecked(boolean checked);

  /**
   * Returns the field as last assigned through setChecked, not any state read from the views.
   */
  public boolean isChecked() {
    return mChecked;
  }

  @Deprecated
  public static StoreCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the overload taking an explicit component is offered, so callers pass a component or
    // null themselves.
    return ViewDataBinding.<StoreCardBinding>inflateInternal(inflater, R.layout.store_card, root, attachToRoot, component);
  }
}
