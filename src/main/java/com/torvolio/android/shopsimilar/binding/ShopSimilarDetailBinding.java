/*
 * Abstract binding for the shop-similar detail screen that keeps twelve views as final fields and
 * nine bindable values, each with a getter. The values are four display flags, a loading flag, two
 * RecyclerViewModel list configurations, a MessageViewModel and an image URL. The setters are
 * abstract; ShopSimilarDetailBindingImpl implements them by storing the value, marking it dirty
 * and requesting a rebind.
 */
package com.torvolio.android.shopsimilar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.shopsimilar.utils.ImageBoundView;

public abstract class ShopSimilarDetailBinding extends ViewDataBinding{
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageBoundView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  // Bound data fields
  @Bindable
  protected boolean mShowEmpty;
  @Bindable
  protected boolean mShowContainer;
  /**
   * In the implementation this flag gates showTitle: firstList is visible only when both
   * hasHighlight and showTitle are true.
   */
  @Bindable
  protected boolean mHasHighlight;
  @Bindable
  protected boolean mShowTitle;
  @Bindable
  protected RecyclerViewModel mSecondListItems;
  @Bindable
  protected RecyclerViewModel mFirstListItems;
  @Bindable
  protected boolean mLoading;
  /**
   * The implementation passes this model to a snackbar adapter on the coordinator, not to the
   * image view.
   */
  @Bindable
  protected MessageViewModel mImageBinding;
  /**
   * The implementation passes this URL, together with the image view, to
   * ImageBindingAdapter.loadGlideImage whenever it changes.
   */
  @Bindable
  protected String mImageUrl;

  /**
   * Arguments arrive in this fixed order from the subclass, which casts them from bindings array
   * slots. Swapping two arguments of the same type would bind the wrong view without any error.
   */
  protected ShopSimilarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Guideline startGuideline, Guideline endGuideline,
      ImageView thumbnail, ImageBoundView image, NestedScrollView scrollView,
      RecyclerView firstList, RecyclerView secondList, TextView titleText, TextView emptyText,
      TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.thumbnail = thumbnail;
    this.image = image;
    this.scrollView = scrollView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setShowEmpty(boolean ShowEmpty);

  public abstract void setShowContainer(boolean ShowContainer);

  public abstract void setHasHighlight(boolean HasHighlight);

  public abstract void setShowTitle(boolean ShowTitle);

  public abstract void setSecondListItems(@Nullable RecyclerViewModel SecondListItems);

  public abstract void setFirstListItems(@Nullable RecyclerViewModel FirstListItems);

  /**
   * The implementation forwards this flag to the included loading binding rather than to a view of
   * this layout.
   */
  public abstract void setLoading(boolean Loading);

  public abstract void setImageBinding(@Nullable MessageViewModel ImageBinding);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public boolean getShowEmpty() {
    return mShowEmpty;
  }

  public boolean getShowContainer() {
    return mShowContainer;
  }

  public boolean getHasHighlight() {
    return mHasHighlight;
  }

  public boolean getShowTitle() {
    return mShowTitle;
  }

  @Nullable
  public RecyclerViewModel getSecondListItems() {
    return mSecondListItems;
  }

  @Nullable
  public RecyclerViewModel getFirstListItems() {
    return mFirstListItems;
  }

  public boolean isLoading() {
    return mLoading;
  }

  @Nullable
  public MessageViewModel getImageBinding() {
    return mImageBinding;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }
}
