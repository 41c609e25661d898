/*
 * Declares a binding for a layout with a RecyclerView, a container and title, subtitle and footer
 * TextViews. It is driven by an item model, a title string, three booleans and two click
 * listeners. The setter names differ from the fields they fill, so setTitleVisible writes selected
 * and setDividerVisible writes enabled.
 */
package com.prolificinteractive.user.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class RecyclerItemBinding extends ViewDataBinding {
  // variables
  protected RecyclerViewModel item;
  protected View.OnClickListener secondaryClickListener;
  protected View.OnClickListener primaryClickListener;
  protected boolean selected;
  protected String title;
  protected boolean visible;
  protected boolean enabled;
  // views
  public final RecyclerView recyclerView;
  public final RelativeLayout container;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView footerView;

  /**
   * Keeps each view argument in a public final field so callers can reach all five views directly.
   */
  protected RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout container, TextView titleView, TextView subtitleView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public abstract void setItem(RecyclerViewModel item);

  public abstract void setTitle(String title);

  public abstract void setTitleVisible(boolean selected);

  public abstract void setVisible(boolean visible);

  public abstract void setDividerVisible(boolean enabled);
}
