/*
 * Declares the recycler view and the header, items and loading variables used by the wish-list
 * progress binding. That binding's setters register the header and items models for change
 * callbacks and drive the snackbar, list and progress-bar updates.
 */
package com.torvolio.android.wishlist.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class WishListItemsBaseBinding
  extends ViewDataBinding
{
  public final RecyclerView recyclerView;
  protected MessageViewModel header;
  protected RecyclerViewModel items;
  /**
   * Affects only the visibility of the progress bar.
   */
  protected boolean loading;
  
  protected WishListItemsBaseBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setItems(RecyclerViewModel paramRecyclerViewModel);
  
  public abstract void setHeader(MessageViewModel paramMessageViewModel);
  
  public abstract void setLoading(boolean paramBoolean);
}
