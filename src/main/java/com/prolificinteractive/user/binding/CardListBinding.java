/*
 * Declares the abstract binding holder for a layout with four cards, four images and a guideline.
 * It keeps public final references to those views, handed in once by a subclass constructor, and a
 * protected list of strings that subclasses read when they bind. Callers hand the list over
 * through setItems, and the implementation decides how each entry reaches the views.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class CardListBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The strings a subclass loads into the image views. setItems accepts null, so readers must
   * handle a missing list.
   */
  protected List<String> items;

  @NonNull
  public final androidx.cardview.widget.CardView cardOne;

  @NonNull
  public final androidx.cardview.widget.CardView cardTwo;

  @NonNull
  public final androidx.cardview.widget.CardView cardThree;

  @NonNull
  public final androidx.cardview.widget.CardView cardFour;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView imageOne;

  @NonNull
  public final android.widget.ImageView imageTwo;

  @NonNull
  public final android.widget.ImageView imageThree;

  @NonNull
  public final android.widget.ImageView imageFour;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in the order given, so
   * a subclass must pass each view in its matching parameter position or fields will point at the
   * wrong widgets.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardOne, androidx.cardview.widget.CardView cardTwo,
      androidx.cardview.widget.CardView cardThree, androidx.cardview.widget.CardView cardFour,
      androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView imageOne,
      android.widget.ImageView imageTwo, android.widget.ImageView imageThree,
      android.widget.ImageView imageFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.guideline = guideline;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
  }

  public abstract void setItems(@Nullable List<String> items);
}
