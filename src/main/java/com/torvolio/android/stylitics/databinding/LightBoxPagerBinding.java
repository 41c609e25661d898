/*
 * Declares the public view handles and bindable variables of the lightbox pager layout: a
 * ViewPager2 and a RecyclerView, plus a MessageViewModel and a loading flag. The setters are
 * abstract, so a subclass stores the value, marks it dirty and schedules a rebind.
 */
package com.torvolio.android.stylitics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torvolio.android.databinding.model.MessageViewModel;

public abstract class LightBoxPagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final RecyclerView recycler;

  protected MessageViewModel mViewModel;

  /**
   * Boxed, so it stays null until setLoading is called, and the getter returns that null as is.
   */
  protected Boolean mLoading;

  protected LightBoxPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.recycler = recycler;
  }

  public abstract void setViewModel(MessageViewModel viewModel);

  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoading(Boolean loading);

  public Boolean getLoading() {
    return mLoading;
  }
}
