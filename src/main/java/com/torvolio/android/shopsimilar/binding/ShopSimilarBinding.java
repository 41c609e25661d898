/*
 * Abstract binding for the shop-similar layout that keeps its eight views as final fields and
 * three bindable values with getters: a visibility flag and two RecyclerViewModel list
 * configurations. The setters are left to a subclass such as ShopSimilarBindingImpl, which decides
 * how each value reaches the views.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torvolio.android.databinding.model.RecyclerViewModel;

public abstract class ShopSimilarBinding extends ViewDataBinding{
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  // Bound data fields
  @Bindable
  protected boolean mVisible;
  @Bindable
  protected RecyclerViewModel mFirstListItems;
  @Bindable
  protected RecyclerViewModel mSecondListItems;

  /**
   * Each view argument is stored as given. The subclass constructor supplies the views by casting
   * slots of its mapped bindings array, so the argument order must match those casts.
   */
  protected ShopSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView imageView, ConstraintLayout container,
      RecyclerView firstList, RecyclerView secondList, TextView title, TextView subtitle,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  /**
   * Implementations store the flag in mVisible, and ShopSimilarBindingImpl uses it only to show or
   * hide firstList.
   */
  public abstract void setVisible(boolean visible);

  /**
   * The implementation observes the model, so a later notification covering all of its properties
   * schedules a rebind without calling this setter again.
   */
  public abstract void setFirstListItems(@Nullable RecyclerViewModel firstListItems);

  public abstract void setSecondListItems(@Nullable RecyclerViewModel secondListItems);

  public boolean getVisible() {
    return mVisible;
  }

  @Nullable
  public RecyclerViewModel getFirstListItems() {
    return mFirstListItems;
  }

  @Nullable
  public RecyclerViewModel getSecondListItems() {
    return mSecondListItems;
  }
}
