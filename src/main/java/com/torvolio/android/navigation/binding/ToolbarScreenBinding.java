/*
 * An abstract binding base holds a toolbar screen's views and the protected variables its
 * subclasses' setters fill. The views arrive once through the constructor as public final fields.
 * The abstract setters declare which values a layout can bind, and each concrete subclass decides
 * how a value reaches the views. getTitle is the only read accessor and returns the protected
 * title field as a subclass last assigned it.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

  protected String title;

  public final RecyclerView recyclerView;
  protected com.torvolio.android.databinding.model.RecyclerViewModel secondaryItem;

  public final CoordinatorLayout coordinatorLayout;

  protected View.OnClickListener clickListener;

  protected com.torvolio.android.databinding.model.StoreViewModel header;

  protected com.torvolio.android.databinding.model.RecyclerViewModel primaryItem;

  protected com.torvolio.android.databinding.model.IconButtonViewModel account;

  protected boolean empty;

  protected boolean loading;

  protected com.torvolio.android.databinding.model.RecyclerViewModel tertiaryItem;

  public final EditText searchField;

  public final AppBarLayout appBar;

  protected boolean enabled;

  public final RecyclerView listView;

  protected com.torvolio.android.databinding.model.NavigationViewModel summary;

  protected com.torvolio.android.databinding.model.MessageViewModel bag;

  public final Toolbar toolbar;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its table of observable
   * registrations from it. The view arguments must be the ones the subclass mapped from its
   * layout.
   */
  protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, EditText searchField,
      AppBarLayout appBar, RecyclerView listView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.searchField = searchField;
    this.appBar = appBar;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setAccount(com.torvolio.android.databinding.model.IconButtonViewModel account);

  public abstract void setItem(com.torvolio.android.databinding.model.RecyclerViewModel item);

  public abstract void setBag(com.torvolio.android.databinding.model.MessageViewModel bag);

  public abstract void setHeader(com.torvolio.android.databinding.model.StoreViewModel header);

  public abstract void setSummary(com.torvolio.android.databinding.model.NavigationViewModel summary);

  public abstract void setTitle(String title);

  public abstract void setEmpty(boolean empty);

  public abstract void setSecondaryItem(com.torvolio.android.databinding.model.RecyclerViewModel item);

  public abstract void setLoading(boolean loading);

  public abstract void setTertiaryItem(com.torvolio.android.databinding.model.RecyclerViewModel item);

  public abstract void setEnabled(boolean enabled);

  /**
   * Returns null until a subclass assigns title.
   */
  public String getTitle() {
    return title;
  }
}
