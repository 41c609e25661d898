/*
 * Abstract binding for a featured launch row: it exposes a day label and an image view, holds the
 * product, and inflates item_featured_launch.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.navigation.R;

public abstract class ReleaseItemBinding extends ViewDataBinding {
  public final TextView dayLabel;

  public final ImageView image;

  protected ShortLaunchProduct mProduct;

  /**
   * dayLabel and image come from the subclass's mapped views; the subclass binds the rest of the
   * row in private fields.
   */
  protected ReleaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayLabel, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLabel = dayLabel;
    this.image = image;
  }

  public abstract void setProduct(ShortLaunchProduct product);

  public static ReleaseItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReleaseItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_featured_launch under root, attaching it only when attachToRoot is true, and
    // casts the returned binding.
    return (ReleaseItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_featured_launch, root, attachToRoot, component);
  }
}
