/*
 * Declares the item_bropis_store binding. Bindable fields hold a store, two visibility flags, a
 * selected flag and a click listener, and subclasses set them through the abstract setters.
 * actionButton and titleText expose the two public views.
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

public abstract class StoreDetailBinding extends ViewDataBinding {
  @Bindable
  protected TorvolioStore mStore;

  @Bindable
  protected boolean mPrimaryVisible;

  @Bindable
  protected boolean mLabelVisible;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * Both views arrive already located by the subclass and are kept as final fields.
   */
  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setStore(@Nullable TorvolioStore store);

  public abstract void setPrimaryVisible(boolean primaryVisible);

  public abstract void setLabelVisible(boolean labelVisible);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setSelected(boolean selected);

  /**
   * Reads back the value last assigned through setSelected; it does not query the views.
   */
  public boolean isSelected() {
    return mSelected;
  }

  @Deprecated
  public static StoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the explicit-component overload exists, and it is tied to the item_bropis_store layout
    // id.
    return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.item_bropis_store, root, attachToRoot, component);
  }
}
