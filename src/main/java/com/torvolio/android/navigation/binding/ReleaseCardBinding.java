/*
 * Abstract binding for the large release card. It exposes the root layout and a square image, and
 * holds the product and a spacer flag for a subclass to bind.
 */
package com.torvolio.android.navigation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.navigation.R;

public abstract class ReleaseCardBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final SquareImageView image;

  protected ShortLaunchProduct mProduct;

  /**
   * This flag has no setter in this class; the subclass reads it during its binding pass.
   */
  protected boolean mShowSpacer;

  protected ReleaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SquareImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
  }

  public abstract void setProduct(ShortLaunchProduct product);

  @Deprecated
  public static ReleaseCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_launched_big under root with the given component and casts the returned
    // binding to this type.
    return (ReleaseCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_launched_big, root, attachToRoot, component);
  }
}
