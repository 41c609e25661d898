/*
 * Declares the bindable contract for an award row: the award, a selected flag and a click handler,
 * with the row's LinearLayout exposed as root. The inflate helper loads R.layout.item_award and
 * hands the component through to inflateInternal.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.api.entities.user.Award;
import com.prolificinteractive.user.R;

public abstract class AwardItemBinding extends ViewDataBinding {
  protected View.OnClickListener mClickHandler;
  @NonNull
  public final LinearLayout root;

  protected boolean mSelected;
  protected Award mAward;

  /**
   * Subclasses supply the root LinearLayout, which is stored next to the base class's own root
   * view.
   */
  protected AwardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);

  public abstract void setSelected(boolean Selected);

  public abstract void setAward(@Nullable Award Award);

  @NonNull
  @Deprecated
  public static AwardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_award, root, attachToRoot, component);
  }

}
