/*
 * Declares the data-binding holder for the item_win row. The row shows a product's image, name and
 * launch date, a status icon, an action button, and an included status tag whose own binding is
 * exposed as statusTag. Callers pass a ShortMyLaunchProduct through setProduct, and the concrete
 * subclass turns it into view state. Both inflate methods end in ViewDataBinding.inflateInternal
 * with the item_win layout; the short one supplies DataBindingUtil's default component.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.views.SquareImageView;

public abstract class WinItemBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final SquareImageView image;

  public final TextView dateLabel;

  public final TextView nameLabel;

  public final AppCompatImageView statusIcon;

  /**
   * Binding of the included status-tag layout rather than a plain view; it keeps its own pending
   * bindings, which WinItemBindingImpl runs together with the row's.
   */
  public final RaffleStatusBinding statusTag;

  /**
   * Product most recently given to setProduct; WinItemBindingImpl reads it when bindings execute.
   */
  protected ShortMyLaunchProduct mProduct;

  protected WinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, SquareImageView image, TextView dateLabel, TextView nameLabel,
      AppCompatImageView statusIcon, RaffleStatusBinding statusTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.dateLabel = dateLabel;
    this.nameLabel = nameLabel;
    this.statusIcon = statusIcon;
    this.statusTag = statusTag;
  }

  public abstract void setProduct(ShortMyLaunchProduct product);

  /**
   * Short form that passes DataBindingUtil.getDefaultComponent(), so callers need not supply a
   * component.
   */
  public static WinItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static WinItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Always inflates item_win. Pass attachToRoot false when a RecyclerView will add
    // the row itself.
    return ViewDataBinding.<WinItemBinding>inflateInternal(inflater, R.layout.item_win, root, attachToRoot, component);
  }
}
