/*
 * Declares the bindable contract for an adjustment row: an adjustment and a click handler, plus
 * public description and action text views that subclasses pass in at construction. The inflate
 * helper loads R.layout.item_adjustment.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.prolificinteractive.user.R;

public abstract class AdjustmentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;
  @NonNull
  public final TextView descriptionView;

  protected TorvolioAdjustment mAdjustment;
  protected View.OnClickListener mClickHandler;

  /**
   * Subclasses pass the description view before the action view, which is the reverse of the order
   * the fields are declared in.
   */
  protected AdjustmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.descriptionView = descriptionView;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  public abstract void setAdjustment(@Nullable TorvolioAdjustment Adjustment);

  /**
   * Deprecated helper that forwards to inflateInternal with the given component.
   */
  @NonNull
  @Deprecated
  public static AdjustmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_adjustment, root, attachToRoot, component);
  }

}
