/*
 * Declares the abstract binding holder for a layout with a titled list and a footer section that
 * has its own title and list. It keeps public references to the six views and protected slots for
 * two RecyclerViewModel values and two show flags. The four abstract setters let a subclass store
 * these values and decide how they reach the views.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ListLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both show flags are primitives, so they read false until their setters are called.
   */
  protected boolean showFirst;

  protected boolean showSecond;

  protected RecyclerViewModel firstViewModel;

  protected RecyclerViewModel secondViewModel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  @NonNull
  public final android.widget.TextView footerTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView footerList;

  /**
   * The six views are stored exactly as passed, so a subclass must keep this parameter order for
   * the fields to match their views.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView title,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      android.widget.TextView footerTitle,
      androidx.recyclerview.widget.RecyclerView footerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
    this.list = list;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerList = footerList;
  }

  public abstract void setFirstViewModel(@Nullable RecyclerViewModel firstViewModel);

  public abstract void setShowFirst(boolean showFirst);

  public abstract void setSecondViewModel(@Nullable RecyclerViewModel secondViewModel);

  public abstract void setShowSecond(boolean showSecond);
}
