/*
 * Abstract binding for the notification list screen. It exposes the included empty-state binding,
 * the scroll container, the SwipeRecyclerView and the SwipeRefreshLayout as final fields, and
 * declares setters for nine layout variables whose values sit in protected fields. Callers set
 * models and flags through these setters, and the concrete subclass records each change and
 * applies it on its next rebind. Of the nine variables, only loading has a getter.
 */
package com.torvolio.android.notification.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class NotificationListBinding extends ViewDataBinding {

  /**
   * This is the binding of an included layout rather than a view; the subclass registers it as a
   * contained binding so it rebinds together with this one.
   */
  public final NotificationTabsBinding emptyState;

  public final NestedScrollView nestedScroll;

  public final SwipeRecyclerView recycler;

  public final SwipeRefreshLayout refreshLayout;

  protected String mTitle;

  protected MessageViewModel mToolbarModel;

  protected RecyclerViewModel mPagerModel;

  protected Boolean mEmpty;

  protected NavigationViewModel mProductModel;

  protected Boolean mLoading;

  protected RecyclerViewModel mListModel;

  /**
   * Primitive, unlike mEmpty and mLoading, so it defaults to false instead of null.
   */
  protected boolean mShowEmpty;

  protected boolean mRefreshing;

  protected NotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotificationTabsBinding emptyState, NestedScrollView nestedScroll,
      SwipeRecyclerView recycler, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setTitle(String title);

  public abstract void setToolbarModel(MessageViewModel toolbarModel);

  public abstract void setPagerModel(RecyclerViewModel pagerModel);

  public abstract void setEmpty(Boolean empty);

  public abstract void setProductModel(NavigationViewModel productModel);

  public abstract void setLoading(Boolean loading);
  /**
   * Returns the Boolean as stored, which is null until setLoading has been called.
   */
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setListModel(RecyclerViewModel listModel);

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setRefreshing(boolean refreshing);
}
